/*
 * Runs the screen that asks the user to allow location for geofencing and sends them on when done.
 * The accept button calls presenter.continueFlow and the reject button calls presenter.dismiss.
 * The presenter then calls back into this view through requestLocationPermission,
 * requestLocationSettings, onGeofencingEnabled and closeOnboarding, and asks it questions through
 * isGeofencingEnabled and isLocationAllowed. A granted permission re-enters continueFlow, and
 * returning with resolutionRequestCode re-runs onViewReady. The DI component must be built before
 * the presenter is obtained.
 */
package no.dravanor.loyaltyapp.components.geofencing.onboarding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat

import no.dravanor.loyaltyapp.components.helper.ActivityHelper
import no.dravanor.loyaltyapp.components.geofencing.BaseGeofencingActivity
import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivityView
import no.dravanor.loyaltyapp.components.geofencing.R
import no.dravanor.loyaltyapp.components.geofencing.utils.showToast
import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponents
import no.dravanor.loyaltyapp.components.geofencing.di.component.ActivityComponent
import no.dravanor.loyaltyapp.components.geofencing.di.component.ActivityComponentImpl
import no.dravanor.loyaltyapp.components.geofencing.di2.ActivityWrapper

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

class GeofencingOnboardingActivity : BaseGeofencingActivity<OnboardingView, OnboardingPresenter>(), OnboardingView {
    /**
     * Matches the permission answer in onRequestPermissionsResult; answers with any other code go
     * to the superclass instead.
     */
    private val permissionRequestCode = 222
    /**
     * An activity result carrying this code makes the presenter run onViewReady again; other codes
     * are only passed to super.
     */
    private val resolutionRequestCode = 333
    companion object {
        /**
         * Stores the optional follow-up Intent as a Parcelable extra, read back by getNextIntent.
         */
        private val NEXT_INTENT_KEY = "next_intent"

        /**
         * nextIntent may be null; closeOnboarding then opens the launcher activity only when this
         * is the task root.
         */
        fun createIntent(context: Context, nextIntent: Intent?): Intent {
            val finalIntent = Intent(context, GeofencingOnboardingActivity::class.java)
            finalIntent.putExtra(NEXT_INTENT_KEY, nextIntent)
            return finalIntent
        }
    }

    /**
     * Assigned in setupComponent and read by obtainPresenter, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: ActivityComponent

    private fun setupViews() {
        findViewById<Button>(R.id.geofencingOnboardingAccept).setOnClickListener {
            presenter.continueFlow()
        }
        findViewById<Button>(R.id.geofencingOnboardingReject).setOnClickListener {
            presenter.dismiss()
        }

        val overlay = findViewById<ImageView>(R.id.onboardingBackgroundOverlay)
        // Tints the drawable the layout assigned to the overlay image with the onboarding overlay
        // colour.
        DrawableCompat.setTint(overlay.drawable, ContextCompat.getColor(this, R.color.geofencing_onboarding_overlay_color))


        val title = findViewById<TextView>(R.id.geofencingHeaderText)
        // The title resource is a format pattern, and its placeholder receives the app name
        // string.
        title.text = java.lang.String.format(getString(R.string.geofencing_onboarding_title), getString(R.string.geofencing_app_name))
    }

    private fun setupStatusBar() {
        // statusBarColor exists only from API 21, so older devices keep the default bar. The flag
        // is needed for the colour to be drawn.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.geofencing_onboarding_background_color)
        }
    }

    private fun setupComponent() {
        component = ActivityComponentImpl.builder()
                .geofencingComponent(GeofencingComponents.getComponent(application))
                .activityWrapper(ActivityWrapper(this))
                .build()

        // Injection runs right after the build, so injected members are set before super.onCreate
        // runs.
        component.inject(this)
    }

    /**
     * Returns null when createIntent was given no next intent.
     */
    private fun getNextIntent(): Intent? = intent.getParcelableExtra<Intent>(NEXT_INTENT_KEY)

    override fun requestLocationPermission() {
        // Asks only for fine location. The answer arrives in onRequestPermissionsResult under
        // permissionRequestCode.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), permissionRequestCode)
    }

    override fun requestLocationSettings() {
        checkLocationSettings(presenter as BasePresenter<GeofencingActivityView>)
    }

    override fun onGeofencingEnabled() {
        showToast(getString(R.string.geofencing_permission_accepted))
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun createPresenter(): OnboardingPresenter = obtainPresenter()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == resolutionRequestCode) {
            // onViewReady is called whatever the resultCode, including when the user cancels.
            presenter.onViewReady()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // callbacks and the component are set before super.onCreate, because createPresenter
        // depends on the component being assigned.
        callbacks = ActivityHelper(this)
        setupComponent()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_geofencing_onboarding)
        // apiClient and locationRequest are inherited fields assigned here. connect starts an
        // asynchronous connection, so the client may not be connected yet when onCreate returns.
        apiClient = GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .build()
        locationRequest = LocationRequest.create()
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        apiClient?.connect()
        setupViews()
        setupStatusBar()

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == permissionRequestCode) {
            // An interrupted request delivers empty result arrays
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only the first result is checked because exactly one permission was requested. A
                // grant resumes the same flow as the accept button.
                presenter.continueFlow()
            } else {
                // A denial or an interrupted request only shows a toast, and the screen stays open
                // for another try.
                showToast(getString(R.string.geofencing_permission_declined))
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun obtainPresenter(): OnboardingPresenter {
        return component.onboardingPresenter
    }

    override fun closeOnboarding() {
        // RESULT_OK is set on every close, whichever branch follows.
        setResult(RESULT_OK)
        if (getNextIntent() != null) {
            startActivity(getNextIntent())
        } else {
            // Launch main activity only if it is a task root activity
            if (isTaskRoot) {
                launchApp()
            }
        }
        // finish runs in every branch. With no next intent and no task root, the user returns to
        // whatever activity lies beneath.
        finish()
    }

    fun launchApp() {
        startActivity(packageManager.getLaunchIntentForPackage(packageName))
    }

    override fun isGeofencingEnabled(): Boolean {
        // Geofencing counts as enabled on location permission alone. Whether device location is
        // switched on is answered separately by isLocationAllowed.
        return hasLocationPermission()
    }
    override fun isLocationAllowed(): Boolean{
        return isLocationEnabled()
    }
}
