/*
 * Provides an OnboardingRedirector by resolving a Context and an OnboardingPersistence and passing
 * them to GeofencingModule.provideOnboardingController. The module constructs a new redirector on
 * each call and this factory keeps none, so every get returns a separate redirector. Whether those
 * redirectors share onboarding state depends on whether the persistence provider hands back the
 * same object each time.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingRedirector;

/**
 * A {@link Factory} implementation which can create or provide
 * an instance of a {@link OnboardingRedirector}.
 *
 * @see GeofencingModule
 */
public final class OnboardingFactory implements Factory {
    private final GeofencingModule module;
    private final Provider<Context> contextProvider;
    private final Provider<OnboardingPersistence> visitPersistenceProvider;

    public OnboardingFactory(
            GeofencingModule module,
        final Provider<Context> contextProvider,
        final Provider<OnboardingPersistence> visitPersistenceProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert visitPersistenceProvider != null;
        this.visitPersistenceProvider = visitPersistenceProvider;
    }

    public static Factory<OnboardingRedirector> create(
            GeofencingModule module,
        final Provider<Context> contextProvider,
        final Provider<OnboardingPersistence> visitPersistenceProvider) {
        return new OnboardingFactory(
                                        module,
                                        contextProvider,
                                        visitPersistenceProvider);
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public OnboardingRedirector provideInstance() {
        // Context is requested before persistence, matching the module's parameters. The module's
        // Kotlin-style checks throw on a null argument, and checkNotNull throws if the module
        // returns null.
        return Preconditions
                .checkNotNull(module.provideOnboardingController(contextProvider
                        .get(), visitPersistenceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
