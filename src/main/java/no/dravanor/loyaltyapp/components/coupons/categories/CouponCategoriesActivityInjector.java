/*
 * Members injector for the categories activity: create() keeps three providers, and each
 * injectMembers call takes one value from every provider and writes it into the activity's
 * package-visible fields. Those fields stay unset until the injector has run on that instance.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;
import no.dravanor.loyaltyapp.components.coupons.CouponConfig;

/**
 * Fills the injected fields of CouponCategoriesActivity.
 */
public final class CouponCategoriesActivityInjector implements MembersInjector<CouponCategoriesActivity> {
    private final Provider<NavigationDrawerHelper> navigationDrawerHelperProvider;
    private final Provider<CouponConfig> configProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

    private CouponCategoriesActivityInjector(Provider<NavigationDrawerHelper> navigationDrawerHelperProvider,
                                             Provider<CouponConfig> configProvider,
                                             Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        this.navigationDrawerHelperProvider = navigationDrawerHelperProvider;
        this.configProvider = configProvider;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
    }

    /**
     * The constructor is private, so this static factory is the only way to build the injector.
     * The providers are kept as given and are not checked for null.
     */
    public static MembersInjector<CouponCategoriesActivity> create(Provider<NavigationDrawerHelper> navigationDrawerHelperProvider,
                                                                   Provider<CouponConfig> configProvider,
                                                                   Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        return new CouponCategoriesActivityInjector(navigationDrawerHelperProvider, configProvider, errorMessageResolverProvider);
    }

    @Override
    public void injectMembers(CouponCategoriesActivity instance) {
        // get() runs on each provider at every injection, so whether two activities share a drawer
        // helper, config or resolver depends on the providers' scope, not on this class.
        instance.navigationDrawerHelper = navigationDrawerHelperProvider.get();
        instance.config = configProvider.get();
        instance.errorMessageResolver = errorMessageResolverProvider.get();
    }
}
