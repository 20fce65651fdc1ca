/*
 * Supplies a CategoriesComponent for injection. Each get fetches a CouponsRepository from
 * repositoryProvider and passes it to CouponsModule.provideCategoryStore, which wraps it in a new
 * CategoriesComponent. The repository is the only thing the component is given.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.coupons.api.CouponsRepository;
import no.dravanor.loyaltyapp.components.coupons.categories.core.CategoriesComponent;

/**
 * This class is used by Dagger to inject an instance of the operation which is responsible for
 * returning a list of all categories.
 */
public final class CategoryStoreFactory implements Factory {
    private final CouponsModule module;
    private final Provider<CouponsRepository> repositoryProvider;

    public CategoryStoreFactory(CouponsModule module, Provider<CouponsRepository> repositoryProvider) {
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<CategoriesComponent> create(CouponsModule module, Provider<CouponsRepository> repositoryProvider) {
        return new CategoryStoreFactory(module, repositoryProvider);
    }

    @Override
    public Object get() {
        return provideCategoryStore();
    }

    /**
     * The repository is requested on every call, so two components from this factory share a
     * repository only if repositoryProvider returns the same instance.
     */
    public CategoriesComponent provideCategoryStore() {
        return Preconditions.checkNotNull(module.provideCategoryStore(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
