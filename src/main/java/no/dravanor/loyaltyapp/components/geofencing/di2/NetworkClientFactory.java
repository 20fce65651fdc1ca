/*
 * Supplies a NetworkClient straight from GeofencingModule.provideNetworkController, which takes no
 * arguments. This is the only factory in the package with no providers to resolve.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

public final class NetworkClientFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final GeofencingModule module;

    static {
        // True, so the guard on module never throws.
        assertionsDisabled = true;
    }

    public NetworkClientFactory(final GeofencingModule module) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<NetworkClient> create(final GeofencingModule module) {
        return new NetworkClientFactory(module);
    }

    @Override
    public Object get() {
        return provideNetworkClient();
    }

    public NetworkClient provideNetworkClient() {
        // A null result from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideNetworkController(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
