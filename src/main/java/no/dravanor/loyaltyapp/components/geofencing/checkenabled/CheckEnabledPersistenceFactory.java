package no.dravanor.loyaltyapp.components.geofencing.checkenabled;

import android.content.Context;

import a.a.b_2;
import javax.a.a_2;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCache;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;

/**
 * Builds a new CheckEnabledPersistence on every request from four providers. No instance is
 * cached.
 */
public final class CheckEnabledPersistenceFactory
		implements b_2 {

	private static final boolean assertionsOff;
	private final a_2<GeofencingConfig> configProvider;
	private final a_2<Context> contextProvider;
	private final a_2<GeofenceCache> storageProvider;
	private final a_2<OnboardingPersistence> onboardingPersistenceProvider;

	static {
		// assertionsOff is fixed at true, so none of the AssertionError branches in the
		// constructor can be reached. Null providers are stored as they are.
		assertionsOff = true;
	}

	public CheckEnabledPersistenceFactory(
			a_2<GeofencingConfig> configProvider,
			a_2<Context> contextProvider,
			a_2<GeofenceCache> storageProvider,
			a_2<OnboardingPersistence> onboardingPersistenceProvider) {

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
	 * Static entry point with the same effect as calling the constructor.
	 */
	public static b_2<CheckEnabledPersistence> create(
			a_2<GeofencingConfig> configProvider,
			a_2<Context> contextProvider,
			a_2<GeofenceCache> storageProvider,
			a_2<OnboardingPersistence> onboardingPersistenceProvider) {
		return new CheckEnabledPersistenceFactory(
				configProvider, contextProvider, storageProvider, onboardingPersistenceProvider);
	}

	@Override
	public Object a() {
		return createPersistence();
	}

	/**
	 * Every provider is queried again on each call, so each instance gets whatever the providers
	 * return at that moment.
	 */
	public CheckEnabledPersistence createPersistence() {
		return new CheckEnabledPersistence(
				configProvider.a(), contextProvider.a(), storageProvider.a(), onboardingPersistenceProvider.a());
	}
}
