/*
 * Supplies a RefreshTokenDelegate by handing the ArticlesConfig from articlesProvider to
 * ArticlesModule2.provideSessionStore on every get(). The module method's result is returned
 * unchanged unless it is null, in which case checkNotNull throws a NullPointerException with the
 * message shown. No instance is kept between calls.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.identity.auth.RefreshTokenDelegate;

public final class IdentityRepositoryFactory implements Factory<RefreshTokenDelegate> {
  private final ArticlesModule2 module;
  private final Provider<ArticlesConfig> articlesProvider;

  public IdentityRepositoryFactory(
          ArticlesModule2 module, Provider<ArticlesConfig> articlesProvider) {
    assert module != null;
    this.module = module;
    assert articlesProvider != null;
    this.articlesProvider = articlesProvider;
  }

  public static Factory<RefreshTokenDelegate> create(
          ArticlesModule2 module, Provider<ArticlesConfig> articlesProvider) {
    return new IdentityRepositoryFactory(module, articlesProvider);
  }

  @Override
  public RefreshTokenDelegate get() {
    return Preconditions.checkNotNull(
            module.provideSessionStore(articlesProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
