/*
 * Dagger factory that supplies the coupon count, which CouponsModule2.getCount reads from
 * CouponConfig's activation time in seconds. Each provideCount call takes a CouponConfig from its
 * provider and rejects a null result through Preconditions.checkNotNull. The constructor's null
 * checks never run, since assertionsDisabled is always true.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

public final class CouponCountFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final CouponsModule2 module;
    private final Provider<CouponConfig> componentProvider;

    static {
        assertionsDisabled = true;
    }

    public CouponCountFactory(CouponsModule2 module, Provider<CouponConfig> componentProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
    }

    public static Factory<Integer> create(CouponsModule2 module, Provider<CouponConfig> componentProvider) {
        return new CouponCountFactory(module, componentProvider);
    }

    @Override
    public Object get() {
        return provideCount();
    }

    /**
     * The Integer comes from getActivationTimeInSeconds, so a null from the config throws here
     * instead of being passed on.
     */
    public Integer provideCount() {
        return Preconditions.checkNotNull(module.getCount(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
