/*
 * Foreground service that plays a radio stream with ExoPlayer and shows a custom media
 * notification for it. A start intent carrying a RadioShowDataModel under "radio_data" prepares
 * the player, swaps the stream, rebuilds the MediaSession and calls startForeground. The
 * notification's Stop action and its custom play/pause buttons send "action_pause" back here,
 * which stops and releases the player and ends the service. The playing state is written to the
 * injected PlayerPreferences on start, pause and destroy. notificationManager is set in onCreate,
 * which runs before any command uses it.
 */
package uz.i_tv.core.utils

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import org.koin.android.ext.android.inject
import uz.i_tv.core.R
import uz.i_tv.core.model.RadioShowDataModel

class RadioNotificationService : Service() {
  /**
   * Created on the first playback and reused for later stations.
   */
  private var player: ExoPlayer? = null
  private var currentRadio: RadioShowDataModel? = null
  private var playing = false
  private lateinit var notificationManager: NotificationManagerCompat
  /**
   * Replaced on every playback; the isInitialized checks skip release before the first playback.
   */
  private lateinit var mediaSession: MediaSessionCompat
  private var mediaController: MediaControllerCompat.TransportControls? = null
  private val binder = LocalBinder()
  /**
   * Koin lazy injection, resolved on the first getPlaybackState call.
   */
  private val playbackStateLazy: Lazy<PlayerPreferences> = inject()
  /**
   * FLAG_IMMUTABLE exists only from API 23 (M). FLAG_UPDATE_CURRENT lets a re-created
   * PendingIntent update the extras of an existing one.
   */
  private val pendingIntentFlags =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    else PendingIntent.FLAG_UPDATE_CURRENT
  /**
   * Returns null, so clients cannot bind; the service is driven only through start commands.
   */
  override fun onBind(intent: Intent?): IBinder? {
    return null
  }

  /**
   * Marked NewApi because NotificationChannel needs API 26, and the only caller checks SDK_INT >=
   * O first. The id must match the one buildNotification uses. Sound and vibration are turned off
   * for this high-importance channel.
   */
  @SuppressLint("NewApi")
  private fun createChannel(notificationManager: NotificationManagerCompat) {
    val name = "Radio"
    val id = "channel-radio"
    val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH).apply {
      enableVibration(false)
      setSound(null, null)
    }
    notificationManager.createNotificationChannel(channel)
  }

  /**
   * Builds an ongoing media notification on "channel-radio"; setOnlyAlertOnce stops re-posts from
   * alerting again. MediaStyle reads mediaSession's token, so startPlayback must have created the
   * session first. Action 0, the Stop button, is the one kept in compact view.
   */
  private fun buildNotification(current: RadioShowDataModel): NotificationCompat.Builder {
    val icon = ContextCompat.getDrawable(this@RadioNotificationService, R.drawable.ic_radio)

    return NotificationCompat.Builder(this@RadioNotificationService, "channel-radio")
      .setAutoCancel(false)
      .setOngoing(true)
      .setOnlyAlertOnce(true)
      .setContentTitle(current.radioTitle)
      .setPriority(NotificationCompat.PRIORITY_MAX)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .setCustomContentView(buildCollapsedViews(current))
      .setCustomBigContentView(buildExpandedViews(current))
      .setCustomHeadsUpContentView(buildExpandedViews(current))
      .setLargeIcon(icon?.toBitmap())
      .setSmallIcon(R.drawable.ic_play_button)
      .setColor(
        ContextCompat.getColor(
          this@RadioNotificationService,
          R.color.white
        )
      )
      .setColorized(true)
      .setProgress(100, 0, false)
      .setContentIntent(createContentIntent())
      .addAction(
        R.drawable.ic_stop,
        "Stop",
        createPauseIntent(),
      )
      .setStyle(
        androidx.media.app.NotificationCompat.MediaStyle()
          .setMediaSession(mediaSession.sessionToken)
          .setShowActionsInCompactView(0)
          .setShowCancelButton(false)
      )
  }
  /**
   * Request code 1 keeps this intent separate from the content intent, which uses code 0. It
   * delivers action_pause back to onStartCommand.
   */
  private fun createPauseIntent(): PendingIntent {
    val intent = Intent(this, RadioNotificationService::class.java).apply {
      action = "action_pause"
    }
    return PendingIntent.getService(this, 1, intent, pendingIntentFlags)
  }

  @SuppressLint("RemoteViewLayout")
  private fun buildCollapsedViews(current: RadioShowDataModel): RemoteViews {
    // The layout is resolved against the fixed package name given here, not this service's
    // context.
    return RemoteViews("uz.i_tv.player", R.layout.notification_media_compact).apply {
      setTextViewText(R.id.titleTextView, current.radioTitle)
      setOnClickPendingIntent(R.id.playPauseButton, null)
      // The play/pause and expand buttons reuse the same pause and content intents as the
      // notification's action and body.
      setOnClickPendingIntent(R.id.playPauseButton, createPauseIntent())
      setOnClickPendingIntent(R.id.expandButton, null)
      setOnClickPendingIntent(R.id.expandButton, createContentIntent())
    }
  }

  @SuppressLint("RemoteViewLayout")
  private fun buildExpandedViews(current: RadioShowDataModel): RemoteViews {
    return RemoteViews("uz.i_tv.player", R.layout.notification_media_expanded).apply {
      setTextViewText(R.id.titleTextView, current.radioTitle)
      // This expanded view is also used for heads-up display, and it is the only one that shows
      // the poster art.
      setImageViewUri(R.id.artImageView, current.files.posterUrl.let { Uri.parse(it) })
      setOnClickPendingIntent(R.id.playPauseButton, null)
      setOnClickPendingIntent(R.id.playPauseButton, createPauseIntent())
      setOnClickPendingIntent(R.id.expandButton, null)
      setOnClickPendingIntent(R.id.expandButton, createContentIntent())
    }
  }


  private fun createContentIntent(): PendingIntent {
    // The activity class is looked up by name at runtime, so a missing class throws
    // ClassNotFoundException. CLEAR_TOP with SINGLE_TOP reuses an existing RadioActivity instead
    // of stacking a new one.
    val openUI = Intent(this, Class.forName("uz.i_tv.player.ui.radio.RadioActivity")).apply {
      flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
    return PendingIntent.getActivity(this, 0, openUI, pendingIntentFlags)
  }

  /**
   * A null intent does nothing. Any action other than pause, next or prev, including none, is
   * treated as a play request.
   */
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    if (intent != null) {
      when (intent.action) {
        "action_pause" -> {
          // onDestroy, reached through stopService, repeats the release, the preference update and
          // the cancelAll.
          player?.stop()
          player?.release()
          playing = false
          notificationManager.cancelAll()
          stopService(Intent(this, RadioNotificationService::class.java))
          getPlaybackState().setRadioPlaying(false)
          return super.onStartCommand(intent, flags, startId)
        }

        "action_next" -> {}
        "action_prev" -> {}
        else -> {
          val bundle = intent.extras
          // The cast is non-null and comes before the try, so play intents must carry a
          // RadioShowDataModel extra.
          val next = bundle?.getSerializable("radio_data") as RadioShowDataModel
          currentRadio = next
          // A failure while starting playback or posting stops the service; its onDestroy releases the
          // player and clears the playing flag.
          try {
            startPlayback(next)
            // Uses id 123, the same id as startForeground, so it updates that notification rather
            // than adding another.
            notificationManager.notify(
              123,
              buildNotification(currentRadio!!).build(),
            )
          } catch (_: Exception) {
            stopSelf()
          }
        }
      }

    }

    return super.onStartCommand(intent, flags, startId)
  }

  /**
   * Order matters: the media item is set first, then the session that buildNotification's
   * MediaStyle reads, then the channel, and then startForeground.
   */
  private fun startPlayback(current: RadioShowDataModel) {
    if (player == null) {
      player = ExoPlayer.Builder(this).build()
      player?.prepare()
    } else {
      player?.prepare()
    }
    // Clears the old station so the new stream URL becomes the only item; setPlayWhenReady then
    // starts it once it is buffered.
    player?.removeMediaItem(0)
    player?.setMediaItem(MediaItem.fromUri(current.files.streamUrl))
    player?.setPlayWhenReady(true)
    playing = true
    getPlaybackState().setRadioPlaying(true)
    // Releases the previous session before replacing it, so only one session stays open at a time.
    if (::mediaSession.isInitialized) mediaSession.release()
    mediaSession = MediaSessionCompat(this, "RadioPlayer").apply {
      setActive(true)
      mediaController = controller.transportControls
      setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
      setMetadata(
        MediaMetadataCompat.Builder()
          .putString(
            MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
            Uri.parse(current.files.posterUrl).toString()
          )
          .putString(MediaMetadataCompat.METADATA_KEY_TITLE, current.radioTitle)
          .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, current.radioNumber).build()
      )
    }
    // Channels exist only from API 26.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createChannel(notificationManager)
    startForeground(123, buildNotification(current).build())
  }

  fun getPlaybackState(): PlayerPreferences {
    return playbackStateLazy.value
  }

  inner class LocalBinder : Binder()

  /**
   * Runs before any onStartCommand, so the manager is ready for startPlayback and the pause
   * handler.
   */
  override fun onCreate() {
    super.onCreate()
    notificationManager = NotificationManagerCompat.from(this)
  }

  /**
   * Releases the player and session, clears notifications and stores the playing flag as false.
   */
  override fun onDestroy() {
    super.onDestroy()
    player?.release()
    playing = false
    getPlaybackState().setRadioPlaying(false)
    if (::mediaSession.isInitialized) mediaSession.release()
    notificationManager.cancelAll()
  }
}
