/*
 * Dagger MembersInjector that fills WebDetailsActivity's package-private webLoader and disposer
 * fields from two providers, taking a fresh value from each provider on every injectMembers call.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.analytics.api.ArticleEvents;

public final class WebDetailsActivityMembersInjector implements MembersInjector<WebDetailsActivity> {
  private final Provider<ArticleWebLoader> webLoaderProvider;
  /**
   * Despite its name, this provider supplies the ArticleEvents instance stored in the activity's
   * disposer field.
   */
  private final Provider<ArticleEvents> detailsComponentProvider;

  public WebDetailsActivityMembersInjector(
      Provider<ArticleWebLoader> webLoaderProvider,
      Provider<ArticleEvents> detailsComponentProvider) {
    // These asserts only run when assertions are enabled; a null provider otherwise fails later,
    // in injectMembers.
    assert webLoaderProvider != null;
    this.webLoaderProvider = webLoaderProvider;
    assert detailsComponentProvider != null;
    this.detailsComponentProvider = detailsComponentProvider;
  }

  public static MembersInjector<WebDetailsActivity> create(
      Provider<ArticleWebLoader> webLoaderProvider,
      Provider<ArticleEvents> detailsComponentProvider) {
    return new WebDetailsActivityMembersInjector(webLoaderProvider, detailsComponentProvider);
  }

  @Override
  public void injectMembers(WebDetailsActivity instance) {
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // webLoader is filled before disposer; both must be set before onCreate calls loadPage and
    // before onStop calls dispose.
    instance.webLoader = webLoaderProvider.get();
    instance.disposer = detailsComponentProvider.get();
  }

}
