/*
 * Fills the four injected fields of CategoriesFragment from Dagger providers. Each injectMembers
 * call asks every provider once, in field order, so how each provider is bound decides whether the
 * fragment gets a shared or a new object. The injected presenter becomes the fragment's list
 * adapter, so this must run before the fragment sets that adapter.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

/**
 * Assigns the package-visible fields of CategoriesFragment.
 */
public final class CategoriesFragmentMembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<ArticleListPresenter> articleListPresenterProvider;
  /**
   * The fragment's repository field is filled from this provider, and the fragment gets whatever
   * object the binding supplies.
   */
  private final Provider<ArticleRepository> articleRepositoryProvider;
  private final Provider<RefreshTokenDelegate> refreshTokenDelegateProvider;
  private final Provider<PostLogoutOperation> postLogoutOperationProvider;

  public CategoriesFragmentMembersInjector(
      Provider<ArticleListPresenter> articleListPresenterProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<RefreshTokenDelegate> refreshTokenDelegateProvider,
      Provider<PostLogoutOperation> postLogoutOperationProvider) {
    this.articleListPresenterProvider = articleListPresenterProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
    this.postLogoutOperationProvider = postLogoutOperationProvider;
  }

  /**
   * A static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<CategoriesFragment> create(
      Provider<ArticleListPresenter> articleListPresenterProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<RefreshTokenDelegate> refreshTokenDelegateProvider,
      Provider<PostLogoutOperation> postLogoutOperationProvider) {
    return new CategoriesFragmentMembersInjector(articleListPresenterProvider, articleRepositoryProvider,
        refreshTokenDelegateProvider, postLogoutOperationProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    // A null fragment fails here with a clear message instead of failing at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, and the fragment is injected again each time its view is
    // created, so an unscoped binding gives a new presenter each time.
    instance.articleListPresenter = articleListPresenterProvider.get();
    instance.articleRepository = articleRepositoryProvider.get();
    instance.refreshTokenDelegate = refreshTokenDelegateProvider.get();
    instance.postLogoutOperation = postLogoutOperationProvider.get();
  }
}
