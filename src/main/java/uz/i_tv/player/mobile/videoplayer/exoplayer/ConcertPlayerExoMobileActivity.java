/*
 * Plays a playlist of concert clips with next and previous navigation, a favorite toggle and saved
 * watch progress. onCreate builds a WatchHistoryTracker and a FavoritesManager for moduleId and
 * registers this activity as the favorites listener. showConcert asks the manager whether a clip
 * is a favorite and plays its stream URL. The manager's callbacks keep the favorite flag and the
 * button icon in step. concertWrapper holds the current clip, which previous and next move before
 * it is shown again.
 */
package uz.i_tv.player.mobile.videoplayer.exoplayer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import uz.i_tv.player.R;
import uz.itv.core.feature.favorites.FavoritesContract;
import uz.itv.core.feature.favorites.FavoritesManager;
import uz.itv.core.feature.history.WatchHistoryTracker;
import uz.itv.core.model.ClipPlaylist;
import uz.itv.core.model.SearchClip;

public class ConcertPlayerExoMobileActivity extends BaseExoPlayer implements FavoritesContract.FavoritesListener {

    /**
     * Playlist with a current clip; it must be set before bindDrawerFragment or onPause run.
     */
    ClipPlaylist concertWrapper;

    /**
     * Module id passed to both the tracker and the favorites manager; it is 0 unless supplied.
     */
    int moduleId;

    ImageButton favoriteButton;

    int favoriteOnIcon = R.drawable.ic_favorites_on;
    int favoriteOffIcon = R.drawable.ic_favorites_off;

    /**
     * Last favorite state reported by the manager's callbacks; initGestures reads it to choose
     * between adding and removing.
     */
    private boolean favorite;

    private FavoritesManager favoritesManager;
    private WatchHistoryTracker tracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        tracker = new WatchHistoryTracker(getApplicationContext(), moduleId);
        favoritesManager = new FavoritesManager(this, moduleId);
        favoritesManager.setListener(this);
    }

    void bindDrawerFragment() {
        hideSystemUi();
        // With a single clip there is nowhere to move, so both navigation buttons are hidden.
        if(concertWrapper.getClips().size() < 2) {
            nextButton.setVisibility(View.GONE);
            prevButton.setVisibility(View.GONE);
        }
        setupControls();
        showConcert(concertWrapper.getCurrent());
    }

    @Override
    protected void onPause() {
        // Progress for the current clip is saved on every pause using the player position divided
        // by 1000, so 95000 ms is stored as 95.
        if (tracker != null) {
            // playback position is stored in seconds
            tracker.saveProgress(concertWrapper.getCurrent().getId(), concertWrapper.getCurrent().getId(), (videoPlayer.getCurrentPosition() / 1000));
        }
        super.onPause();
    }

    void showTitle(String source, String title) {
        if (videoPlayer != null) {
            videoPlayer.play(source);
            titleText.setText(title);
        }
    }

    @Override
    void playPrevious() {
        concertWrapper.previous();
        showConcert(concertWrapper.getCurrent());
    }

    @Override
    void playNext() {
        concertWrapper.next();
        showConcert(concertWrapper.getCurrent());
    }

    /**
     * Toggles the current clip's favorite state: a known favorite is removed, otherwise it is
     * added. The flag and the icon change only when onFavoriteAdded or onFavoriteRemoved reports
     * success.
     */
    void initGestures() {
        if (favoritesManager != null) {
            if (favorite) {
                favoritesManager.removeFavorite(concertWrapper.getCurrent().getId());
            } else {
                favoritesManager.addFavorite(concertWrapper.getCurrent().getId());
            }
        }
    }

    public void showConcert(SearchClip searchClip) {
        // Only the manager's callback sets the icon; this call just asks about the clip about to
        // be shown.
        if (favoritesManager != null && searchClip != null) {
            favoritesManager.checkFavorite(searchClip.getId());
        }

        if (searchClip != null) {
            showTitle(searchClip.getStream().getUrl(), searchClip.getTitle());
        }
    }

    public void showFavoriteIcon() {
        if (favoriteButton != null) {
            // Both icon setters also make the button visible, so it keeps its layout visibility
            // until the first result arrives.
            favoriteButton.setImageDrawable(getResources().getDrawable(favoriteOnIcon));
            favoriteButton.setVisibility(View.VISIBLE);
        }
    }

    public void showUnfavoriteIcon() {
        if (favoriteButton != null) {
            favoriteButton.setImageDrawable(getResources().getDrawable(favoriteOffIcon));
            favoriteButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFavoriteAdded(boolean isFavorite) {
        // A false result leaves both the flag and the icon unchanged.
        if (isFavorite) {
            favorite = true;
            showFavoriteIcon();
        }
    }

    @Override
    public void onFavoriteChecked(boolean isFavorite) {
        favorite = isFavorite;
        if (favorite) {
            showFavoriteIcon();
        } else {
            showUnfavoriteIcon();
        }
    }

    @Override
    public void onFavoriteRemoved(boolean isFavorite) {
        // As with adding, a false result changes nothing.
        if (isFavorite) {
            favorite = false;
            showUnfavoriteIcon();
        }
    }

    @Override
    public void onFavoriteError(String message) {

    }

}
