/*
 * Supplies the Locale held by the current ShopsConfig. Each get() asks shopProvider for a config
 * and passes it to ShopAppModule.provideLocale, which returns config.getLocale().
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

public final class LocaleFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ShopAppModule module;
    private final Provider<ShopsConfig> shopProvider;

    static {
        $assertionsOff = true;
    }

    public LocaleFactory(ShopAppModule module, Provider<ShopsConfig> shopProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!$assertionsOff && shopProvider == null) {
                throw new AssertionError();
            } else {
                this.shopProvider = shopProvider;
            }
        }
    }

    public Locale provideLocale() {
        return Preconditions.checkNotNull(this.module.provideLocale(this.shopProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Locale> create(ShopAppModule module, Provider<ShopsConfig> shopProvider) {
        return new LocaleFactory(module, shopProvider);
    }

    @Override
    public Object get() {
        return provideLocale();
    }
}
