package no.dravanor.loyaltyapp.components.articles.injection.component;

import no.dravanor.loyaltyapp.components.articles.categories.CategoryListPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryListView;

/**
 * Child graph obtained through CategoriesComponent.plus(). inject fills the fields of a
 * CategoryListView.
 */
public interface CategoryListComponent {
    void inject(CategoryListView presenter);

    CategoryListPresenter getPresenter();
}
