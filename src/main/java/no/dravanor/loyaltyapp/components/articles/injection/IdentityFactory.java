/*
 * Supplies a PostLogoutOperation by passing the ArticlesConfig from articlesProvider to
 * ArticlesModule2.provideAuthToken. The config is fetched anew on each get(). The module method's
 * result is returned as is, and nothing is cached.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.identity.auth.PostLogoutOperation;

public final class IdentityFactory implements Factory<PostLogoutOperation> {
  private final ArticlesModule2 module;
  private final Provider<ArticlesConfig> articlesProvider;

  public IdentityFactory(ArticlesModule2 module, Provider<ArticlesConfig> articlesProvider) {
    assert module != null;
    this.module = module;
    assert articlesProvider != null;
    this.articlesProvider = articlesProvider;
  }

  public static Factory<PostLogoutOperation> create(
          ArticlesModule2 module, Provider<ArticlesConfig> articlesProvider) {
    return new IdentityFactory(module, articlesProvider);
  }

  @Override
  public PostLogoutOperation get() {
    // If provideAuthToken returns null, checkNotNull throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
            module.provideAuthToken(articlesProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
