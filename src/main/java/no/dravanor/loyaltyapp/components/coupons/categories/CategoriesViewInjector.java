/*
 * Dagger members injector for CategoriesView. create() wraps a Provider, and each injectMembers
 * call takes a fresh value from it and stores that value in the view's package-private
 * errorMessageResolver field.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;

/**
 * Fills the injected field of CategoriesView.
 */
public final class CategoriesViewInjector implements MembersInjector<CategoriesView> {
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

    /**
     * The constructor is private, so instances come only from create().
     */
    private CategoriesViewInjector(Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        this.errorMessageResolverProvider = errorMessageResolverProvider;
    }

    public static MembersInjector<CategoriesView> create(Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        return new CategoriesViewInjector(errorMessageResolverProvider);
    }

    @Override
    public void injectMembers(CategoriesView instance) {
        // Calls get() once per injection, so whether views share one resolver depends on the
        // provider's scope.
        instance.errorMessageResolver = errorMessageResolverProvider.get();
    }
}
