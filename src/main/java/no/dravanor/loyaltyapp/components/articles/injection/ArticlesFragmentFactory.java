package no.dravanor.loyaltyapp.components.articles.injection;

import android.support.v4.app.l;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the activity's e() value; each get() asks the activity again, and a null result throws
 * NullPointerException.
 */
public final class ArticlesFragmentFactory implements Factory<l> {
  private final ArticlesActivityModule module;

  public ArticlesFragmentFactory(ArticlesActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<l> create(ArticlesActivityModule module) {
    return new ArticlesFragmentFactory(module);
  }

  @Override
  public l get() {
    return Preconditions.checkNotNull(
            module.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
