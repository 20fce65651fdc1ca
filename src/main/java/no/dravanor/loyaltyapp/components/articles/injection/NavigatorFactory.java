/*
 * Supplies the NavigationDrawerHelper for the articles screens through
 * ArticlesActivityModule.provideNavigator. That method asks config.getErrorMapper() to create a
 * helper bound to the module's activity. Each get() re-reads the config and creates another
 * helper.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfig;
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper;

public final class NavigatorFactory implements Factory<NavigationDrawerHelper> {
  private final ArticlesActivityModule module;
  private final Provider<ArticlesConfig> articlesProvider;

  public NavigatorFactory(
          ArticlesActivityModule module, Provider<ArticlesConfig> articlesProvider) {
    assert module != null;
    this.module = module;
    assert articlesProvider != null;
    this.articlesProvider = articlesProvider;
  }

  public static Factory<NavigationDrawerHelper> create(
          ArticlesActivityModule module, Provider<ArticlesConfig> articlesProvider) {
    return new NavigatorFactory(module, articlesProvider);
  }

  @Override
  public NavigationDrawerHelper get() {
    // A null helper from the error mapper fails here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideNavigator(articlesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
