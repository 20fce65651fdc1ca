/*
 * Supplies the NetworkClient that CouponsRepositoryFactory passes into the repository. Each get
 * takes a Context from contextProvider, and CouponsModule.provideNetworkMonitor constructs a new
 * NetworkClient around it.
 */
package no.dravanor.loyaltyapp.components.coupons.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

/**
 * This class is used by Dagger to inject the network monitor.
 */
public final class NetworkMonitorFactory implements Factory {
    private final CouponsModule module;
    private final Provider<Context> contextProvider;

    public NetworkMonitorFactory(CouponsModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<NetworkClient> create(CouponsModule module, Provider<Context> contextProvider) {
        return new NetworkMonitorFactory(module, contextProvider);
    }

    @Override
    public Object get() {
        return provideNetworkMonitor();
    }

    /**
     * When contextProvider is backed by ContextFactory, the client receives the module's
     * application context. A null client from the module raises a NullPointerException.
     */
    public NetworkClient provideNetworkMonitor() {
        return Preconditions.checkNotNull(module.provideNetworkMonitor(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
