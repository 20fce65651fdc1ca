/*
 * Assigns FirstPageFragment's event bus from a provider, calling get() once for each injectMembers
 * call.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FirstPageFragmentInjector implements MembersInjector<FirstPageFragment> {
    private static final boolean assertionsDisabled = true;
    private final Provider<EventBus> eventBusProvider;

    public FirstPageFragmentInjector(Provider<EventBus> eventBusProvider) {
        // assertionsDisabled is fixed at true, so this test short-circuits and never throws. A
        // null provider is stored and only fails when injectMembers calls get() on it.
        if (!assertionsDisabled && eventBusProvider == null) {
            throw new AssertionError();
        } else {
            this.eventBusProvider = eventBusProvider;
            return;
        }
    }

    public static MembersInjector<FirstPageFragment> create(Provider<EventBus> eventBusProvider) {
        return new FirstPageFragmentInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(FirstPageFragment fragment) {
        // A null target fails fast with a NullPointerException before the provider is touched.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            fragment.eventBus = this.eventBusProvider.get();
        }
    }
}
