/*
 * Declares the categories screen's injection graph. Besides injecting the activity and creating
 * the child list component, it hands out a CategoryController and a Provider of
 * ArticleListPresenter, from which callers request presenters through get() rather than holding
 * one directly.
 */
package no.dravanor.loyaltyapp.components.articles.injection.component;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryController;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesModule2;

/**
 * Graph for the categories screen. injectCategoriesActivity fills ArticleCategoriesActivity, and
 * createCategoriesSubcomponent() derives a CategoryListComponent from an ArticlesModule2.
 */
public interface CategoriesComponent {

    void injectCategoriesActivity(ArticleCategoriesActivity activity);

    CategoryListComponent createCategoriesSubcomponent(ArticlesModule2 module);

    CategoryController categoriesComponent();
    javax.inject.Provider<ArticleListPresenter> getCategoriesInjectorProvider();
}
