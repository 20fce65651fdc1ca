/*
 * Builds the geofence list download. It picks the staging bucket when the config's build flavor
 * equals "staging" and the production bucket otherwise, appends ".json" to the config's file slug,
 * and calls the API. The request is passed as a Func0 to the base class's
 * withDataSourceAvailabilityCheck instead of being made directly.
 */
package no.dravanor.loyaltyapp.components.geofencing.api;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func0;
import rx.Observable;

import java.util.List;

import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfig;
import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO;
import no.dravanor.loyaltyapp.components.networking2.BaseDataSource;
import no.dravanor.loyaltyapp.components.networking2.NetworkClient;

import retrofit2.Response;

public final class GeofencingDataSource extends BaseDataSource {
	private final GeofencingApi api;
	private final GeofencingConfig config;
	private final String productionBucket;
	private final String stagingBucket;

	public GeofencingDataSource(NetworkClient dataChecker, GeofencingApi api, GeofencingConfig config) {
		super(dataChecker);
		Intrinsics.checkParameterIsNotNull(dataChecker, "dataChecker");
		Intrinsics.checkParameterIsNotNull(api, "api");
		Intrinsics.checkParameterIsNotNull(config, "config");
		this.api = api;
		this.config = config;
		productionBucket = "geofencing-prod";
		stagingBucket = "geofencing-stg";
	}

	/**
	 * Static accessors that return the given instance's private fields.
	 */
	public static final GeofencingConfig getConfig(GeofencingDataSource dataSource) {
		return dataSource.config;
	}

	public static final String getStagingBucket(GeofencingDataSource dataSource) {
		return dataSource.stagingBucket;
	}

	public static final String getProductionBucket(GeofencingDataSource dataSource) {
		return dataSource.productionBucket;
	}

	public static final GeofencingApi getApi(GeofencingDataSource dataSource) {
		return dataSource.api;
	}

	public final Observable<Response<List<GeofencingGroupRRO>>> fetchGeofences() {
		Observable observable = withDataSourceAvailabilityCheck((Func0) new
				Func0() {

					public final Observable<Response<List<GeofencingGroupRRO>>> request() {
						// Example: flavor "staging" and slug "stores" give
						// checkUpdate("geofencing-stg", "stores.json"). Any other flavor selects
						// "geofencing-prod", including null, since areEqual accepts null.
						String bucket = Intrinsics.areEqual(config.buildFlavor(), "staging") ? stagingBucket : productionBucket;
						return api.checkUpdate(bucket, config.fileSlug() + ".json");
					}

					@Override
					public Object call() {
						return request();
					}
				});
		// Throws IllegalStateException if the availability check returns null instead of an
		// Observable.
		Intrinsics.checkExpressionValueIsNotNull(observable, "withDataSourceAvailabili\u2026.fileSlug()}.json\")\n    }");
		return observable;
	}
}
