/*
 * Injects a FirstMagicLinkFragment with the EventBus its provider gives at the moment of each
 * injectMembers call.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Fills a FirstMagicLinkFragment's event bus from its provider.
 */
public final class FirstMagicLinkFragmentMembersInjector implements MembersInjector<FirstMagicLinkFragment> {
  private final Provider<EventBus> eventBusProvider;

  public FirstMagicLinkFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<FirstMagicLinkFragment> create(Provider<EventBus> eventBusProvider) {
    return new FirstMagicLinkFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(FirstMagicLinkFragment instance) {
    // Goes through the fragment's setter rather than a field, so the fragment controls how it
    // keeps the bus.
    instance.setEventBus(eventBusProvider.get());
  }
}
