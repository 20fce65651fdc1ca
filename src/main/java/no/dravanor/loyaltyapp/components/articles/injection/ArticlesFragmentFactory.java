/*
 * Exposes the activity's support FragmentManager to the graph through
 * ArticlesActivityModule.getFragment. It takes no providers because the module already holds the
 * activity, and a null manager triggers a NullPointerException with the shown message.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticlesFragmentFactory implements Factory<FragmentManager> {
  private final ArticlesActivityModule module;

  public ArticlesFragmentFactory(ArticlesActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<FragmentManager> create(ArticlesActivityModule module) {
    return new ArticlesFragmentFactory(module);
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
            module.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
