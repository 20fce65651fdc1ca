/*
 * Gson-mapped category for the scraper feed, which returns one list of articles under "news". The
 * id and name are fixed values, not read from JSON.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;

public class ArticleCategoryRRO implements ArticleCategory {

    /**
     * Returned by getId for every instance, since the feed provides no category id.
     */
    private static final String MISSING_ID = "not_implemented";
    private static final String NAME = "scraper";

    /**
     * Read from the JSON key "news". A missing key leaves it null, which getArticles turns into an
     * empty list.
     */
    @Expose
    @SerializedName(value = "news")
    private final List<ArticleRRO> articles;

    public ArticleCategoryRRO(List<ArticleRRO> articles) {
        this.articles = articles;
    }

    @Override
    public List<Article> getArticles() {
        if (articles == null) {
            return Collections.<Article>emptyList();
        }

        // Copies into a new list typed as Article, so edits to the result leave the stored list
        // unchanged.
        return new ArrayList<>(articles);
    }

    @Override
    public String getId() {
        // This whole service doesn't have any concept of multiple categories
        return MISSING_ID;
    }

    @Override
    public String getName() {
        return NAME;
    }
}
