/*
 * Plays one album's music by attaching to the app's shared player service and relaying its
 * playback events to a local listener list. On resume it binds the service, makes itself the
 * service's listener, loads the album poster, replays the current track if one is already playing,
 * and asks the favorite presenter for album details; on pause it detaches again. Play, pause, next
 * and previous go through the service's media-session callback when the service provides one, and
 * through direct service methods otherwise. The album field is dereferenced without a null check
 * in onResume and onCreateOptionsMenu, so it must be set before either runs.
 */
package uz.i_tv.player.mobile.activities;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

import uz.i_tv.player.R;
import uz.i_tv.player.core.MobileApp;
import uz.i_tv.player.mobile.helpers.ConnectButtonPresenter;
import uz.i_tv.player.mobile.helpers.PosterLoader;
import uz.i_tv.player.utils.MediaPlayerService;
import uz.i_tv.player.utils.PlaybackControls;
import uz.i_tv.player.utils.PlaybackListener;
import uz.itv.core.mvp.album.FavoritePresenter;
import uz.itv.core.utils.AppPrefs;
import uz.i_tv.core_old.model.Album;
import uz.i_tv.core_old.model.Track;

public class MusicPlayerActivity extends AppCompatActivity implements PlaybackControls, PlaybackListener {

    RelativeLayout rootLayout;

    ImageView posterView;

    Album album;

    FavoritePresenter favoritePresenter;

    private MenuItem favMenuItem;
    /**
     * Fetched lazily by initMediaCallback and kept once non-null; it is never cleared, so the
     * first callback obtained is reused for the life of the activity.
     */
    private MediaSessionCompat.Callback mediaCallback;
    private MediaPlayerService playerService;
    /**
     * Targets for every relayed playback event; null entries are skipped when relaying, and the
     * list is replaced with a new empty one on each onResume.
     */
    private ArrayList<PlaybackListener> listeners;
    private ConnectButtonPresenter connectPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
    }

    /**
     * Asks the presenter to load the favorite state by album id, doing nothing while either the
     * presenter or the album is missing.
     */
    void refreshFavorite() {
        if (favoritePresenter != null && album != null)
            favoritePresenter.loadFavorite(album.getId());
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Binding comes first so the current-track check below can see the service.
        bindPlayerService();

        listeners = new ArrayList<>();

        // The album's poster key is handed to PosterLoader together with the root layout and
        // poster view, so those view fields must already be bound.
        openSearch(album.getPoster());

        // If the service already has a current item, onTrackChanged is replayed so listeners show
        // that track at once instead of waiting for the next change.
        if (playerService != null && playerService.getPlayer() != null &&
                playerService.getPlayer().getCurrentItem() != null) {
            onTrackChanged(playerService.getPlayer().getCurrentItem().getTrack());
        }

        loadAlbumDetails();
    }

    void loadAlbumDetails() {
        if (favoritePresenter != null)
            favoritePresenter.loadAlbum(album);
    }

    @Override
    protected void onPause() {
        // Detaching stops the service from calling into a paused screen; bindPlayerService
        // attaches it again on the next onResume.
        if (playerService != null)
            playerService.setListener(null);
        super.onPause();
    }

    /**
     * Each playback callback below follows the same pattern: skip when the list is null, skip null
     * entries, and forward the arguments unchanged.
     */
    @Override
    public void onPlaybackStarted() {
        if (listeners != null) for (PlaybackListener listener : listeners)
            if (listener != null) listener.onPlaybackStarted();
    }

    @Override
    public void onPlaybackPaused() {
        if (listeners != null) for (PlaybackListener listener : listeners)
            if (listener != null) listener.onPlaybackPaused();
    }

    @Override
    public void onPlaybackStopped() {
        if (listeners != null) for (PlaybackListener listener : listeners)
            if (listener != null) listener.onPlaybackStopped();
    }

    @Override
    public void onProgressChanged(int position) {
        if (listeners != null) for (PlaybackListener listener : listeners)
            if (listener != null) listener.onProgressChanged(position);
    }

    @Override
    public void onDurationChanged(int duration) {
        if (listeners != null) for (PlaybackListener listener : listeners)
            if (listener != null) listener.onDurationChanged(duration);
    }

    @Override
    public void onTrackFinished() {
        if (listeners != null) for (PlaybackListener listener : listeners)
            if (listener != null) listener.onTrackFinished();
    }

    @Override
    public void onTrackChanged(Track track) {
        if (listeners != null) for (PlaybackListener listener : listeners)
            if (listener != null) listener.onTrackChanged(track);
    }


    /**
     * Any exception is printed and swallowed; if the application returns a null service,
     * setListener throws, playerService stays null, and every later call falls through its null
     * check.
     */
    private void bindPlayerService() {
        try {
            playerService = ((MobileApp) getApplication()).getPlayerService();
            playerService.setListener(this);
            initMediaCallback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openSearch(String key) {
        new PosterLoader(this, rootLayout, posterView).load(key);
    }

    /**
     * Offline albums get no menu items but still return true; the connect button presenter is
     * created only for logged-in users, and the favorite item starts hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!album.isOffline()) {
            getMenuInflater().inflate(R.menu.menu_album_details, menu);
            favMenuItem = menu.findItem(R.id.action_fav);
            if (AppPrefs.isLoggedIn(this))
                connectPresenter = new ConnectButtonPresenter(this, menu.findItem(R.id.action_connect), null);

            favMenuItem.setVisible(false);
        }
        return true;
    }

    /**
     * Both the share and the favorite item call the presenter's performAction; the superclass
     * result is returned in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        else if (item.getItemId() == R.id.action_share) {
            if (favoritePresenter != null)
                favoritePresenter.performAction();
        } else if (item.getItemId() == R.id.action_fav) {
            if (favoritePresenter != null)
                favoritePresenter.performAction();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With at most one back-stack entry the activity finishes instead of popping, so the last
        // fragment is not removed; for example a count of 1 finishes, a count of 3 pops to 2.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1)
            finish();
        else getSupportFragmentManager().popBackStack();
    }

    /**
     * Retried on every transport command until the service yields a non-null callback.
     */
    void initMediaCallback() {
        if (mediaCallback == null && playerService != null)
            mediaCallback = playerService.getMediaCallback();
    }

    /**
     * Each transport command prefers the session callback, uses the matching service method only
     * when there is no callback, and is dropped silently when neither exists.
     */
    @Override
    public void pausePlayback() {
        initMediaCallback();

        if (mediaCallback != null)
            mediaCallback.onPause();
        else if (playerService != null)
            playerService.pausePlayback();
    }

    @Override
    public void startPlayback() {
        initMediaCallback();

        if (mediaCallback != null)
            mediaCallback.onPlay();
        else if (playerService != null)
            playerService.resumePlayback();
    }

    @Override
    public void skipToNext() {
        initMediaCallback();

        if (mediaCallback != null)
            mediaCallback.onSkipToNext();
        else if (playerService != null)
            playerService.playNext();
    }

    @Override
    public void skipToPrevious() {
        initMediaCallback();

        if (mediaCallback != null) mediaCallback.onSkipToPrevious();
        else if (playerService != null) playerService.playPrevious();
    }
}
