/*
 * Supplies an EnqueuedMagicLinkStorage built by IdentityModule3.provideMagicLink from an Android
 * Context, which is requested from contextProvider on each get().
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.magicLink.EnqueuedMagicLinkStorage;

public final class MagicLinkProvider implements Factory<EnqueuedMagicLinkStorage> {
  private final IdentityModule3 module;

  private final Provider<Context> contextProvider;

  public MagicLinkProvider(IdentityModule3 module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnqueuedMagicLinkStorage get() {
    return provideMagicLink();
  }

  public static Factory<EnqueuedMagicLinkStorage> create(
      IdentityModule3 module, Provider<Context> contextProvider) {    return new MagicLinkProvider(module, contextProvider);
  }

  /**
   * A null storage from the module throws NullPointerException. Nothing is cached here, so
   * repeated calls may yield separate instances unless the module or a wrapper shares one.
   */
  public EnqueuedMagicLinkStorage provideMagicLink() {    return Preconditions.checkNotNull(
        module.provideMagicLink(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
