package uz.i_tv.player.ui.radio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import uz.i_tv.player.R

class TestService : Service() {
    private lateinit var player: MediaPlayer
    private val channelId: String = "uz.i_tv.player_radio"


    private fun buildNotification(): Notification {
        return NotificationCompat.Builder(this, channelId)
            .setContentTitle("TestService")
            .setContentText("Service is running")
            .setSmallIcon(R.drawable.itv_logo_green)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.banner_logo_itv))
            .setOngoing(true)
            .setColor(ContextCompat.getColor(this, R.color.greenItv))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setCategory(Notification.CATEGORY_SERVICE)
            .addAction(
                R.drawable.lb_ic_stop,
                "Stop",
                null
            )
            .build()
    }

    private fun createNotificationChannel() {
        // NotificationChannel exists only on Android O and later. Older versions skip the channel
        // and rely on the builder's priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "TestServiceChannel",
                NotificationManager.IMPORTANCE_LOW
            )
            channel.description = "Channel for TestService"
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player.stop()
    }

    override fun onBind(intent: Intent?): IBinder? = null
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The stream URL is read from the "RADIO_URL" extra of the start intent. A further start, e.g.
        // for another station, releases the previous player first so only one stream plays.
        if (::player.isInitialized) player.release()
        player = MediaPlayer.create(this, Uri.parse(intent?.getStringExtra("RADIO_URL")))
        player.start()
        // On O and later the channel must exist before startForeground posts a notification on it.
        // Re-creating a channel with the same id does not make a second one.
        createNotificationChannel()
        startForeground(1, buildNotification())
        // START_REDELIVER_INTENT asks the system to recreate the service after it is killed and to
        // deliver the start intent again, so a restart still carries the stream URL.
        return START_REDELIVER_INTENT
    }

}
