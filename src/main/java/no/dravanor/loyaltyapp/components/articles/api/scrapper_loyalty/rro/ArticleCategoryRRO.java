/*
 * Gson-mapped category that holds the articles read from a response's "news" array and exposes
 * them through ArticleCategory. Its id and name are fixed constants, not values read from the
 * response.
 */
package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;

public class ArticleCategoryRRO implements ArticleCategory {

    private static final String NAME = "scraper";
    private static final String MISSING_ID = "not_implemented";

    @Expose
    @SerializedName("news")
    private final List<ArticleRRO> articles;

    public ArticleCategoryRRO(List<ArticleRRO> articles) {
        this.articles = articles;
    }

    @Override
    public List<Article> getArticles() {
        // When the "news" key was absent and the field stayed null, callers get an empty list
        // instead of null.
        if (articles == null) {
            return Collections.emptyList();
        }
        // The copy turns the List<ArticleRRO> into a List<Article>, and callers cannot change the
        // held list through it.
        return new ArrayList<>(articles);
    }

    @Override
    public String getId() {
        return MISSING_ID;
    }

    @Override
    public String getName() {
        return NAME;
    }

}
