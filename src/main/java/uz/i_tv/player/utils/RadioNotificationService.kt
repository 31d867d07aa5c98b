/*
 * Runs a started, unbound service that shows the current radio station as an ongoing foreground
 * notification with a custom layout. Each start intent is checked by action first. A pause action
 * clears the notifications and stops the service, and the prev and next actions return without
 * changes. Any other intent has its radio_data extra read into currentRadioData, which then
 * becomes a RemoteViews layout and a notification builder. That notification is posted through
 * startForeground and again through notify under the same id. The notification manager is set in
 * onCreate, before any start command uses it.
 */
package uz.i_tv.player.utils

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import uz.i_tv.core.model.RadioShowDataModel
import uz.i_tv.player.R

class RadioNotificationService : Service() {

    private lateinit var notificationManager: NotificationManagerCompat
    private var currentRadioData: RadioShowDataModel? = null
    /**
     * FLAG_IMMUTABLE exists only from API 23 on, so older devices get FLAG_UPDATE_CURRENT alone;
     * on newer ones the pending intents cannot be changed by whoever sends them.
     */
    private val pendingIntentFlags =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

    /**
     * Registers the channel that buildNotification refers to by the same id string; it is called
     * only from API 26 on, since NotificationChannel does not exist before that.
     */
    private fun createNotificationChannel(
        notificationManager: NotificationManagerCompat,
    ) {
        val channelId = "channel-radio"
        val channelName = "Radio"
        val channel = NotificationChannel(
            channelId, channelName, NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(
            channel
        )
    }


    /**
     * Ongoing plus no auto-cancel keeps the notification from being swiped away or removed on tap.
     * The Pause button delivers action_pause back to onStartCommand of this same service.
     */
    private fun buildNotification(currentRadio: RadioShowDataModel): NotificationCompat.Builder {

        val intentPause = Intent(this, RadioNotificationService::class.java)
        intentPause.action = "action_pause"
        val pendingPause = PendingIntent.getService(this, 1, intentPause, pendingIntentFlags)


        val intentNext = Intent(this, RadioNotificationService::class.java)
        intentNext.action = "action_next"
        val pendingNext = PendingIntent.getService(this, 1, intentNext, pendingIntentFlags)

        val builder = NotificationCompat.Builder(this, "channel-radio")
            .setAutoCancel(false)
            .setOngoing(true)
            .setCustomContentView(
                createRemoteViews(
                    currentRadio
                )
            )
            .setColor(ContextCompat.getColor(this, R.color.red))
            .setSmallIcon(R.drawable.ic_sthumb_radio_progress)
            .addAction(R.drawable.ic_pause_radio, "Pause", pendingPause)

        return builder
    }

    @SuppressLint("RemoteViewLayout")
    private fun createRemoteViews(
        currentRadio: RadioShowDataModel
    ): RemoteViews {
        // The layout is resolved under this package name, so it must be the package that owns
        // R.layout.radio_player_notification.
        val notifView = RemoteViews("uz.i_tv.player", R.layout.radio_player_notification)
        notifView.setTextViewText(
            R.id.name_tv,
            currentRadio.radioTitle
        )
        // The second text field shows the numeric radio id converted to text.
        notifView.setTextViewText(
            R.id.radioFm_tv,
            currentRadio.radioId.toString()
        )


        // The poster string is parsed into a Uri without any checking before it is handed to the
        // image view.
        notifView.setImageViewUri(
            R.id.notif_image_push,
            Uri.parse(currentRadio.files.posterUrl)
        )

        return notifView
    }

    /**
     * Binding is not offered, so clients drive the service only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun showForegroundNotification(
        currentRadio: RadioShowDataModel
    ) {

        // This runs on every show; registering a channel id that already exists leaves that
        // channel as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                notificationManager
            )
        }
        val notification = buildNotification(
            currentRadio
        )
            .build()
        // Id 123 is reused by the notify call in onStartCommand, so that post replaces this
        // notification instead of adding a second one.
        startForeground(123, notification)
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager = NotificationManagerCompat.from(this)
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {

        // A null intent skips all handling and just returns the default start mode.
        if (intent != null) {
            when (intent.action) {
                "action_prev" -> {
                    return super.onStartCommand(intent, flags, startId)
                }

                "action_next" -> {
                    return super.onStartCommand(intent, flags, startId)
                }

                "action_pause" -> {
                    // Clears every notification posted through this manager, then asks the service
                    // to stop itself.
                    notificationManager.cancelAll()
                    stopSelf()
                    return super.onStartCommand(intent, flags, startId)
                }
            }

            // Reached for any other action or no action at all; the cast to a non-null type needs
            // the radio_data extra to be present.
            currentRadioData = intent.extras?.getSerializable("radio_data") as RadioShowDataModel
            try {
                showForegroundNotification(currentRadioData!!)
                notificationManager.notify(
                    123,
                    buildNotification(currentRadioData!!).build()
                )
            } catch (_: Exception) {
            }

        }

        return super.onStartCommand(intent, flags, startId)
    }
}
