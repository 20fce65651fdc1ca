/*
 * Dependency injector that sets a BootCompletedReceiver's orchestrator field to a
 * GeofenceSyncManager from the provider whenever injectMembers runs, and create is a static
 * factory for the same injector.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects dependencies into the {@link BootCompletedReceiver}.
 */
public final class BootCompletedReceiverMembersInjector implements MembersInjector<BootCompletedReceiver> {

    private final Provider<GeofenceSyncManager> updaterProvider;

    public BootCompletedReceiverMembersInjector(Provider<GeofenceSyncManager> updaterProvider) {
        assert updaterProvider != null;
        this.updaterProvider = updaterProvider;
    }

    public static MembersInjector<BootCompletedReceiver> create(Provider<GeofenceSyncManager> updaterProvider) {
        return new BootCompletedReceiverMembersInjector(updaterProvider);
    }

    @Override
    public void injectMembers(BootCompletedReceiver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on each injection, so whether receivers share one sync
        // manager depends on how that provider is bound.
        instance.orchestrator = updaterProvider.get();
    }
}
