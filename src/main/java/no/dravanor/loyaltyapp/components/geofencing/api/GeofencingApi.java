/*
 * Retrofit endpoint that returns the geofence group list from the JSON file at
 * bucketName/fileSlug, as an RxJava 1 Observable of the full Response.
 */
package no.dravanor.loyaltyapp.components.geofencing.api;

import rx.Observable;

import java.util.List;

import no.dravanor.loyaltyapp.components.geofencing.api.rro.GeofencingGroupRRO;

import retrofit2.Response;

public interface GeofencingApi {

	@retrofit2.http.GET("{bucketName}/{file-slug}")
	Observable<Response<List<GeofencingGroupRRO>>> checkUpdate(@retrofit2.http.Path("bucketName") String bucketName, @retrofit2.http.Path("file-slug") String fileSlug);


}
