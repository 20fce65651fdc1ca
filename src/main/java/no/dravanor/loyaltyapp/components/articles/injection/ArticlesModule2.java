/*
 * Supplies the article-list objects for one menu item: the presenter, the filter, the repository,
 * the list image, and the user and profile stores taken from the config. The menu item given at
 * construction is read only by the repository, so a module instance serves a single menu item.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import com.squareup.picasso.Picasso;

import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleFilter;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleRepository;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryRepository;
import no.dravanor.loyaltyapp.components.articles.categories.DefaultArticleFilter;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.networking2.model.RemoteImage;

public class ArticlesModule2 {

    private final String menuItem;

    public ArticlesModule2(String menuItem) {
        this.menuItem = menuItem;
    }

    public ArticleListPresenter provideArticleListPresenter(Picasso picasso, RemoteImage listImage, ArticlesConfig config) {
        // Only flags and the language tag are copied out of the config here, so later config
        // changes don't reach a presenter already built.
        return new ArticleListPresenter(picasso, listImage, config.isDebug(), config.isLoggingEnabled(), config.isScraperEnabled(), config.getLanguageTag());
    }

    public ArticleFilter provideArticleFilter(ArticlesConfig config, ArticleRepository repository) {
        return new DefaultArticleFilter(repository, config.getUserStore(), config.getProfileStore());
    }

    public ArticleRepository provideArticleRepository(CategoryRepository categories, ArticlesConfig config) {
        return new ArticleRepository(categories, config.getUserStore(), menuItem);
    }

    /**
     * Exposes the user store as the RefreshTokenDelegate, taken from the same config getter used
     * for the repository and the filter.
     */
    RefreshTokenDelegate provideSessionStore(ArticlesConfig config) {
        return config.getUserStore();
    }

    public RemoteImage provideListImage() {
        // A fixed bundled asset with fixed dimensions; nothing in the config changes it.
        return new RemoteImage("file:///android_asset/article_list_image.png", 490, 320);
    }

    PostLogoutOperation provideAuthToken(ArticlesConfig config) {
        return config.getProfileStore();
    }

}
