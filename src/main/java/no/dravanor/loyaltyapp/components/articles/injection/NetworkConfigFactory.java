/*
 * Supplies a RemoteImage from ArticlesModule2.provideListImage. The factory needs no providers,
 * since that module method takes no arguments, and a null image raises a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.articles.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.networking2.model.RemoteImage;

public final class NetworkConfigFactory implements Factory<RemoteImage> {
  private final ArticlesModule2 module;

  public NetworkConfigFactory(ArticlesModule2 module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<RemoteImage> create(ArticlesModule2 module) {
    return new NetworkConfigFactory(module);
  }

  @Override
  public RemoteImage get() {
    return Preconditions.checkNotNull(
            module.provideListImage(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
