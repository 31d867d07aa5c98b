/*
 * Plays a list of clips held in a ClipWrapper, fetching a clip's video URL through VideoLoader
 * when it lacks one and then handing the URL, title and files to playVideo. Moving to the next or
 * previous clip first reports progress for the current fileId, then shifts the wrapper and
 * reloads. A LikeManager checks, adds and removes likes for the current clip, and its callbacks
 * keep isFavorite and the like button's background in step. Pausing the screen reports progress
 * and finishes the activity.
 */
package uz.i_tv.tvlib.player;

import android.os.Bundle;
import android.view.View;

import uz.i_tv.core_old.model.BaseModel;
import uz.i_tv.core_old.model.ClipWrapper;
import uz.i_tv.core_old.model.VideoFile;
import uz.i_tv.core_old.utils.AppTypeSwitcher;
import uz.i_tv.core_old.utils.MessageUtil;

import likes.LikeManager;
import likes.PlaybackControlListener;
import videoloader.VideoLoader;
import videoloader.VideoLoaderImpl;
import stats.StatsTracker;
import uz.i_tv.tvlib.R;

public class ClipPlayerActivity extends VideoHybridPlayerActivity implements PlaybackControlListener, VideoLoader.LoadCallback {
    /**
     * Fields without a modifier are filled from intent extras by ClipPlayerActivity_ before
     * onCreate runs.
     */
    ClipWrapper clipWrapper;
    int moduleId;
    int contentId;
    int fileId;

    /**
     * Read by toggleLike to choose between removeLike and addLike; it is changed only by
     * setFavorite and by successful like or unlike callbacks.
     */
    private boolean isFavorite;
    private StatsTracker statsTracker;
    /**
     * Color resources; getDrawable turns each one into a plain color background for the like
     * button.
     */
    int activeBackgroundRes = R.color.like_active;
    int inactiveBackgroundRes = R.color.like_inactive;

    private VideoLoader videoLoader;
    LikeManager likeManager;

    @Override
    public void playPrevious() {
        // Reported before the wrapper moves, so the value is booked against the clip being left.
        reportProgress();
        clipWrapper.previousVideo();
        // fileId must match the new clip before loadEpisode runs, because loadVideo is called with
        // it.
        fileId = clipWrapper.getCurrentVideo().getFileId();
        loadEpisode();
    }

    @Override
    void initPlayer() {
        // Needs moduleId, which has already been read from the intent extras when the view
        // callback calls initPlayer.
        likeManager = new LikeManager(this, moduleId);
        likeManager.setListener(this);
        videoLoader = new VideoLoaderImpl(this);
        videoLoader.setCallback(this);
        // Replaces any fileId taken from the extras with the current clip's own fileId.
        fileId = clipWrapper.getCurrentVideo().getFileId();
        super.initPlayer();
        super.setupPlayerView();
        playerView.likeButton.setVisibility(View.VISIBLE);
    }

    @Override
    void loadEpisode() {
        if (clipWrapper != null && clipWrapper.getCurrentVideo() != null) {
            BaseModel clip = clipWrapper.getCurrentVideo();
            // Without a URL the file is requested first; playback starts from the callback
            if (clip.getFiles().getVideoUrl() == null) {
                videoLoader.loadVideo(fileId, moduleId, contentId, AppTypeSwitcher.getAppType(this));
            } else {
                // The like state is checked only once a URL is known, so a clip that needs a fetch
                // is checked on the second pass, which comes from onVideoLoaded.
                if (likeManager != null)
                    likeManager.checkLike(clip.getId());
                playVideo(clip.getFiles().getVideoUrl(), clip.getTitle(), clip.getFiles());
            }
        }
    }

    @Override
    public void onError(String message) {

    }

    public void applyActiveBackground() {
        if (playerView != null && playerView.likeButton != null)
            playerView.likeButton.setBackgroundDrawable(getResources().getDrawable(activeBackgroundRes));
    }

    public void applyInactiveBackground() {
        if (playerView != null && playerView.likeButton != null)
            playerView.likeButton.setBackgroundDrawable(getResources().getDrawable(inactiveBackgroundRes));
    }

    @Override
    public void playNext() {
        reportProgress();
        clipWrapper.nextVideo();
        fileId = clipWrapper.getCurrentVideo().getFileId();
        loadEpisode();
    }

    @Override
    public void toggleLike() {
        if (isFavorite)
            likeManager.removeLike(clipWrapper.getCurrentVideo().getId());
        else
            likeManager.addLike(clipWrapper.getCurrentVideo().getId());
    }

    @Override
    public void onVideoLoaded(VideoFile videoFile, boolean state) {
        if (videoFile != null) {
            // Stores the URL on the wrapper's clip, so the repeated loadEpisode call takes the
            // playback branch; a null videoFile leaves the clip unloaded.
            clipWrapper.getCurrentVideo().getFiles().setVideoUrl(videoFile.getVideoUrl());
            loadEpisode();
        }
    }

    @Override
    public void showMessage(String message) {
        MessageUtil.show(message, this);
    }

    @Override
    public void setFavorite(boolean favorite) {
        // Sets the flag and the button together; both background helpers do nothing while the
        // player view or its like button is missing.
        isFavorite = favorite;
        if (favorite)
            applyActiveBackground();
        else
            applyInactiveBackground();
    }

    @Override
    public void onLiked(boolean action) {
        // A false result leaves both the flag and the background unchanged; onUnliked behaves the
        // same way.
        if (action) {
            applyActiveBackground();
            isFavorite = true;
        }
    }

    @Override
    public void onUnliked(boolean action) {
        if (action) {
            applyInactiveBackground();
            isFavorite = false;
        }
    }

    private void reportProgress() {
        // Integer division drops the remainder, so a value of 125999 from player.A2() is sent as
        // 125.
        if (statsTracker != null)
            statsTracker.sendFileProgress(fileId, player.A2() / 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // moduleId is already set here because the subclass reads the extras before calling
        // super.onCreate.
        statsTracker = new StatsTracker(getApplicationContext(), moduleId);
    }

    @Override
    protected void onDestroy() {
        player.b();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        reportProgress();
        // The activity closes whenever it is paused, so playback never resumes on this instance.
        finish();
        super.onPause();
    }
}
