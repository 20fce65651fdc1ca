package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.analytics.api.ArticleEvents;
import no.dravanor.loyaltyapp.components.articles.api.ArticleCategory;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.mvp.BasePresenter2;
import no.dravanor.loyaltyapp.components.mvp.lce.LceView;

/**
 * Presenter of the categories screen: loads the categories of the repository's menu item and
 * shows them, or the error. Ending the screen flushes the article events.
 */
public class CategoryController extends BasePresenter2<LceView<List<ArticleCategory>>> {

    protected final CategoryRepository repository;
    private final ArticleEvents events;

    public CategoryController(CategoryRepository repository, SessionProvider sessionProvider,
                              RefreshTokenDelegate refreshTokenDelegate, PostLogoutOperation postLogoutOperation,
                              ArticleEvents events) {
        this.repository = repository;
        this.events = events;
    }

    public void load() {
        getView().showLoading(false);
        addSubscription(repository.observe().map(this::filter).subscribe(
                categories -> {
                    if (isViewAttached()) getView().onLoaded(categories);
                },
                error -> {
                    if (isViewAttached()) getView().showError(error, false);
                }));
    }

    /** The categories the screen shows; all of them here. */
    protected List<ArticleCategory> filter(List<ArticleCategory> categories) {
        return categories;
    }

    @Override
    public void destroy() {
        super.destroy();
        events.dispose();
    }
}
