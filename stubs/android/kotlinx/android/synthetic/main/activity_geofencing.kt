// Stand-in for kotlinx.android.synthetic.main.activity_geofencing, the view properties that the
// kotlin-android-extensions Gradle plugin generates from res/layout/activity_geofencing.xml (the
// plugin can't run in this build): the views the code uses, looked up in the activity by id.
package kotlinx.android.synthetic.main.activity_geofencing

import android.app.Activity
import android.view.View
import android.widget.Switch
import no.dravanor.loyaltyapp.components.geofencing.R

val Activity.geofencingStateLayout: View get() = findViewById<View>(R.id.geofencingStateLayout)!!

val Activity.geofencingState: Switch get() = findViewById<Switch>(R.id.geofencingState)!!
