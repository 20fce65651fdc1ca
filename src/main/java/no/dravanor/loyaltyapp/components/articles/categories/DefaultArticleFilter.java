/*
 * Presenter that loads the repository's articles and keeps those whose end date is not before the
 * current minute. It passes the result, or the error, to the view if one is still attached. The
 * filtering runs in map, before subscribe, so the view only ever receives the filtered list.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.mvp.BasePresenter2;
import no.dravanor.loyaltyapp.components.mvp.lce.LceView;

/**
 * Lets through the articles whose event has not ended (those without an end date always).
 */
public class DefaultArticleFilter extends BasePresenter2<LceView<List<Article>>> implements ArticleFilter {

    private final ArticleRepository repository;

    public DefaultArticleFilter(ArticleRepository repository, RefreshTokenDelegate refreshTokenDelegate,
                                PostLogoutOperation postLogoutOperation) {
        this.repository = repository;
    }

    @Override
    public void loadArticles() {
        // The view is asked to show loading before the subscription starts, so a view has to be
        // attached when loadArticles() is called.
        getView().showLoading(false);
        addSubscription(repository.getArticles().map(this::current).subscribe(
                articles -> {
                    // Results can arrive after the view has detached; the check drops them instead
                    // of calling a missing view.
                    if (isViewAttached()) getView().onLoaded(articles);
                },
                error -> {
                    if (isViewAttached()) getView().showError(error, false);
                }));
    }

    /**
     * SimpleDateFormat formats the current time in the device's default time zone, and the end
     * dates are compared against that text.
     */
    private List<Article> current(List<Article> articles) {
        // End dates read "yyyy-MM-dd HH:mm", so they compare as text.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        // Builds a new list, so the list the repository emitted is left unchanged.
        List<Article> current = new ArrayList<>();
        for (Article article : articles) {
            // With >= 0, an article whose end date equals the current minute (compareTo returns 0)
            // is still kept.
            if (article.getEndDate() == null || article.getEndDate().compareTo(now) >= 0) {
                current.add(article);
            }
        }
        return current;
    }
}
