/*
 * Wraps ShopApiModule.okHttpClient as a Factory of okhttp3.Interceptor.
 */
package no.dravanor.loyaltyapp.components.shops.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopHttpClientFactory implements Factory {
    private static final boolean $assertionsOff;
    private final ShopApiModule module;

    static {
        $assertionsOff = true;
    }

    public ShopHttpClientFactory(ShopApiModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    public okhttp3.Interceptor provideOkHttpClient() {
        return Preconditions.checkNotNull(this.module.okHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<okhttp3.Interceptor> create(ShopApiModule module) {
        return new ShopHttpClientFactory(module);
    }

    @Override
    public Object get() {
        return provideOkHttpClient();
    }
}
