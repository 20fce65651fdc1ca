package no.dravanor.loyaltyapp.components.articles.injection.component;

import com.squareup.picasso.Picasso;

import no.dravanor.loyaltyapp.components.analytics.api.ArticleEvents;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.api.ArticleApiClient;
import no.dravanor.loyaltyapp.components.articles.article.ArticleWebLoader;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleRepository;
import no.dravanor.loyaltyapp.components.common.ui.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * Exposes the article feature's shared objects. DaggerArticlesComponent implements it by returning
 * each value from a cached provider, so repeated calls yield the same instance. Getter names do
 * not match their return types: for example, getCommonModule() returns ArticleEvents and
 * getArticleRepository() returns ArticleWebLoader.
 */
public interface ArticlesComponent {

    ArticleApiClient getArticlesApi();
    ArticleEvents getCommonModule();
    ErrorMessageResolver getErrorMapper();
    SessionProvider getIdentity();
    ArticleWebLoader getArticleRepository();
    ArticlesConfig getArticlesConfig();
    Picasso getPicasso();
    ArticleRepository getCategories();

}
