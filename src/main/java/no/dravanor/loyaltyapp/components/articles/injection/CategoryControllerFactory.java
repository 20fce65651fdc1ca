/*
 * Supplies CategoryController instances for injection by resolving four providers and calling
 * CategoriesModule.provideCategoryController. The module's constructor arguments fix which class
 * comes back. A null parent category id gives CategoryController; otherwise the result is a
 * FilteredCategoryController carrying the subcategory flag. The resolved config contributes its
 * user and profile stores to either controller, and the events object is passed after them.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryController;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryRepository;
import no.dravanor.loyaltyapp.components.analytics.api.ArticleEvents;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

public final class CategoryControllerFactory implements Factory {
    private static final boolean $assertionsOff;
    private final CategoriesModule module;
    /**
     * Resolved first; it becomes the first constructor argument of either controller class.
     */
    private final Provider<CategoryRepository> repositoryProvider;
    private final Provider<SessionProvider> identityProvider;
    /**
     * Only getUserStore() and getProfileStore() are called on this config.
     */
    private final Provider<ArticlesConfig> componentProvider;
    /**
     * Its value is passed after the user and profile stores in both controller constructors.
     */
    private final Provider<ArticleEvents> settingsProvider;

    public CategoryControllerFactory(final CategoriesModule module, final Provider<CategoryRepository> repositoryProvider, final Provider<SessionProvider> identityProvider, final Provider<ArticlesConfig> componentProvider, final Provider<ArticleEvents> settingsProvider) {
        super();
        if (!CategoryControllerFactory.$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!CategoryControllerFactory.$assertionsOff && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if (!CategoryControllerFactory.$assertionsOff && identityProvider == null) {
            throw new AssertionError();
        }
        this.identityProvider = identityProvider;
        if (!CategoryControllerFactory.$assertionsOff && componentProvider == null) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
        if (!CategoryControllerFactory.$assertionsOff && settingsProvider == null) {
            throw new AssertionError();
        }
        this.settingsProvider = settingsProvider;
    }

    /**
     * Parameter order must match the constructor, because the arguments are positional.
     */
    public static Factory<CategoryController> create(final CategoriesModule module, final Provider<CategoryRepository> repositoryProvider, final Provider<SessionProvider> identityProvider, final Provider<ArticlesConfig> componentProvider, final Provider<ArticleEvents> settingsProvider) {
        return new CategoryControllerFactory(module, repositoryProvider, identityProvider, componentProvider, settingsProvider);
    }

    /**
     * Raw Factory hook that returns the typed result unchanged.
     */
    @Override
    public Object get() {
    	return provideCategoryController();
    }

    /**
     * Providers are resolved in the module's parameter order: repository, session, config, events.
     * Example: with parentCategoryId "p" and includeSubcategories false, the returned object is a
     * FilteredCategoryController built with false, under the declared CategoryController type.
     */
    public CategoryController provideCategoryController() {
        return Preconditions.checkNotNull(this.module.provideCategoryController(this.repositoryProvider.get(), this.identityProvider.get(), this.componentProvider.get(), this.settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        $assertionsOff = true;
    }
}
