/*
 * Supplies an OnboardingPersistence by handing the Context from its provider to
 * GeofencingModule.provideVisitPersistence. Its output type matches the statePersistence provider
 * in OnboardingCoordinatorFactory, and since nothing is cached here, each get() call asks the
 * module again.
 */
package no.dravanor.loyaltyapp.components.geofencing.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;

public final class OnboardingStatePersistenceFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final GeofencingModule module;
    private final Provider<Context> contextProvider;

    static {
        // True, so the constructor's null checks stop at the flag and never throw.
        assertionsDisabled = true;
    }

    public OnboardingStatePersistenceFactory(final GeofencingModule module, final Provider<Context> contextProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
    }

    public static Factory<OnboardingPersistence> create(final GeofencingModule module, final Provider<Context> contextProvider) {
        return new OnboardingStatePersistenceFactory(module, contextProvider);
    }

    @Override
    public Object get() {
        return provideOnboardingStatePersistence();
    }

    public OnboardingPersistence provideOnboardingStatePersistence() {
        // The Context is fetched per call. A null return is converted to a NullPointerException
        // carrying this message.
        return Preconditions.checkNotNull(this.module.provideVisitPersistence(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
