package no.dravanor.loyaltyapp.components.articles.api.loyalty.rro;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;

/**
 * Category parsed from the loyalty payload. The id, name and articles fields come from the JSON
 * keys of the same names.
 */
public class ArticleCategoryRRO implements ArticleCategory {

    @a_2
    @c_2(a = "id")
    private final String id;

    @a_2
    @c_2(a = "name")
    private final String name;

    @a_2
    @c_2(a = "articles")
    private final List<ArticleRRO> articles;

    public ArticleCategoryRRO(String id, String name, List<ArticleRRO> articles) {
        this.id = id;
        this.name = name;
        this.articles = articles;
    }

    @Override
    public List<Article> getArticles() {
        if (articles == null) {
            return Collections.<Article>emptyList();
        }

        // Returns a fresh copy, so callers can change it without touching this object. A missing
        // list gives an immutable empty one.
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
