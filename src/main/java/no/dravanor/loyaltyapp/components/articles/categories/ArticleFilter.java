package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.mvp.MvpView;
import no.dravanor.loyaltyapp.components.mvp.lce.LceView;

/**
 * Presenter of one article list: loads the articles it lets through into the attached view.
 */
public interface ArticleFilter extends MvpView<LceView<List<Article>>> {

    void loadArticles();
}
