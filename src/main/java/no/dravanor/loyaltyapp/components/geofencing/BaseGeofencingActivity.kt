/*
 * Provides an MVP activity base that checks the device's location settings before geofencing
 * starts. A subclass sets locationRequest and then calls checkLocationSettings. On success the
 * presenter's onViewReady runs. A fixable settings problem instead launches the system resolution
 * dialog, whose outcome comes back through onActivityResult under the resolution request code. The
 * activity also forwards finish and new intents to the optional ActivityHelper, and disconnects
 * apiClient when it is destroyed.
 */
package no.dravanor.loyaltyapp.components.geofencing

import android.content.Intent
import android.content.IntentSender
import com.hannesdorfmann.mosby3.mvp.MvpActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import no.dravanor.loyaltyapp.components.helper.ActivityHelper
import no.dravanor.loyaltyapp.components.base.BaseView
import no.dravanor.loyaltyapp.components.mvp.MvpView
import no.dravanor.loyaltyapp.components.geofencing.utils.hasFineLocationPermission
import no.dravanor.loyaltyapp.components.geofencing.utils.isLocationProviderEnabled
import no.dravanor.loyaltyapp.components.geofencing.utils.showToast
import no.dravanor.loyaltyapp.components.geofencing.onboarding.BasePresenter

/**
 * Subclasses must set locationRequest before calling checkLocationSettings. The request codes
 * below tell the permission result apart from the settings-resolution result.
 */
abstract class BaseGeofencingActivity<V : BaseView, P : MvpView<V>> : MvpActivity<V, P>() {

    //==============================================
    // Statics
    //==============================================

    companion object {
        private const val REQUEST_CODE_LOCATION = 222
        private const val REQUEST_CODE_RESOLUTION = 333

        /**
         * These getters expose the private codes, so subclasses and other callers can compare
         * incoming results against the same values that were sent.
         */
        fun getRequestCodeLocation() = REQUEST_CODE_LOCATION

        fun getRequestCodeResolution() = REQUEST_CODE_RESOLUTION
    }

    //==============================================
    // Properties
    //==============================================

    protected var callbacks: ActivityHelper? = null
    /**
     * Must be non-null when checkLocationSettings runs, because that method dereferences it with
     * !! and throws a NullPointerException otherwise.
     */
    protected var locationRequest: LocationRequest? = null
    protected var apiClient: GoogleApiClient? = null

    //==============================================
    // Lifecycle
    //==============================================

    override fun finish() {
        super.finish()
        callbacks?.onFinish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        callbacks?.onNewIntent(intent)
    }

    override fun onDestroy() {
        // Disconnects the client before the base teardown runs; a null client is skipped.
        apiClient?.disconnect()
        super.onDestroy()
    }

    //==============================================
    // Helpers
    //==============================================

    fun isLocationEnabled(): Boolean {
        // True only when both the GPS and the network providers are on, as decided by
        // isLocationProviderEnabled.
        return isLocationProviderEnabled()
    }

    fun hasLocationPermission(): Boolean {
        return hasFineLocationPermission()
    }

    open fun checkLocationSettings(presenter: BasePresenter<GeofencingActivityView>) {

        val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest!!)

        val client: SettingsClient = LocationServices.getSettingsClient(this)

        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        // The listener runs when the check completes, whether it succeeded or not. getResult
        // rethrows a failure as ApiException, so both outcomes are handled in this one block.
        task.addOnCompleteListener { task ->

            try {
                val response: LocationSettingsResponse? = task.getResult(ApiException::class.java)

                // All location settings are satisfied. The client can initialize location requests here.
                presenter.onViewReady()
            } catch (exception: ApiException) {
                // Only two status codes get a response; for any other code neither the presenter
                // nor the user hears of the result.
                when (exception.getStatusCode()) {

                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {

                        // The resolution dialog reports back through onActivityResult with
                        // getRequestCodeResolution(). If the dialog cannot be started, or the
                        // exception is not resolvable, handling ends here and nothing is shown.
                        try {
                            // Cast to a resolvable exception.
                            val resolvable: ResolvableApiException = exception as ResolvableApiException
                            // Show the dialog by calling startResolutionForResult().
                            resolvable.startResolutionForResult(this, BaseGeofencingActivity.getRequestCodeResolution())
                        } catch (e: IntentSender.SendIntentException) {
                            // Ignore the error.
                        } catch (e: ClassCastException) {
                            // Ignore the error.
                        }
                    }

                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {

                        // The device cannot meet the request, so the user is told through a short
                        // toast.
                        showToast(getString(R.string.geofencing_device_not_supported))
                    }
                }
            }
        }
    }
}
