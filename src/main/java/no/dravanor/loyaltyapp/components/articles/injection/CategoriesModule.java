/*
 * Configures the per-category part of the graph. It stores a category id, an optional parent id
 * and a subcategory flag, and uses them to build the category repository and to choose which
 * controller class to return. The ArticleListPresenter it also provides ignores these fields and
 * depends only on the config's locale and the injected objects.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.support.v4.app.FragmentManager;

import dagger.Module;
import dagger.Provides;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiClient;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryController;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryRepository;
import no.dravanor.loyaltyapp.components.articles.categories.FilteredCategoryController;
import no.dravanor.loyaltyapp.components.analytics.api.ArticleEvents;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

@Module
public class CategoriesModule
{

	/**
	 * Passed to every CategoryRepository this module builds, so one module instance serves a
	 * single category.
	 */
	private final String categoryId;
	/**
	 * Null selects the plain CategoryController; any non-null value selects
	 * FilteredCategoryController.
	 */
	private final String parentCategoryId;
	/**
	 * Read only when parentCategoryId is non-null; with a null parent it has no effect.
	 */
	private final boolean includeSubcategories;

	public CategoriesModule(String id, String parentId, boolean includeSubcategories) {
		this.categoryId = id;
		this.parentCategoryId = parentId;
		this.includeSubcategories = includeSubcategories;
	}

	@Provides
	public CategoryRepository provideCategoryRepository(ArticleApiClient componentConfiguration) {
		return new CategoryRepository(componentConfiguration, this.categoryId);
	}

	@Provides
	public CategoryController provideCategoryController(
			CategoryRepository repository,
			SessionProvider identity,
			ArticlesConfig componentConfiguration,
			ArticleEvents settings
	)
	{
		// Both branches pass the same five collaborators in the same order, and only the filtered
		// branch adds includeSubcategories. Example: new CategoriesModule("a", null, true) yields
		// a CategoryController and the true flag is ignored.
		if (parentCategoryId == null) {
			return new CategoryController(
				repository,
				identity,
				componentConfiguration.getUserStore(),
				componentConfiguration.getProfileStore(), settings
			);
		}

		// A parent category switches to the filtered controller.
		return new FilteredCategoryController(
			repository,
			identity,
			componentConfiguration.getUserStore(),
			componentConfiguration.getProfileStore(), settings, includeSubcategories
		);
	}

	@Provides
	public ArticleListPresenter provideArticleListPresenter(
		ArticlesConfig componentConfiguration,
		SessionProvider identity,
		FragmentManager activity,
		ArticleWebLoader repository
)
	{
		// From the config, only the locale is read, once per presenter built.
		return new ArticleListPresenter(
				componentConfiguration.getLocale(),
				identity,
				activity,
				repository
		);
	}

}
