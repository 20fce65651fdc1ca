package no.dravanor.loyaltyapp.components.articles.api;

import java.util.List;

/**
 * Abstraction for a category containing a list of articles.
 */
public interface ArticleCategory {

    /**
     * The category identifier.
     *
     * @return category id
     */
    String getId();

    /**
     * The category name.
     *
     * @return category name
     */
    String getName();

    /**
     * Returns the list of articles in this category.
     *
     * @return article list
     */
    List<Article> getArticles();

}
