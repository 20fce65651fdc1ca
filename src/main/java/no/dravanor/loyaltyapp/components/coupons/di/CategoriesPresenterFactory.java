/*
 * Builds CategoriesPresenter instances for injection. It takes a category-list operation and the
 * OfferEvents from two providers and hands both to CategoriesModule.createCategoriesPresenter. The
 * factory keeps no presenter of its own, so each get call asks both providers again and returns
 * the new presenter the module creates.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.api.OfferEvents;
import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;
import no.dravanor.loyaltyapp.components.coupons.categories.CategoriesPresenter;

public final class CategoriesPresenterFactory implements Factory {
    private final CategoriesModule module;
    private final Provider<CachedCouponsOperation<List<Category>>> sourceProvider;
    private final Provider<OfferEvents> sessionProvider;

    public CategoriesPresenterFactory(
        CategoriesModule module, Provider<CachedCouponsOperation<List<Category>>> sourceProvider,
        Provider<OfferEvents> sessionProvider
    ) {
        assert module != null;
        this.module = module;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static Factory<CategoriesPresenter> create(
        CategoriesModule module,
        Provider<CachedCouponsOperation<List<Category>>> sourceProvider,
        Provider<OfferEvents> sessionProvider
    ) {
        return new CategoriesPresenterFactory(module, sourceProvider, sessionProvider);
    }

    /**
     * Returns Object to satisfy the raw Factory interface. Callers holding the
     * Factory<CategoriesPresenter> from create get the same presenter as from
     * provideCategoriesPresenter.
     */
    @Override
    public Object get() {
        return provideCategoriesPresenter();
    }

    public CategoriesPresenter provideCategoriesPresenter() {
        // The providers are read in argument order, source first and then session. A null
        // presenter from the module triggers a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.createCategoriesPresenter(sourceProvider.get(), sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
