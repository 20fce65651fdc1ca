/*
 * Supplies RegistrationController instances by passing the EventBus from its provider to
 * IdentityProviders.provideRegistrationController on each get(). The module and provider are set
 * once in the constructor. The result is null-checked and not cached.
 */
package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.registration.RegistrationController;

public final class RegistrationSourceFactory implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled = true;
    private final IdentityProviders module;
    private final javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

    public RegistrationSourceFactory(IdentityProviders module, javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider) {
        // The constant-true flag short-circuits each test, so both fields are assigned even when
        // an argument is null.
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || eventBusProvider != null) {
                this.eventBusProvider = eventBusProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static dagger.internal.Factory<RegistrationController> create(IdentityProviders module, javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider) {
        return new RegistrationSourceFactory(module, eventBusProvider);
    }

    @Override
    public Object get() {
        return provideRegistrationSource();
    }

    public RegistrationController provideRegistrationSource() {
        // The bus provider is asked on every call. Whether all controllers share one bus depends
        // on that provider, not on this factory.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideRegistrationController(this.eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
