/*
 * Exposes ShopAppModule.provideShop as a Factory of ShopsConfig.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

/**
 * Provides the ShopsConfig returned by the application's getShopsComponent(). It is requested again on
 * every get().
 */
public final class ShopSessionFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ShopAppModule module;

    static {
        $assertionsOff = true;
    }

    public ShopSessionFactory(ShopAppModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    public ShopsConfig provideShop() {
        return Preconditions.checkNotNull(this.module.provideShop(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShopsConfig> create(ShopAppModule module) {
        return new ShopSessionFactory(module);
    }

    @Override
    public Object get() {
        return provideShop();
    }
}
