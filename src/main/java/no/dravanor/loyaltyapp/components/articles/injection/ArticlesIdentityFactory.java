/*
 * Supplies an AuthenticationNavigator by calling ArticlesActivityModule.provideIdentityNavigator,
 * which asks config.getAuthService() to create one for the module's activity.
 * IdentityNavigatorFactory yields the same type from the token store instead. A maintainer binding
 * AuthenticationNavigator must therefore pick which factory backs it. The config is re-read from
 * articlesProvider on each get().
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;

public final class ArticlesIdentityFactory implements Factory<AuthenticationNavigator> {
  private final ArticlesActivityModule module;
  private final Provider<ArticlesConfig> articlesProvider;

  public ArticlesIdentityFactory(
          ArticlesActivityModule module, Provider<ArticlesConfig> articlesProvider) {
    assert module != null;
    this.module = module;
    assert articlesProvider != null;
    this.articlesProvider = articlesProvider;
  }

  public static Factory<AuthenticationNavigator> create(
          ArticlesActivityModule module, Provider<ArticlesConfig> articlesProvider) {
    return new ArticlesIdentityFactory(module, articlesProvider);
  }

  @Override
  public AuthenticationNavigator get() {
    return Preconditions.checkNotNull(
            module.provideIdentityNavigator(articlesProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
