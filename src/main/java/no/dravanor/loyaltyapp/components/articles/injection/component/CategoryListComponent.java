package no.dravanor.loyaltyapp.components.articles.injection.component;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleFilter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesFragment;

/**
 * Child graph obtained through CategoriesComponent.createCategoriesSubcomponent(). inject fills the
 * fields of a CategoriesFragment.
 */
public interface CategoryListComponent {
    void inject(CategoriesFragment presenter);

    ArticleFilter getCategories();
}
