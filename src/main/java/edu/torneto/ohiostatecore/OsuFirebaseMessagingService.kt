package edu.torneto.ohiostatecore

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import com.google.firebase.messaging.FirebaseMessagingService

import com.google.firebase.messaging.RemoteMessage

import edu.torneto.wellness.R

import androidx.core.app.NotificationCompat

import androidx.core.content.ContextCompat

import logging.AppLogger

/**
 *
 * OsuFirebaseMessagingService
 *
 * Used to get push notifications from Firebase and show them as
 * notifications that launch the app.
 *
 */

class OsuFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Called when a msg comes in
     *
     * @param msg the received message
     */
    override fun onMessageReceived(msg: RemoteMessage) {

        // We will attempt to get the notification from the message
        // if it exists; when it is null, getNotification builds one
        // from the message's bundle and stores it on the message
        val notification: RemoteMessage.Notification? = msg.notification

        // Build our app intent
        var launchIntent: Intent? = applicationContext.packageManager
            .getLaunchIntentForPackage(applicationContext.packageName)

        // Modify the intent
        launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK drops
                // any existing task so the app opens fresh.
                Intent.FLAG_ACTIVITY_CLEAR_TASK

        // Add in all data fields this may be used
        // in processing the notification data for the
        // specific app
        for (key in msg.data.keys) {
            // Extras are skipped when the package has no launch activity and launchIntent is null.
            launchIntent?.putExtra(key, msg.data[key])
        }

        // Wrap the tap intent in a PendingIntent; includes action on notification tap (launch app)
        val pendingIntent = PendingIntent.getActivity(
            this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Build up our notification
        val builder = NotificationCompat.Builder(this, "4721")
        builder.setContentTitle(notification?.title)
        builder.setContentText(notification?.body)
        builder.setSmallIcon(R.drawable.notification_icon)
        builder.setColor(ContextCompat.getColor(this, R.color.primary))
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)
        val push = builder.build()

        // Display
        val notificationManager = getSystemService(NOTIFICATION_SERVICE)
                as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only on API 26 and up; this id must match the one given to the
            // builder.
            val channel = NotificationChannel(
                "4721",
                "Notification Channel", NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id means each new push replaces the previous one instead of stacking.
        notificationManager.notify(4721, push)
    }

    override fun onNewToken(token: String) {
        AppLogger.debug("new token $token")
    }

}
