/*
 * Holds one provider per injectable field of the opening hours activity and, on injectMembers,
 * writes each provider's value into the matching field. The component builds it once through
 * create and calls injectMembers for each activity it injects. The fields are assigned in a fixed
 * order: drawer helper, error resolver, list, presenter.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;

/**
 * Fills the injected fields of OpeningHoursActivity; each injection reads every provider again.
 */
public final class OpeningHoursActivity_MembersInjector implements MembersInjector<OpeningHoursActivity> {
    /**
     * Each provider matches the activity field of the same type.
     */
    private final Provider<NavigationDrawerHelper> drawerHelperProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private final Provider<ShoppingMallList> listProvider;
    private final Provider<ShoppingMallPresenter> presenterProvider;

    private OpeningHoursActivity_MembersInjector(Provider<NavigationDrawerHelper> drawerHelperProvider,
                                                 Provider<ErrorMessageResolver> errorMessageResolverProvider,
                                                 Provider<ShoppingMallList> listProvider,
                                                 Provider<ShoppingMallPresenter> presenterProvider) {
        this.drawerHelperProvider = drawerHelperProvider;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
        this.listProvider = listProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OpeningHoursActivity> create(Provider<NavigationDrawerHelper> drawerHelperProvider,
                                                               Provider<ErrorMessageResolver> errorMessageResolverProvider,
                                                               Provider<ShoppingMallList> listProvider,
                                                               Provider<ShoppingMallPresenter> presenterProvider) {
        // create is the only way to build one, since the constructor is private; arguments are
        // taken by position.
        return new OpeningHoursActivity_MembersInjector(drawerHelperProvider, errorMessageResolverProvider, listProvider, presenterProvider);
    }

    @Override
    public void injectMembers(OpeningHoursActivity instance) {
        // The fields are written directly with no null check, so whatever a provider returns is
        // stored as it is.
        instance.drawerHelper = drawerHelperProvider.get();
        instance.errorMessageResolver = errorMessageResolverProvider.get();
        instance.list = listProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
