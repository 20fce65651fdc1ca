/*
 * Dagger factory that builds a new CheckEnabledPersistence on every get(), taking each dependency
 * from its Provider at that moment rather than at construction. create is the static way to obtain
 * one. The constructor's null checks run only when assertionsOff is false, and the static block
 * sets it to true. Null providers are therefore stored and fail only when get() dereferences them.
 */
package no.dravanor.loyaltyapp.components.geofencing.checkenabled;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCache;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;

public final class CheckEnabledPersistenceFactory
		implements Factory {

	private static final boolean assertionsOff;
	private final Provider<GeofencingConfig> configProvider;
	private final Provider<Context> contextProvider;
	private final Provider<GeofenceCache> storageProvider;
	private final Provider<OnboardingPersistence> onboardingPersistenceProvider;

	static {
		assertionsOff = true;
	}

	public CheckEnabledPersistenceFactory(
			Provider<GeofencingConfig> configProvider,
			Provider<Context> contextProvider,
			Provider<GeofenceCache> storageProvider,
			Provider<OnboardingPersistence> onboardingPersistenceProvider) {

		if ((!assertionsOff) && (configProvider == null)) {
			throw new AssertionError();
		}
		this.configProvider = configProvider;
		if ((!assertionsOff) && (contextProvider == null)) {
			throw new AssertionError();
		}
		this.contextProvider = contextProvider;
		if (!assertionsOff && (storageProvider == null)) {
			throw new AssertionError();
		}
		this.storageProvider = storageProvider;
		if (!assertionsOff && (onboardingPersistenceProvider == null)) {
			throw new AssertionError();
		}
		this.onboardingPersistenceProvider = onboardingPersistenceProvider;
	}

	/**
	 * Returns the typed Factory interface, although the class itself implements the raw type.
	 */
	public static Factory<CheckEnabledPersistence> create(
			Provider<GeofencingConfig> configProvider,
			Provider<Context> contextProvider,
			Provider<GeofenceCache> storageProvider,
			Provider<OnboardingPersistence> onboardingPersistenceProvider) {
		return new CheckEnabledPersistenceFactory(
				configProvider, contextProvider, storageProvider, onboardingPersistenceProvider);
	}

	/**
	 * Returns Object because the class implements raw Factory; the result is always a new
	 * CheckEnabledPersistence.
	 */
	@Override
	public Object get() {
		return createPersistence();
	}

	/**
	 * Nothing is cached: each call takes fresh values from all four providers and builds a new
	 * instance.
	 */
	public CheckEnabledPersistence createPersistence() {
		return new CheckEnabledPersistence(
				configProvider.get(), contextProvider.get(), storageProvider.get(), onboardingPersistenceProvider.get());
	}
}
