/*
 * Defers a category fetch: the Func0 holds a client and a menu item, and only calling it asks the
 * client's ArticleApi for that menu item's categories, which is how ArticleApiClient hands the
 * request to its availability check.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import rx.functions.Func0;

final class ArticleApiCall implements Func0 {
    private final ArticleApiClient client;
    private final String menuItem;

    private ArticleApiCall(ArticleApiClient client, String menuItem) {
        this.client = client;
        this.menuItem = menuItem;
    }

    public static Func0 create(ArticleApiClient client, String menuItem) {
        return new ArticleApiCall(client, menuItem);
    }

    @Override
    public Object call() {
        return client.api.fetchCategories(menuItem);
    }
}
