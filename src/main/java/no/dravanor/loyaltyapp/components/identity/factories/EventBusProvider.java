/*
 * Supplies the EventBus returned by IdentityModule3.provideEventBus, which takes no inputs, so
 * this factory holds only the module reference.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.greenrobot.eventbus.EventBus;

public final class EventBusProvider implements Factory<EventBus> {
  private final IdentityModule3 module;

  public EventBusProvider(IdentityModule3 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus();
  }

  public static Factory<EventBus> create(IdentityModule3 module) {    return new EventBusProvider(module);
  }

  /**
   * Nothing is cached here: each call asks the module again, and a null result throws
   * NullPointerException.
   */
  public EventBus provideEventBus() {    return Preconditions.checkNotNull(
        module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
