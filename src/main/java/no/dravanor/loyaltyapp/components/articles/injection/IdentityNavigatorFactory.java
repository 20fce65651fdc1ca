/*
 * Supplies an AuthenticationNavigator through ArticlesActivityModule.provideIdentityRepository,
 * which calls config.getTokenStore().create with the module's activity. ArticlesIdentityFactory
 * provides the same type from config.getAuthService() instead, so the two are not interchangeable.
 * Each get() re-reads the config from articlesProvider.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.identity.auth.AuthenticationNavigator;

public final class IdentityNavigatorFactory implements Factory<AuthenticationNavigator> {
  private final ArticlesActivityModule module;
  private final Provider<ArticlesConfig> articlesProvider;

  public IdentityNavigatorFactory(
          ArticlesActivityModule module, Provider<ArticlesConfig> articlesProvider) {
    assert module != null;
    this.module = module;
    assert articlesProvider != null;
    this.articlesProvider = articlesProvider;
  }

  public static Factory<AuthenticationNavigator> create(
          ArticlesActivityModule module, Provider<ArticlesConfig> articlesProvider) {
    return new IdentityNavigatorFactory(module, articlesProvider);
  }

  @Override
  public AuthenticationNavigator get() {
    // A null navigator from the token store's create call surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(
            module.provideIdentityRepository(articlesProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
