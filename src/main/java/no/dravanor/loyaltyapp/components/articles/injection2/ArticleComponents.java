/*
 * Keeps one ArticlesComponent per process in a static field and builds it on the first request.
 * The Application is cast to ArticlesApplication to read its ArticlesConfig, whose ApiType selects
 * the provider passed to ArticleApiModule. DaggerArticlesComponent is then built from that module
 * plus an ArticlesModule wrapping the application.
 */
package no.dravanor.loyaltyapp.components.articles.injection2;

import android.app.Application;

import no.dravanor.loyaltyapp.components.articles.ArticlesApplication;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.articles.injection.component.ArticlesComponent;
import no.dravanor.loyaltyapp.components.articles.injection.component.DaggerArticlesComponent;
import no.dravanor.loyaltyapp.components.articles.injection.ArticleApiModule;
import no.dravanor.loyaltyapp.components.articles.injection.ArticlesModule;
import no.dravanor.loyaltyapp.components.articles.apiproviders.LoyaltyApiProvider;
import no.dravanor.loyaltyapp.components.articles.apiproviders.ScraperApiProvider;
import no.dravanor.loyaltyapp.components.articles.apiproviders.ScraperLoyaltyApiProvider;

public class ArticleComponents {

    private static ArticlesComponent applicationComponent;

    public static ArticlesComponent getComponent(Application application){
        // Later calls return the stored component whatever application is passed, so config
        // changes after the first call have no effect.
        if(applicationComponent == null){
            // An Application that is not an ArticlesApplication makes this cast throw
            // ClassCastException.
            ArticlesConfig config = ((ArticlesApplication) application).getArticlesConfig();
            ArticleApiModule apiModule;
            switch(config.getApiType()){
                case LoyaltyApi:
                    apiModule = new ArticleApiModule(new LoyaltyApiProvider());
                    break;
                case ScraperApi:
                    apiModule = new ArticleApiModule(new ScraperApiProvider());
                    break;
                case ScrapperLoyaltyAPi:
                    apiModule = new ArticleApiModule(new ScraperLoyaltyApiProvider());
                    break;
                // Reached only by an ApiType constant that has no case above.
                default:
                    throw new RuntimeException("Unknown provider: " + config.getApiType());
            }
            applicationComponent = DaggerArticlesComponent.builder()
                    .setAppModule(new ArticlesModule(application))
                    .setApiModule(apiModule)
                    .build();
        }
        return applicationComponent;
    }
}
