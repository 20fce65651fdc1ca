/*
 * Records in a private SharedPreferences file whether a geofencing-enabled check is pending and
 * when the last check ran. markChecked clears the pending flag and stores the current time as two
 * separate edits. Each edit is written with apply, which updates memory at once and writes to disk
 * in the background.
 */
package no.dravanor.loyaltyapp.components.geofencing.checkenabled;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.geofencing.GeofenceCache;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.OnboardingPersistence;

public final class CheckEnabledPersistence {

	public static final Companion Companion = new Companion(null);
	private final GeofencingConfig config;
	private final Context context;
	private final GeofenceCache geofencingDataStorage;
	private final OnboardingPersistence onboardingVisitPersistence;

	public CheckEnabledPersistence(
			GeofencingConfig config,
			Context context,
			GeofenceCache geofencingDataStorage,
			OnboardingPersistence onboardingVisitPersistence) {

		Intrinsics.checkParameterIsNotNull(config, "config");
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(geofencingDataStorage, "geofencingDataStorage");
		Intrinsics.checkParameterIsNotNull(onboardingVisitPersistence, "onboardingVisitPersistence");

		this.config = config;
		this.context = context;
		this.geofencingDataStorage = geofencingDataStorage;
		this.onboardingVisitPersistence = onboardingVisitPersistence;
	}

	/**
	 * Writes the "enable_geofencing_pending" key; markChecked passes false here.
	 */
	private final void setPending(boolean enabled) {
		getPreferences().edit().putBoolean("enable_geofencing_pending", enabled).apply();
	}

	/**
	 * Mode 0 is Context.MODE_PRIVATE; the file is looked up from the context on every call rather
	 * than held in a field.
	 */
	private final SharedPreferences getPreferences() {
		SharedPreferences preferences = context.getSharedPreferences("no.dravanor.loyaltyapp.components.geofencing.check_enabled", 0);
		Intrinsics.checkExpressionValueIsNotNull(preferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
		return preferences;
	}


	/**
	 * The stored time is milliseconds since the epoch, from System.currentTimeMillis.
	 */
	public final void markChecked() {
		setPending(false);
		getPreferences().edit().putLong("time_from_last_check", System.currentTimeMillis()).apply();
	}

	/**
	 * Holds no members; the marker constructor only delegates to the private one.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}
	}
}
