/*
 * Supplies the PhoneNumberFormat set in the current ShopsConfig, fetched through shopProvider and
 * read by ShopAppModule.provideDialogBuilder via getPhoneNumberFormat().
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.shops.ShopsConfig;

public final class ShopPickerBuilderFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ShopAppModule module;
    private final Provider<ShopsConfig> shopProvider;

    static {
        $assertionsOff = true;
    }

    public ShopPickerBuilderFactory(ShopAppModule module, Provider<ShopsConfig> shopProvider) {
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

    public PhoneNumberUtil.PhoneNumberFormat provideDialogBuilder() {
        return Preconditions.checkNotNull(this.module.provideDialogBuilder(this.shopProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PhoneNumberUtil.PhoneNumberFormat> create(ShopAppModule module, Provider<ShopsConfig> shopProvider) {
        return new ShopPickerBuilderFactory(module, shopProvider);
    }

    @Override
    public Object get() {
        return provideDialogBuilder();
    }
}
