/*
 * Members injector for DetailsListFragment: create() keeps the two providers, and injectMembers
 * assigns one value from each to the fragment's package-visible fields.
 */
package no.dravanor.loyaltyapp.components.coupons.details;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

/**
 * Fills the injected fields of DetailsListFragment.
 */
public final class DetailsListFragmentInjector implements MembersInjector<DetailsListFragment> {
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private final Provider<CouponConfig> configProvider;

    private DetailsListFragmentInjector(Provider<ErrorMessageResolver> errorMessageResolverProvider, Provider<CouponConfig> configProvider) {
        this.errorMessageResolverProvider = errorMessageResolverProvider;
        this.configProvider = configProvider;
    }

    /**
     * The constructor is private, so this is the only way to get the injector.
     */
    public static MembersInjector<DetailsListFragment> create(Provider<ErrorMessageResolver> errorMessageResolverProvider,
                                                              Provider<CouponConfig> configProvider) {
        return new DetailsListFragmentInjector(errorMessageResolverProvider, configProvider);
    }

    @Override
    public void injectMembers(DetailsListFragment instance) {
        // Both providers are queried on every call, so a fragment injected again gets fresh values
        // from them.
        instance.errorMessageResolver = errorMessageResolverProvider.get();
        instance.config = configProvider.get();
    }
}
