/*
 * Plays one episode at a time from an EpisodeWrapper and moves between episodes, saving the watch
 * position as it goes. onCreate registers on EventBus and builds a WatchHistoryTracker and an
 * AdManager from moduleId and contentId, so those fields must already be filled. Once the layout's
 * views are bound, bindDrawerFragment and initGestures start the current episode. playNext,
 * playPrevious and the EpisodesEvent handler each change the current episode, reset the progress
 * fields and call initGestures again. The position is stored in whole seconds through
 * saveProgress, releaseCurrent and onBackPressed.
 */
package uz.i_tv.player.mobile.videoplayer.exoplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uz.itv.core.feature.ads.AdContract;
import uz.itv.core.feature.ads.AdManager;
import uz.itv.core.feature.history.WatchHistoryContract;
import uz.itv.core.feature.history.WatchHistoryTracker;
import uz.itv.core.util.Toaster;
import uz.itv.core.model.Advertisement;
import uz.i_tv.core_old.model.Episode;
import uz.i_tv.core_old.model.EpisodeWrapper;
import uz.itv.core.model.EpisodesEvent;

public class VideoPlayerExoActivity extends BaseExoPlayer implements
        GestureController.Listener, AdContract.Listener, WatchHistoryContract.Listener {

    /**
     * moduleId, contentId, fileId and seconds are read from intent extras and stay 0 when the
     * extra is absent; seconds is the resume point and fileId is the key that saveProgress writes
     * under.
     */
    int moduleId;
    int contentId;
    int fileId;
    int seconds;
    /**
     * Shows the advertisement image; it is only assigned once the views are bound.
     */
    ImageView adFrame;

    EpisodeWrapper episodeWrapper;
    private String url;
    private WatchHistoryTracker progressTracker;
    private AdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Parent setup runs first; the tracker and ad manager below read moduleId and contentId,
        // so the extras must be in place before this method runs.
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        // Needed so eventUpdateEpisodesList receives the replies to the EpisodesEvent(0) request
        // posted by playNext.
        EventBus.getDefault().register(this);
        progressTracker = new WatchHistoryTracker(getApplicationContext(), moduleId, contentId);
        adManager = new AdManager(getApplicationContext(), moduleId, contentId);
        adManager.setListener(this);
    }

    /**
     * Called once the views are bound; the next and previous buttons are hidden when the list
     * holds zero or one episode, and a null wrapper leaves them shown and is handled in
     * initGestures.
     */
    void bindDrawerFragment() {
        hideSystemUi();
        if (episodeWrapper != null && episodeWrapper.getEpisodes() != null && episodeWrapper.getEpisodes().size() < 2) {
            nextButton.setVisibility(View.GONE);
            prevButton.setVisibility(View.GONE);
        }

        setupControls();

        initGestures();
    }


    /**
     * Starts the current episode; any code that changes the current episode must call this again
     * to play it.
     */
    void initGestures() {
        if (episodeWrapper == null) {
            // Without a wrapper there is nothing to play, so the user gets a toast and the screen
            // is left through onBackPressed.
            Toaster.show("Что-то пошло не так, попробуйте еще раз", this);
            onBackPressed();
            return;
        }

        Episode episode = episodeWrapper.getCurrentEpisode();
        if (episode.getTitle() != null) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(episode.getTitle());
        } else {
            titleText.setVisibility(View.GONE);
        }

        url = episode.getFile().getUrl();
        if (drawerTitleView != null) {
            drawerTitleView.setText("url : " + url);
        }

        if (videoPlayer != null) {
            // Turns the resume point from seconds into milliseconds before playing, e.g. 90
            // becomes 90000.
            seekPosition = seconds * 1000;
            videoPlayer.play(url);
        }
    }


    @Subscribe
    public void eventUpdateEpisodesList(EpisodesEvent<Episode> event) {
        // Only type 1 events carry a reply with newly loaded episodes; an empty reply means there
        // is nothing further to play, so the screen closes.
        if (event.getType() == 1) {
            if (event.getItems().isEmpty()) {
                finish();
            } else {
                episodeWrapper.addEpisodes(event.getItems());
                // New episodes are appended first so that moveToNextLoaded has somewhere to move
                // to.
                episodeWrapper.moveToNextLoaded();
                resetProgress();
                initGestures();
            }
        }
    }


    @Override
    void playPrevious() {
        if (videoPlayer == null) {
            return;
        }
        // Progress must be saved before the move, while fileId still names the episode being left.
        saveProgress();
        episodeWrapper.moveToPrevious();
        resetProgress();
        touchEnabled = false;

        initGestures();
    }


    @Override
    void playNext() {
        if (videoPlayer == null) {
            return;
        }
        saveProgress();
        // With a single episode there is nothing to move to, so the player closes; with more, a
        // failed move asks for further episodes, and the reply comes back through
        // eventUpdateEpisodesList.
        if (episodeWrapper.getEpisodes().size() > 1) {
            if (episodeWrapper.moveToNext()) {
                resetProgress();
                touchEnabled = false;

                initGestures();
            } else {
                // no next episode yet: ask for more to be loaded
                EventBus.getDefault().post(new EpisodesEvent(0));
            }
        } else {
            finish();
        }
    }

    /**
     * Sets the resume point to 0 so the new episode starts from its beginning, and points fileId
     * at it so later saves go to the right file.
     */
    private void resetProgress() {
        seconds = 0;
        fileId = episodeWrapper.getCurrentEpisode().getFileId();
    }

    @Override
    void releaseCurrent() {
        if (episodeWrapper != null && episodeWrapper.getCurrentEpisode() != null) {
            // Integer division truncates milliseconds to whole seconds, e.g. 61999 becomes 61.
            episodeWrapper.getCurrentEpisode().setPosition(videoPlayer.getCurrentPosition() / 1000);
        }
    }

    @Override
    public void onPlaybackReady() {
        super.onPlaybackReady();
        // Ads are requested only once playback is ready.
        adManager.loadAds();
    }

    @Override
    protected void onPause() {
        // Saves before the parent pause so that the position recorded is the one at the moment the
        // screen is left.
        saveProgress();
        super.onPause();
    }

    private void saveProgress() {
        if (progressTracker != null) {
            progressTracker.save(fileId, videoPlayer.getCurrentPosition() / 1000);
        }
    }

    @Override
    public void onBackPressed() {
        if (videoPlayer != null && episodeWrapper != null && episodeWrapper.getCurrentEpisode() != null) {
            episodeWrapper.getCurrentEpisode().setPosition(videoPlayer.getCurrentPosition() / 1000);
        }
        // setResult has to come before super.onBackPressed finishes the activity; the returned
        // wrapper carries the positions stored just above.
        if (episodeWrapper != null && episodeWrapper.getEpisodes() != null && episodeWrapper.getEpisodes().size() > 0) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("episodeWrapper", episodeWrapper));
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onPlaybackNext() {
        // Sets the finished episode's position back to 0 before advancing, so it is not kept as
        // resuming at its end.
        episodeWrapper.getCurrentEpisode().setPosition(0);
        playNext();
    }

    @Override
    public void showEpisodes(ArrayList episodes) {
        // An empty or null list, or a missing gesture controller, leaves the controller untouched.
        if (episodes != null && !episodes.isEmpty() && gestureController != null) {
            gestureController.setItems(episodes);
            gestureController.setListener(this);
        }
    }

    @Override
    public void onMessage(String info) {

    }

    @Override
    public void showAd(Advertisement episode) {
        adFrame.setVisibility(View.VISIBLE);
        Glide.with(this).g().a(episode.getImageUrl()).into(adFrame);
    }

    @Override
    public void hideAd(Advertisement episode) {
        adFrame.setImageDrawable(null);
        // INVISIBLE keeps the frame's layout space; the ad's id is then reported as viewed.
        adFrame.setVisibility(View.INVISIBLE);
        adManager.markViewed(episode.getId());
    }

    @Override
    public void onFinished() {
    }
}
