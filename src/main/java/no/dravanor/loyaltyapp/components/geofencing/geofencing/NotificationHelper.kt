/*
 * Builds and posts a notification for a geofence event that opens a deep link when tapped. On
 * Android O and later it creates the channel first, and it routes the tap through an ACTION_VIEW
 * PendingIntent.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat
import no.dravanor.loyaltyapp.components.geofencing.R

/**
 * Class encapsulating logic for creating notifications for geofencing events
 */
class NotificationHelper(private val context: Context) {

    private val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Because the id is fixed, each new notification replaces the one still shown.
     */
    private val NOTIFICATION_ID = 654

    private val CHANNEL_ID = "boostcom_channel"
    private val CHANNEL_NAME = "Examplecorp"

    private fun createContentIntent(deepLink: String): PendingIntent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(deepLink)

        // Request code 0 with FLAG_UPDATE_CURRENT lets a matching existing PendingIntent be reused
        // with its contents updated, instead of creating another one.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Sends notification to android notification center
     *
     * Tapping the notification opens [deepLink]
     */
    fun showNotification(title: String, description: String, deepLink: String) {

        // Channels exist only from API 26, and on those versions a notification posted to a
        // missing channel is not shown. Creating a channel that already exists does not fail, so
        // this can run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setContentTitle(title)
            setContentText(description)
            setSmallIcon(R.drawable.ic_geofencing_notification)
            setContentIntent(createContentIntent(deepLink))
            // Tapping the notification removes it.
            setAutoCancel(true)
            setColor(ContextCompat.getColor(context, R.color.primary))
        }

        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

}
