/*
 * Gson-mapped article category from the loyalty feed, reading id, name and a list of ArticleRRO
 * entries from JSON keys of the same names and exposing them through the ArticleCategory
 * interface.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;

public class ArticleCategoryRRO implements ArticleCategory {

    @Expose
    @SerializedName(value = "id")
    private final String id;

    @Expose
    @SerializedName(value = "name")
    private final String name;

    @Expose
    @SerializedName(value = "articles")
    private final List<ArticleRRO> articles;

    public ArticleCategoryRRO(String id, String name, List<ArticleRRO> articles) {
        this.id = id;
        this.name = name;
        this.articles = articles;
    }

    @Override
    public List<Article> getArticles() {
        // A response without an "articles" key leaves the field null, so callers get an empty list
        // rather than null.
        if (articles == null) {
            return Collections.<Article>emptyList();
        }

        // The copy widens the element type from ArticleRRO to Article, and changes to the returned
        // list don't reach the stored one.
        return new ArrayList<>(articles);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
