package no.dravanor.loyaltyapp.components.articles;

/**
 * Implemented by the Application: hands the articles component its settings.
 */
public interface ArticlesApplication {

    ArticlesConfig getArticlesConfig();
}
