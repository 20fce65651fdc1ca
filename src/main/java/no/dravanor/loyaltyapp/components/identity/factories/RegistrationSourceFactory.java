package no.dravanor.loyaltyapp.components.identity.factories;

import no.dravanor.loyaltyapp.components.identity.registration.RegistrationController;

/**
 * Supplies a RegistrationController from provideRegistrationController, given the value of
 * eventBusProvider.
 */
public final class RegistrationSourceFactory implements a.a.b_2 {
    private static final boolean $assertionsDisabled = true;
    private final IdentityProviders module;
    private final javax.a.a_2<org.greenrobot.eventbus.c_2> eventBusProvider;

    /**
     * Both checks short-circuit on the true flag. Null arguments are accepted here and fail at
     * first use in provideRegistrationSource.
     */
    public RegistrationSourceFactory(IdentityProviders module, javax.a.a_2<org.greenrobot.eventbus.c_2> eventBusProvider) {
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

    public static a.a.b_2<RegistrationController> create(IdentityProviders module, javax.a.a_2<org.greenrobot.eventbus.c_2> eventBusProvider) {
        return new RegistrationSourceFactory(module, eventBusProvider);
    }

    @Override
    public Object a() {
        return provideRegistrationSource();
    }

    /**
     * The event bus value is fetched on each call, and this class keeps no instance.
     */
    public RegistrationController provideRegistrationSource() {
        return a.a.d_2.a(this.module.provideRegistrationController(this.eventBusProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
