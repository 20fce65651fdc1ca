package no.dravanor.loyaltyapp.components.articles.api;

import java.util.List;

import retrofit2.Response;

/**
 * Abstraction used to retrieve articles by different API provider implementations.
 */
public interface ArticleApi {

    /**
     * Retrieves the article categories for the given menu item.
     *
     * @param menuItem the menu item
     * @return article categories
     */
    rx.Observable<Response<List<ArticleCategory>>> fetchCategories(String menuItem);

}
