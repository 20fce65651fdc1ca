/*
 * Wires the category list operation into the graph. Each get asks repositoryProvider for a
 * CouponsRepository, and CouponsModule.provideCategorySource wraps it in a new CategoryListLoader.
 * The loader is exposed only as the CachedCouponsOperation<List<Category>> type that
 * CategoriesPresenterFactory takes from its source provider.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.coupons.CachedCouponsOperation;
import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.api.model.Category;

/**
 * This class is used by Dagger to inject an instance of the operation which is responsible for
 * retrieving a list of all possible categories.
 */
public final class CategorySourceFactory implements Factory {
    private final CouponsModule module;
    private final Provider<CouponsRepository> repositoryProvider;

    public CategorySourceFactory(CouponsModule module, Provider<CouponsRepository> repositoryProvider) {
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<CachedCouponsOperation<List<Category>>> create(CouponsModule module, Provider<CouponsRepository> repositoryProvider) {
        return new CategorySourceFactory(module, repositoryProvider);
    }

    @Override
    public Object get() {
        return provideCategorySource();
    }

    /**
     * Each call yields a new CategoryListLoader over whatever repository the provider returns at
     * that moment. A null from the module ends in a NullPointerException.
     */
    public CachedCouponsOperation<List<Category>> provideCategorySource() {
        return Preconditions.checkNotNull(module.provideCategorySource(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
