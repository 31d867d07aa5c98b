/*
 * Plays the videos of a ConcertWrapper, always asking VideoLoader for the current video's file by
 * its id and starting playback only from the load callback. Next and previous shift the wrapper
 * and reload without reporting progress. Progress for contentId and the current video is sent only
 * when the activity pauses, just before it finishes. Like state follows the same LikeManager
 * callbacks as the clip player, and onCreate creates the loader and the stats tracker before the
 * view callback runs initPlayer.
 */
package uz.i_tv.tvlib.player;

import android.os.Bundle;
import android.view.View;

import uz.i_tv.core_old.model.BaseModel;
import uz.i_tv.core_old.model.ConcertWrapper;
import uz.i_tv.core_old.model.VideoFile;
import uz.i_tv.core_old.utils.AppTypeSwitcher;
import uz.i_tv.core_old.utils.MessageUtil;

import likes.LikeManager;
import likes.PlaybackControlListener;
import videoloader.VideoLoader;
import videoloader.VideoLoaderImpl;
import stats.StatsTracker;
import uz.i_tv.tvlib.R;

public class ConcertPlayerActivity extends VideoHybridPlayerActivity implements PlaybackControlListener, VideoLoader.LoadCallback {
    ConcertWrapper concertWrapper;
    int moduleId;
    int contentId;
    /**
     * Read by toggleLike to pick removeLike or addLike; setFavorite and the successful like and
     * unlike callbacks keep it in step.
     */
    private boolean isFavorite;
    private StatsTracker statsTracker;
    int activeBackgroundRes = R.color.like_active;
    int inactiveBackgroundRes = R.color.like_inactive;

    private VideoLoader videoLoader;
    LikeManager likeManager;


    @Override
    public void playPrevious() {
        concertWrapper.previousVideo();
        loadEpisode();
    }

    @Override
    void initPlayer() {
        // No VideoLoader is made here, because onCreate has already made one.
        likeManager = new LikeManager(this, moduleId);
        likeManager.setListener(this);
        super.initPlayer();
        super.setupPlayerView();
        playerView.likeButton.setVisibility(View.VISIBLE);
    }

    @Override
    void loadEpisode() {
        // Passes the video's id, not a file id, as the first loadVideo argument; a null wrapper
        // leaves nothing to load.
        if (concertWrapper != null)
            videoLoader.loadVideo(concertWrapper.getCurrentVideo().getId(), moduleId, contentId, AppTypeSwitcher.getAppType(this));
    }

    @Override
    public void onError(String message) {
        
    }

    public void applyInactiveBackground() {
        if (playerView != null && playerView.likeButton != null)
            playerView.likeButton.setBackgroundDrawable(getResources().getDrawable(inactiveBackgroundRes));
    }

    public void applyActiveBackground() {
        if (playerView != null && playerView.likeButton != null)
            playerView.likeButton.setBackgroundDrawable(getResources().getDrawable(activeBackgroundRes));
    }

    @Override
    public void playNext() {
        concertWrapper.nextVideo();
        loadEpisode();
    }

    @Override
    public void toggleLike() {
        if (isFavorite)
            likeManager.removeLike(concertWrapper.getCurrentVideo().getId());
        else
            likeManager.addLike(concertWrapper.getCurrentVideo().getId());
    }

    @Override
    public void onVideoLoaded(VideoFile videoFile, boolean state) {
        // A null result leaves the current video without a URL and starts nothing.
        if (videoFile == null)
            return;

        concertWrapper.getCurrentVideo();
        BaseModel concert = concertWrapper.getCurrentVideo();
        concert.getFiles().setVideoUrl(videoFile.getVideoUrl());
        // The updated video is written back to the wrapper as its current video.
        concertWrapper.setCurrentVideo(concert);
        // The like state is checked for every loaded video, so the button matches the video now
        // playing.
        if (likeManager != null)
            likeManager.checkLike(concert.getId());
        playVideo(concert.getFiles().getVideoUrl(), concert.getTitle(), concert.getFiles());
    }

    @Override
    public void showMessage(String message) {
        MessageUtil.show(message, this);
    }

    @Override
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
        if (favorite)
            applyActiveBackground();
        else
            applyInactiveBackground();
    }

    @Override
    public void onLiked(boolean action) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statsTracker = new StatsTracker(getApplicationContext(), moduleId);
        // Made here, before the subclass's setContentView fires the view callback that runs
        // initPlayer.
        videoLoader = new VideoLoaderImpl(this);
        videoLoader.setCallback(this);
    }

    @Override
    protected void onDestroy() {
        player.b();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Progress is sent only when both the tracker and the wrapper exist; dividing player.A2()
        // by 1000 truncates, so 61500 gives 61.
        if (statsTracker != null && concertWrapper != null) {
            BaseModel clip = concertWrapper.getCurrentVideo();
            statsTracker.sendContentProgress(contentId, clip.getId(), player.A2() / 1000);
        }
        // Closes the activity on every pause.
        finish();
        super.onPause();
    }
}
