/*
 * Turns incoming FCM messages into one local notification. onMessageReceived takes the title, body
 * and routing data from the notification payload or from the data payload, then picks the activity
 * a tap opens from notificationType. It forwards the content and notification ids as intent
 * extras. notificationType and messageData are instance fields, so they keep the values of the
 * last message that set them. onNewToken saves every refreshed FCM token to PlayerPreferences.
 */
package uz.i_tv.player

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.ui.details.MovieDetailActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Koin resolves this lazily on first use, in onNewToken.
     */
    private val tokenStorage: PlayerPreferences by inject()
    private var notificationType: String? = null
    private var messageData: Map<String, String>? = null
    /**
     * Returns true if getRunningTasks returns an empty list or the top activity is null.
     */
    private fun isOtherAppOnTop(context: Context): Boolean {
        val activityManager =
            context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val topActivity =
            activityManager.getRunningTasks(1).firstOrNull()?.topActivity
        // Compares package names only, so if no task is visible the result is null, which never
        // equals this app's package.
        return topActivity?.packageName != context.packageName
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("FIREBASE_MSG", "From: ${remoteMessage.from}")
        var title: String? = null
        var body: String? = null

        // This block runs only when the message carries a notification payload; the data map is
        // read alongside it.
        remoteMessage.notification?.let {
            Log.d("FIREBASE_MSG", "Message data notification payload: ${remoteMessage.data}")
            title = remoteMessage.notification!!.title
            body = remoteMessage.notification!!.body
            messageData = remoteMessage.data
            notificationType = remoteMessage.data["notificationType"]
        }

        //If message has custom payload
        if (remoteMessage.data.isNotEmpty()) {
            // Data-payload values replace the notification values when there is no notification
            // payload, or when another app's activity is in front. For example, if a message has
            // both payloads and another app is on top, the text comes from data "title"/"body" and
            // becomes null if those keys are absent.
            if (remoteMessage.notification == null || isOtherAppOnTop(this)) {
                messageData = remoteMessage.data
                notificationType = remoteMessage.data["notificationType"]
                title = remoteMessage.data["title"]
                body = remoteMessage.data["body"]
            }
            Log.d("FIREBASE_MSG", "Message data payload: ${remoteMessage.data}")
        }

// Notification Channel is required for Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is re-created on every message; creating a channel whose id already
            // exists does not make a second one.
            val channel = NotificationChannel(
                "channel_id",
                "uz.i_tv.player",
                NotificationManager.IMPORTANCE_HIGH
            )
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }

        // Build the notification
        val intent = Intent(
            this, when (notificationType) {
                "notification" -> MainActivity3::class.java
                "content" -> MovieDetailActivity::class.java
                else -> SplashActivity::class.java
            }
        )

        // A missing or non-numeric contentId puts a null "movie_id" extra on the intent.
        val contentId = messageData?.get("contentId")
        intent.putExtra("movie_id", contentId?.toIntOrNull())


        // For the "notification" type, the data must contain a numeric "notificationId"; otherwise
        // the !! operators throw before any notification is shown.
        val pendingIntent = if (notificationType == "notification") {
            val args = Bundle()
            args.putInt("notification_id", messageData?.get("notificationId")!!.toIntOrNull()!!)

            // MainActivity3 opens the notification from these extras.
            args.putString("notificationType", notificationType)
            intent.putExtras(args)
            // Both branches use request code 0, so FLAG_UPDATE_CURRENT replaces the extras of any
            // earlier pending intent still held. FLAG_ONE_SHOT lets it fire once, and
            // FLAG_IMMUTABLE is required on Android 12 and later.
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }


        val notificationBuilder = if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        ) {
            // On Android O and later the builder must name the channel created above; the older
            // branch below has no channel.
            Notification.Builder(this, "channel_id")
                .setContentTitle(title)
                .setContentText(body)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        this.resources,
                        R.drawable.itv_logo
                    )
                )
                .setSmallIcon(R.drawable.itv_logo)
                .setBadgeIconType(Notification.BADGE_ICON_SMALL)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        } else {
            Notification.Builder(this)
                .setContentTitle(title)
                .setContentText(body)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        this.resources,
                        R.drawable.itv_logo
                    )
                )
                .setSmallIcon(R.drawable.itv_logo)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
        }
        // Every message uses the same id, so a new notification replaces the one already shown
        // instead of stacking.
        val notificationId = 1
        // Show the notification
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.notify(notificationId, notificationBuilder.build())

        super.onMessageReceived(remoteMessage)
    }

    /**
     * The new token is only stored here; any later delivery of it depends on code that reads
     * PlayerPreferences.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        tokenStorage.setFcmToken(token)
    }
}
