/*
 * Members injector for CategoryDetailsActivity: create() stores three providers, and injectMembers
 * takes one value from each and assigns it to the activity's package-visible fields. One of these
 * is the activation time in seconds, which the activity shows only under the TIMER policy.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

/**
 * Fills the injected fields of CategoryDetailsActivity.
 */
public final class CategoryDetailsInjector implements MembersInjector<CategoryDetailsActivity> {
    private final Provider<Integer> activationSecondsProvider;
    private final Provider<CouponConfig> configProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

    private CategoryDetailsInjector(Provider<Integer> activationSecondsProvider, Provider<CouponConfig> configProvider,
                                    Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        this.activationSecondsProvider = activationSecondsProvider;
        this.configProvider = configProvider;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
    }

    /**
     * The private constructor leaves this static factory as the only way to get the injector.
     */
    public static MembersInjector<CategoryDetailsActivity> create(Provider<Integer> activationSecondsProvider,
                                                                  Provider<CouponConfig> configProvider,
                                                                  Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        return new CategoryDetailsInjector(activationSecondsProvider, configProvider, errorMessageResolverProvider);
    }

    @Override
    public void injectMembers(CategoryDetailsActivity instance) {
        // Each provider is queried once per injectMembers call, and the values are assigned
        // without checks.
        instance.activationSeconds = activationSecondsProvider.get();
        instance.config = configProvider.get();
        instance.errorMessageResolver = errorMessageResolverProvider.get();
    }
}
