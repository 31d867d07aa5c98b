/*
 * Plays the tracks of an Album playlist through a single MediaPlayer in a bound service, keeping
 * audio focus, phone call state and a media notification in step with playback. Clients bind
 * through LocalBinder and set a PlaybackListener. The listener gets track, preparing, buffering,
 * pause and resume events, plus progress once a second. startPlayback builds a player for
 * currentTrack and prepares it asynchronously; onPrepared then starts it and the run loop posts
 * progress through handler. Notification buttons send action intents back to onStartCommand, which
 * routes them to transportControls when that is set on Lollipop and later, or else to this
 * service's own pause, resume, skip and stop methods. resumeOnFocus is shared by the focus, call
 * and play/pause paths and decides whether playback comes back.
 */
package uz.i_tv.player.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bumptech.glide.Glide;

import java.io.IOException;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

import uz.i_tv.player.R;
import uz.itv.core.utils.AppPrefs;
import uz.itv.core.model.Album;
import uz.itv.core.model.Track;

public class MediaPlayerService extends Service implements AudioManager.OnAudioFocusChangeListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener, Runnable {
    /**
     * Returned from onBind, so bound clients reach this instance through getService.
     */
    private final IBinder binder = new LocalBinder();
    /**
     * Millisecond position saved by pausePlayback when the player was playing, and used by
     * resumePlayback for its seek.
     */
    private int playbackPosition;
    private Album playlist;
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;
    /**
     * True while a ringing or active call holds playback, so CALL_STATE_IDLE resumes only what the
     * call paused.
     */
    private boolean pausedByCall = false;
    /**
     * Gets the playback callbacks; setListener ignores null, so it can replace the listener but
     * never clear it.
     */
    PlaybackListener listener;
    /**
     * Created in startMediaPlayer on the calling thread and dropped in stopPlayback; it reposts
     * run() every second.
     */
    Handler handler;

    private Track currentTrack;
    private MediaSessionCompat mediaSession;
    private MediaControllerCompat.TransportControls transportControls;
    /**
     * Set on the UI thread by setAlbumArt, and used as the notification's large icon in place of
     * the placeholder.
     */
    private Bitmap albumArt;

    public MediaSessionCompat.Callback getMediaCallback() {
        return mediaCallback;
    }

    MediaSessionCompat.Callback mediaCallback;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        // The receivers and the call listener are registered once per service instance and removed
        // in onDestroy. audioManager is set here before any startPlayback asks for focus.
        super.onCreate();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        setupPhoneListener();
        registerNoisyReceiver();
        registerTrackReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without an action, including a null intent, are ignored by handleIntentAction.
        handleIntentAction(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    public Album getPlaylist() {
        return playlist;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        try {
            // Any exception here is printed so unbind still proceeds.
            if (mediaSession != null) {
                mediaSession.release();
            }
            cancelNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Stops the player, gives up audio focus, stops call state listening and unregisters both
        // receivers from onCreate, in that order.
        super.onDestroy();
        if (mediaPlayer != null) {
            stopPlayback();
        }
        abandonAudioFocus();
        if (phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        cancelNotification();
        unregisterReceiver(noisyReceiver);
        unregisterReceiver(trackChangeReceiver);
    }

    @Override
    public void run() {
        // The progress loop reports the current position and reposts itself every 1000 ms. It ends
        // once the listener or player is null, or when stopPlayback removes the pending callback;
        // startMediaPlayer creates handler before the first call.
        if (listener != null && mediaPlayer != null) {
            listener.onProgressChanged(mediaPlayer.getCurrentPosition());
            handler.postDelayed(this, 1000);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // False marks the info event as not handled.
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (listener != null) {
            listener.onBufferingChanged(percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Repeat mode 1 always advances. Mode 2 replays the same track by rebuilding the player.
        // Mode 0 advances unless the finished track is the last one; for example, with 5 tracks
        // and the current one at index 4 it stops there. Any other value does nothing.
        int repeatMode = AppPrefs.getRepeatMode(this);
        if (repeatMode == 1) {
            playNext();
        } else if (repeatMode == 2) {
            stopPlayback();
            startPlayback();
        } else {
            if (repeatMode == 0) {
                if (playlist.indexOf(playlist.getCurrentTrack()) != playlist.getTrackCount() - 1) {
                    playNext();
                }
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Only logs the error kind. Returning false makes MediaPlayer call onCompletion next, so
        // the repeat logic also runs after an error.
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                Log.d("MediaPlayer Error", "MEDIA ERROR SERVER DIED " + extra);
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                Log.d("MediaPlayer Error", "MEDIA ERROR NOT VALID FOR PROGRESSIVE PLAYBACK " + extra);
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                Log.d("MediaPlayer Error", "MEDIA ERROR UNKNOWN " + extra);
                break;
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Reached after prepareAsync finishes. startMediaPlayer already updates the notification;
        // the listener call and the second update happen only when a listener is set.
        startMediaPlayer();
        if (listener != null) {
            listener.onPrepared();
            updateNotification(PlaybackStatus.PLAYING);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // GAIN acts only when resumeOnFocus is set: a released player is rebuilt for currentTrack,
        // while a live one restarts at full volume, undoing the 0.1 duck. LOSS releases the player
        // but keeps resumeOnFocus, so a later GAIN rebuilds the track from its start.
        // LOSS_TRANSIENT pauses, and because pausePlayback clears resumeOnFocus, a GAIN after it
        // does not resume. CAN_DUCK lowers the volume to 10% and records whether the player was
        // playing.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (mediaPlayer == null && resumeOnFocus) {
                    startPlayback();
                }
                if (mediaPlayer != null && resumeOnFocus) {
                    mediaPlayer.start();
                    mediaPlayer.setVolume(1.0f, 1.0f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pausePlayback();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (mediaPlayer != null) {
                    resumeOnFocus = mediaPlayer.isPlaying();
                    mediaPlayer.setVolume(0.1f, 0.1f);
                } else {
                    resumeOnFocus = false;
                }
                break;
        }
    }

    public void setListener(PlaybackListener listener) {
        // A null argument keeps the current listener.
        if (listener != null) {
            this.listener = listener;
        }
    }

    private boolean abandonAudioFocus() {
        try {
            // Returns whether the request was granted. Any exception, for example while
            // audioManager is still null, is printed and reported as true; onDestroy ignores the
            // value.
            return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.abandonAudioFocus(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Throws away any existing player and builds a new one with this service as every listener. It
     * then asks for music focus, sets currentTrack's URL as the source, tells the listener about
     * the new track and that it is preparing, and starts the album art load. Playback starts
     * later, in onPrepared. currentTrack must be non-null here.
     */
    private void startPlayback() {
        if (mediaPlayer != null) {
            stopPlayback();
        }
        // stopPlayback nulls mediaPlayer, so a new player is built unless its stop or release
        // threw.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnInfoListener(this);
        }
        // The stream type is set before setDataSource and prepareAsync, since MediaPlayer only
        // honours it before preparing.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (audioManager != null) {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        try {
            mediaPlayer.setDataSource(currentTrack.getUrl());
            if (listener != null) {
                listener.onTrackChanged(currentTrack);
                listener.onPreparing();
            }
            loadAlbumArt(currentTrack.getImageUrl());
        } catch (IOException e) {
            // An IOException from setDataSource is printed, and prepareAsync is still tried below;
            // any failure there is discarded.
            e.printStackTrace();
        }
        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
        }
    }

    private void startMediaPlayer() {
        // Marks that a later focus gain or call end may resume playback.
        resumeOnFocus = true;
        // Starting only when not already playing keeps a second progress loop from starting; run()
        // posts progress at once and then every second.
        if (!mediaPlayer.isPlaying()) {
            playlist.setPlaying(true);
            mediaPlayer.start();
            if (handler == null) {
                handler = new Handler();
            }
            run();
        }
        updateNotification(PlaybackStatus.PLAYING);
    }

    /**
     * True when playback should come back after a focus gain or the end of a call. It is set by
     * start and resume, cleared by stop and pause, and restored by the call listener.
     */
    boolean resumeOnFocus = false;

    public void stopPlayback() {
        // Cleared even when there is no player.
        resumeOnFocus = false;
        if (mediaPlayer == null) {
            return;
        }
        try {
            // Releasing and nulling the player and removing the handler's callbacks end the
            // progress loop. A null playlist throws only after the player is already released, and
            // the exception is caught and printed.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            if (handler != null) {
                handler.removeCallbacks(this);
                handler = null;
            }
            playlist.setPlaying(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pausePlayback() {
        // Notifies the listener and redraws the notification even when nothing is playing. The
        // position is saved only if the player was playing, so resumePlayback seeks to the last
        // real pause point.
        resumeOnFocus = false;
        if (playlist != null) {
            playlist.setPlaying(false);
        }
        if (listener != null) {
            listener.onPaused();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playbackPosition = mediaPlayer.getCurrentPosition();

        }
        updateNotification(PlaybackStatus.PAUSED);
    }

    public void resumePlayback() {
        // With no player, for example after an audio focus loss, this only updates the flags, the
        // listener and the notification.
        resumeOnFocus = true;
        if (playlist != null) {
            playlist.setPlaying(true);
        }
        if (listener != null) {
            listener.onResumed();
        }
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            // Seeking before start restores the position saved by pausePlayback.
            mediaPlayer.seekTo(playbackPosition);
            mediaPlayer.start();
        }
        updateNotification(PlaybackStatus.PLAYING);
    }

    public void loadAlbumArt(final String url) {
        // Loads the image on a background executor and blocks that thread on get(). The result is
        // cast to Drawable and passed to setAlbumArt; a failure is printed and the previous art
        // stays.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Drawable drawable;
                try {
                    drawable = (Drawable) Glide.b(getApplicationContext())
                            .a(url)
                            .a(300, 300)
                            .get();
                    setAlbumArt(drawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setAlbumArt(final Drawable drawable) {
        // Runs on the UI thread, and the cast needs a BitmapDrawable. The notification is redrawn
        // with the new art in the state that matches the player, and not at all when there is no
        // player.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                albumArt = ((BitmapDrawable) drawable).getBitmap();
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        updateNotification(PlaybackStatus.PLAYING);
                    } else {
                        updateNotification(PlaybackStatus.PAUSED);
                    }
                }
            }
        }, 0L);
    }

    /**
     * Moves the playlist on from its current track, then rebuilds the player for the new
     * currentTrack and refreshes the session metadata; a null playlist does nothing.
     */
    public void playNext() {
        if (playlist == null) {
            return;
        }
        playlist.moveToNext(playlist.getCurrentTrack());
        currentTrack = playlist.getCurrentTrack();
        stopPlayback();
        startPlayback();
        updateMetadata();

    }

    /**
     * Same as playNext but moves back one track.
     */
    public void playPrevious() {
        if (playlist == null) {
            return;
        }
        playlist.moveToPrevious(playlist.getCurrentTrack());
        currentTrack = playlist.getCurrentTrack();
        stopPlayback();
        startPlayback();
        updateMetadata();
    }

    /**
     * Pauses on ACTION_AUDIO_BECOMING_NOISY, for example when headphones are unplugged.
     */
    private BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pausePlayback();
        }
    };

    private void registerNoisyReceiver() {
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(noisyReceiver, filter);
    }

    private void setupPhoneListener() {
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        if (mediaPlayer != null) {
                            // Resumes only if a call was what held playback and the player had
                            // been running before the call.
                            if (pausedByCall) {
                                pausedByCall = false;
                                if (resumeOnFocus) {
                                    resumePlayback();
                                }
                            }
                        }
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                    case TelephonyManager.CALL_STATE_RINGING:
                        if (mediaPlayer != null) {
                            // While a call already holds playback, the earlier resume decision is
                            // kept instead of reading isPlaying, which is false once paused.
                            // pausePlayback clears resumeOnFocus, so it is restored afterwards.
                            // For example, playing, then RINGING, then OFFHOOK keeps it true, and
                            // IDLE resumes.
                            boolean wasPlaying = pausedByCall ? resumeOnFocus : mediaPlayer.isPlaying();
                            pausePlayback();
                            resumeOnFocus = wasPlaying;
                            pausedByCall = true;
                        }
                        break;
                }
            }
        };
        // Any Throwable from listen is swallowed, and calls then no longer pause playback.
        try {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Throwable ignore) {
        }
    }

    private void updateMetadata() {
        // The session gets the artist, album and title of the current track with the placeholder
        // image as its art, not the loaded albumArt. Nothing is published without a track or a
        // session.
        Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.track_placeholder);
        if (currentTrack == null) {
            return;
        }
        if (mediaSession == null) {
            return;
        }
        mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, image)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, currentTrack.getArtist())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, currentTrack.getAlbum())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentTrack.getTitle()).build());
    }

    private void updateNotification(PlaybackStatus playing) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Shows nothing before Jelly Bean or without a current track. On Oreo and later the
        // low-importance channel is created on each call, with the same id the builder uses below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && currentTrack != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String id = "uz.i_tv.player.music";
                String description = "iTV Music Player";
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel channel = new NotificationChannel(id, description, importance);
                channel.setShowBadge(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            int notificationAction = R.drawable.ic_music_pause;
            PendingIntent playPauseAction = null;
            //Build a new notification according to the current state of the player
            if (playing == PlaybackStatus.PLAYING) {
                playPauseAction = buildActionIntent(1);
            } else if (playing == PlaybackStatus.PAUSED) {
                notificationAction = R.drawable.ic_music_play;
                playPauseAction = buildActionIntent(0);
            }

            // Create a new Notification
            boolean ongoing = playing == PlaybackStatus.PLAYING;
            // Falls back to the placeholder until setAlbumArt has stored albumArt.
            Bitmap placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.track_placeholder);
            placeholder = albumArt != null ? albumArt : placeholder;
            MediaSessionCompat.Token token = null;
            if (mediaSession != null) token = mediaSession.getSessionToken();
            // The second setStyle replaces the empty first one, and the token is null without a
            // session. Actions are added as previous, play/pause, next, stop, so compact view
            // indices 0, 1 and 2 show previous, play/pause and next. The notification is ongoing
            // only while playing.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "uz.i_tv.player.music")
                    .setShowWhen(false) // Set the Notification style
                    .setStyle(new NotificationCompat.Style() {
                    })
                    .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle()
                            .setMediaSession(token)
                            .setShowCancelButton(true)
                            .setShowActionsInCompactView(0, 1, 2))
                    .setColor(getResources().getColor(R.color.theme_color_grey))// Set the Notification color
                    .setLargeIcon(placeholder) // Set the large and small icons
                    .setSmallIcon(R.drawable.logo_black_white_small) // Set Notification content information
                    .setContentText(currentTrack.getArtist())
                    .setContentTitle(currentTrack.getAlbum())
                    .setContentInfo(currentTrack.getTitle()) // Add playback actions
                    .setOngoing(ongoing)
                    .addAction(R.drawable.ic_music_prev, "previous", buildActionIntent(3))
                    .addAction(notificationAction, "pausePlayer", playPauseAction)
                    .addAction(R.drawable.ic_music_next, "next", buildActionIntent(2))
                    .addAction(R.drawable.ic_close, "stop", buildActionIntent(4));
            if (notificationManager != null) {
                // The fixed id 101 makes each call replace the previous notification, and
                // cancelNotification removes it by the same id.
                notificationManager.notify(101, notificationBuilder.build());
            }
        }
    }

    /**
     * Maps action codes 0 play, 1 pause, 2 next, 3 previous and 4 stop to intents aimed at this
     * service. The code is also the request code, so the five PendingIntents stay distinct; any
     * other code returns null.
     */
    private PendingIntent buildActionIntent(int action) {
        Intent intent = new Intent(this, MediaPlayerService.class);
        switch (action) {
            case 2:
                intent.setAction("uz.i_tv.player.ACTION_NEXT");
                return PendingIntent.getService(this, action, intent, 0);
            case 3:
                intent.setAction("uz.i_tv.player.ACTION_PREVIOUS");
                return PendingIntent.getService(this, action, intent, 0);
            case 4:
                intent.setAction("uz.i_tv.player.ACTION_STOP");
                return PendingIntent.getService(this, action, intent, 0);
            case 0:
                intent.setAction("uz.i_tv.player.ACTION_PLAY");
                return PendingIntent.getService(this, action, intent, 0);
            case 1:
                intent.setAction("uz.i_tv.player.ACTION_PAUSE");
                return PendingIntent.getService(this, action, intent, 0);
            default:
                break;
        }
        return null;
    }

    private void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(101);
        }
    }

    private void handleIntentAction(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // Actions match ignoring case. They go through the media session controls when
        // transportControls exists on Lollipop and later, and otherwise straight to this service's
        // methods; unknown actions do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && transportControls != null) {
            if (action.equalsIgnoreCase("uz.i_tv.player.ACTION_PLAY")) {
                transportControls.play();
            } else if (action.equalsIgnoreCase("uz.i_tv.player.ACTION_PAUSE")) {
                transportControls.pause();
            } else if (action.equalsIgnoreCase("uz.i_tv.player.ACTION_NEXT")) {
                transportControls.skipToNext();
            } else if (action.equalsIgnoreCase("uz.i_tv.player.ACTION_PREVIOUS")) {
                transportControls.skipToPrevious();
            } else if (action.equalsIgnoreCase("uz.i_tv.player.ACTION_STOP")) {
                cancelNotification();
                transportControls.stop();
            }
        } else {
            if (action.equalsIgnoreCase("uz.i_tv.player.ACTION_PLAY")) {
                resumePlayback();
            } else if (action.equalsIgnoreCase("uz.i_tv.player.ACTION_PAUSE")) {
                pausePlayback();
            } else if (action.equalsIgnoreCase("uz.i_tv.player.ACTION_NEXT")) {
                playNext();
            } else if (action.equalsIgnoreCase("uz.i_tv.player.ACTION_PREVIOUS")) {
                playPrevious();
            } else if (action.equalsIgnoreCase("uz.i_tv.player.ACTION_STOP")) {
                stopPlayback();
                cancelNotification();
            }
        }
    }

    private BroadcastReceiver trackChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The playlist's current track is taken only when its index lies in 0 to count minus
            // 1. For example, with count 3 an index of 3 keeps the old currentTrack, which is then
            // restarted.
            if (playlist != null && playlist.indexOf(playlist.getCurrentTrack()) != -1
                    && playlist.getTrackCount() != -1
                    && playlist.indexOf(playlist.getCurrentTrack()) < playlist.getTrackCount()) {
                currentTrack = playlist.getCurrentTrack();
            }
            // The player is always rebuilt, and the metadata and notification refreshed, whether
            // or not currentTrack changed.
            stopPlayback();
            startPlayback();
            updateMetadata();
            updateNotification(PlaybackStatus.PLAYING);
        }
    };

    /**
     * getService hands bound clients in the same process this service instance.
     */
    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    private void registerTrackReceiver() {
        IntentFilter filter = new IntentFilter();
        registerReceiver(trackChangeReceiver, filter);
    }
}
