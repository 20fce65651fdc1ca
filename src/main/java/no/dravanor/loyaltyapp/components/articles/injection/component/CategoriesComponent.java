package no.dravanor.loyaltyapp.components.articles.injection.component;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryController;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesModule2;

/**
 * Graph for the categories screen. inject fills ArticleCategoriesActivity, and plus() derives a
 * CategoryListComponent from an ArticlesModule2.
 */
public interface CategoriesComponent {

    void inject(ArticleCategoriesActivity activity);

    CategoryListComponent plus(ArticlesModule2 module);

    CategoryController getCategoryController();
    javax.inject.Provider<ArticleListPresenter> getArticleListPresenterProvider();
}
