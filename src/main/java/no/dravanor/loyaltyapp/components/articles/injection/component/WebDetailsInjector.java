/*
 * Declares the single injection entry point for WebDetailsActivity.
 */
package no.dravanor.loyaltyapp.components.articles.injection.component;

import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivity;

public interface WebDetailsInjector {
  void injectWebDetailsActivity(WebDetailsActivity webDetailsActivity);
}
