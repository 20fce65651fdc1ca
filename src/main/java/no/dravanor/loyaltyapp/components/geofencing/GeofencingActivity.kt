/*
 * Runs the geofencing on/off screen. It forwards switch taps, permission results and settings
 * resolutions to the presenter, which answers through the GeofencingView methods at the bottom.
 * onCreate sets callbacks and runs injection before super.onCreate, so component and
 * navigationDelegate are assigned before they are read. The enabled state is not stored here but
 * read from location permission, and onResume re-reads it through refreshState.
 */
package no.dravanor.loyaltyapp.components.geofencing

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.view.MenuItem
import android.widget.TextView
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import kotlinx.android.synthetic.main.activity_geofencing.*
import no.dravanor.loyaltyapp.components.helper.ActivityHelper
import no.dravanor.loyaltyapp.components.common.ui.navigation.NavigationDrawerHelper
import no.dravanor.loyaltyapp.components.geofencing.utils.showToast
import no.dravanor.loyaltyapp.components.geofencing.di.GeofencingComponents
import no.dravanor.loyaltyapp.components.geofencing.di.component.ActivityComponentImpl
import no.dravanor.loyaltyapp.components.geofencing.di.component.ActivityComponent
import no.dravanor.loyaltyapp.components.geofencing.di2.ActivityWrapper
import no.dravanor.loyaltyapp.components.geofencing.onboarding.BasePresenter
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

class GeofencingActivity : BaseGeofencingActivity<GeofencingView, GeofencingPresenter>(), GeofencingView {
  lateinit var component: ActivityComponent
  lateinit var navigationDelegate: NavigationDrawerHelper

  private fun bindTexts() {
    // The footer and header fill a placeholder in their format string with the app name.
    findViewById<TextView>(R.id.geofencing_footer_text).setText(String.format(getString(R.string.geofencing_footer), getString(R.string.geofencing_app_name)))
    findViewById<TextView>(R.id.geofencingHeaderText).setText(String.format(getString(R.string.geofencing_onboarding_title), getString(R.string.geofencing_app_name)))
    findViewById<TextView>(R.id.geofencingDescription).setText(getString(R.string.geofencing_description))
  }

  /**
   * Builds the activity component from the application's shared geofencing component. It is kept
   * in component, which createPresenter reads, and then injects this activity's fields.
   */
  private fun injectComponent() = ActivityComponentImpl.builder()
      .geofencingComponent(GeofencingComponents.getComponent(application))
      .activityWrapper(ActivityWrapper(this))
      .build()
      .run {
        // Inside run, this is the built component, not the activity.
        component = this
        inject(this@GeofencingActivity)
      }

  override fun requestLocationPermission() {
    // The answer arrives in onRequestPermissionsResult under the same request code.
    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), getRequestCodeLocation())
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

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only the resolution request makes the presenter re-check. Other results go only to super.
    if (requestCode == getRequestCodeResolution()) {
      getPresenter().onViewReady()
    }
  }

  override fun onCreate(bundle: Bundle?) {
    callbacks = ActivityHelper(this)
    injectComponent()
    super.onCreate(bundle)
    // Runs before the synthetic view references and bindTexts, which look views up by id.
    navigationDelegate.attach(R.layout.activity_geofencing)
    navigationDelegate.setupToolbar(R.id.toolbar)

    geofencingStateLayout.setOnClickListener {
      // Asks for the opposite of the switch's current state. The switch itself changes only
      // through showEnabled or showDisabled.
      getPresenter().setGeofencingEnabled(!geofencingState.isChecked)
    }

    // apiClient and locationRequest are fields inherited from the base class. connect() returns
    // before the connection is made.
    apiClient = GoogleApiClient.Builder(this).addApi(LocationServices.API).build()
    locationRequest = LocationRequest.create()
    locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    apiClient?.connect()

    bindTexts()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return navigationDelegate.handleHomeItem(item)
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    if (requestCode == getRequestCodeLocation()) {
      // Empty results, e.g. a cancelled dialog, count as declined and show the declined toast.
      if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        getPresenter().setGeofencingEnabled(true)
        return
      }
      showToast(getString(R.string.geofencing_permission_declined))
      return
    }
    // Request codes other than the location one go to super.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onResume() {
    super.onResume()
    // Refreshing on every resume picks up changes made while away, e.g. permission revoked in
    // system settings.
    navigationDelegate.refresh()
    getPresenter().refreshState()
  }

  override fun createPresenter() = component.presenter
  override fun showDisabled() = geofencingState.setChecked(false)
  override fun showEnabled() = geofencingState.setChecked(true)
  /**
   * Geofencing counts as enabled whenever location permission is held.
   */
  override fun isGeofencingEnabled() = hasLocationPermission()
  override fun isLocationAllowed() = isLocationEnabled()
}
