/*
 * Dagger factory that supplies the API key held by CouponsModule2. get delegates to provideApiKey,
 * which throws from Preconditions.checkNotNull if the module returns null. Because
 * assertionsDisabled is set to true in the static block, the constructor's null check on module
 * never runs.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final CouponsModule2 module;

    static {
        assertionsDisabled = true;
    }

    public ApiKeyFactory(CouponsModule2 module) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<String> create(CouponsModule2 module) {
        return new ApiKeyFactory(module);
    }

    @Override
    public Object get() {
        return provideApiKey();
    }

    public String provideApiKey() {
        return Preconditions.checkNotNull(module.getApiKey(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
