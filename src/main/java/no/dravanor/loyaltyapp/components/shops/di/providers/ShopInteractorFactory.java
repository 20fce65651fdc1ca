/*
 * Produces a ShopClickHandler by passing a ShopsConfig and a PhoneNumberFormatter to
 * ShopModule.createShopDetail. DaggerShopCollectionComponent supplies its shared shopProvider and
 * viewModelProvider as the two providers.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.shops.PhoneNumberFormatter;
import no.dravanor.loyaltyapp.components.shops.ShopsConfig;
import no.dravanor.loyaltyapp.components.shops.handler.ShopClickHandler;

public final class ShopInteractorFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ShopModule module;
    private final Provider<ShopsConfig> shopProvider;
    private final Provider<PhoneNumberFormatter> phoneFormatterProvider;

    static {
        $assertionsOff = true;
    }

    /**
     * Keeps the module and both providers in fields; because of $assertionsOff, null arguments are
     * not rejected here.
     */
    public ShopInteractorFactory(ShopModule module, Provider<ShopsConfig> shopProvider, Provider<PhoneNumberFormatter> phoneFormatterProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!$assertionsOff && shopProvider == null) {
                throw new AssertionError();
            } else {
                this.shopProvider = shopProvider;
                if (!$assertionsOff && phoneFormatterProvider == null) {
                    throw new AssertionError();
                } else {
                    this.phoneFormatterProvider = phoneFormatterProvider;
                }
            }
        }
    }

    public ShopClickHandler provideShopInteractor() {
        return Preconditions.checkNotNull(this.module.createShopDetail(this.shopProvider.get(), this.phoneFormatterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShopClickHandler> create(ShopModule module, Provider<ShopsConfig> shopProvider, Provider<PhoneNumberFormatter> phoneFormatterProvider) {
        return new ShopInteractorFactory(module, shopProvider, phoneFormatterProvider);
    }

    @Override
    public Object get() {
        return provideShopInteractor();
    }
}
