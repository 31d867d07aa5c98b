/*
 * Plays a queue of clips on top of BaseExoPlayer, adding next and previous navigation, favorite
 * toggling and saving watch progress on pause. onCreate builds the watch tracker and favorites
 * manager from moduleId, so moduleId must already be set when it runs. initClipPlayer then
 * configures the controls and loads the current clip. Each clip change asks the favorites manager
 * for that clip's status, and the manager's callbacks update the favorite flag and the button
 * icon.
 */
package uz.i_tv.player.mobile.videoplayer.exoplayer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import uz.i_tv.player.R;
import uz.itv.core.features.favorites.FavoritesContract;
import uz.itv.core.features.favorites.FavoritesManager;
import uz.itv.core.features.history.WatchHistoryTracker;
import uz.itv.core.model.ClipInfo;
import uz.itv.core.model.ClipQueue;

public class ClipPlayerExoMobileActivity extends BaseExoPlayer
        implements FavoritesContract.FavoritesListener {

    ClipQueue clipWrapper;
    int moduleId;


    ImageButton ctrlFavButton;

    private FavoritesManager favoritesManager;


    int favOnIcon = R.drawable.ic_favorites_on;
    int favOffIcon = R.drawable.ic_favorites_off;
    private boolean favorite;
    private WatchHistoryTracker watchTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Crashlytics crashlytics = new Crashlytics();
        // Crash reporting starts only after the base onCreate has finished.
        Fabric.with(this, crashlytics);

        watchTracker = new WatchHistoryTracker(
                getApplicationContext(), moduleId);
        favoritesManager = new FavoritesManager(this, moduleId);
        favoritesManager.setListener(this);
    }

    /**
     * With fewer than two clips, the next and previous buttons are hidden. setupControls must come
     * before onClipChanged so videoPlayer exists when setSource is called.
     */
    void initClipPlayer() {
        hideSystemUi();
        if (clipWrapper.getClips().size() < 2) {
            ctrlNextBtn.setVisibility(View.GONE);
            ctrlPrevBtn.setVisibility(View.GONE);
        }
        setupControls();
        onClipChanged(clipWrapper.getCurrentClip());
    }

    @Override
    protected void onPause() {
        // Progress is saved before the base pause. The position is converted to whole seconds, so
        // 125400 ms becomes 125, and the current clip's id fills both id arguments.
        if (watchTracker != null) {
            watchTracker.saveProgress(
                    clipWrapper.getCurrentClip().getId(),
                    clipWrapper.getCurrentClip().getId(),
                    videoPlayer.getCurrentPosition() / 1000);
        }
        super.onPause();
    }


    /**
     * If no player exists, neither the source nor the title is updated.
     */
    void showTitleAndUrl(String url, String title) {
        if (videoPlayer != null) {
            videoPlayer.setSource(url);
            tvTitle.setText(title);
        }
    }

    @Override
    void playPrevious() {
        // Moves the queue first, then reloads whatever clip it now points to.
        clipWrapper.previous();
        onClipChanged(clipWrapper.getCurrentClip());
    }

    @Override
    void playNext() {
        clipWrapper.next();
        onClipChanged(clipWrapper.getCurrentClip());
    }

    /**
     * Chooses add or remove from the last known status. The favorite flag changes only when the
     * manager confirms through onFavoriteAdded or onFavoriteRemoved.
     */
    void toggleFavorite() {
        if (favoritesManager != null){
            if (favorite){
                favoritesManager.removeFavorite(clipWrapper.getCurrentClip().getId());
            } else {
                favoritesManager.addFavorite(clipWrapper.getCurrentClip().getId());
            }
        }
    }

    /**
     * The favorite check is made for the given clip, but the source is loaded only if the queue's
     * current clip is non-null.
     */
    public void onClipChanged(ClipInfo clipItem) {

        if (favoritesManager != null) {
            favoritesManager.checkFavorite(clipItem.getId());
        }

        if ((clipWrapper.getCurrentClip()) != null) {
            showTitleAndUrl(clipItem.getSource().getUrl(), clipItem.getTitle());
        }

    }




    /**
     * Both icon methods also make the button visible, so it appears after the first status result.
     */
    public void showFavOnIcon(){
        if (ctrlFavButton != null) {
            ctrlFavButton.setImageDrawable(getResources().getDrawable(favOnIcon));
            ctrlFavButton.setVisibility(View.VISIBLE);
        }
    }
    public void showFavOffIcon(){
        if (ctrlFavButton != null) {
            ctrlFavButton.setImageDrawable(getResources().getDrawable(favOffIcon));
            ctrlFavButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFavoriteAdded(boolean value) {
        // A false result leaves both the flag and the icon unchanged. onFavoriteRemoved works the
        // same way.
        if (value) {
            favorite = true;
           showFavOnIcon();
        }
    }

    @Override
    public void onFavoriteChecked(boolean value) {
        // Unlike the add and remove callbacks, this one always overwrites the flag.
        favorite = value;
        if (value) {
            showFavOnIcon();
        } else {
            showFavOffIcon();
        }
    }

    @Override
    public void onFavoriteRemoved(boolean value) {
        if (value) {
            favorite = false;
            showFavOffIcon();
        }
    }

    @Override
    public void onFavoriteError(String value) {
    }


}
