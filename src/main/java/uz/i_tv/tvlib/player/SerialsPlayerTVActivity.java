/*
 * Plays a series on TV episode by episode through the shared hybrid player, fetching missing video
 * urls with a VideoLoader. loadEpisode either requests the current file or plays a url that
 * onVideoFileSelected stored on the episode. Stepping between episodes saves progress to
 * StatsTracker first, then moves the EpisodeWrapper and reloads. Gif ads from GifAdManager appear
 * as an overlay image, and on back the wrapper is returned as the activity result.
 */
package uz.i_tv.tvlib.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import uz.i_tv.core_old.model.BaseModel;
import uz.i_tv.core_old.model.EpisodeWrapper;
import uz.i_tv.core_old.model.Event;
import uz.i_tv.core_old.model.Gif;
import uz.i_tv.core_old.model.Seria;
import uz.i_tv.core_old.model.VideoFile;
import uz.i_tv.core_old.utils.AppTypeSwitcher;
import uz.i_tv.core_old.utils.MessageUtil;

import wf.l_2;

import ads.GifAdListener;
import ads.GifAdManager;

import stats.StatsTracker;

import video.VideoLoader;
import video.VideoLoaderImpl;

public class SerialsPlayerTVActivity extends VideoHybridPlayerActivity implements GifAdListener, PlayerView.OnShowGifAdListener,
        VideoLoader.LoadCallback {

    int moduleId;
    int contentId;
    /**
     * Starts from the fileId extra and is reread from the current episode after each switch. Both
     * loader requests and progress use it.
     */
    int fileId;
    EpisodeWrapper episodeWrapper;
    ImageView gifView;

    private StatsTracker progressTracker;
    private GifAdManager adManager;
    private VideoLoader downloader;

    /**
     * Divides by 1000 so the tracker gets seconds, e.g. 42000 becomes 42; skipped until onCreate
     * makes the tracker.
     */
    private void saveProgress() {
        if (progressTracker != null)
            progressTracker.trackProgress(fileId, player.getCurrentPosition() / 1000);
    }

    /**
     * Saving before prevEpisode credits the episode being left.
     */
    @Override
    public void playPreviousEpisode() {
        saveProgress();
        episodeWrapper.prevEpisode();
        fileId = episodeWrapper.getCurrentEpisode().getFileId();
        loadEpisode();
    }

    @Override
    void initPlayer() {
        super.initPlayer();
        super.setupPlayerView();
        // The previous and next buttons stay as the base view sets them, even for one episode.
        playerView.extraButton.setVisibility(View.GONE);
    }

    @Override
    public void onGifSelected(Gif gif) {
        gifView.setImageDrawable(null);
        gifView.setVisibility(View.INVISIBLE);
        adManager.reportView(gif.getId());
    }

    /**
     * Without a url the loader gets fileId, module, content and app type; its answer comes back
     * through onVideoFileSelected, which sets the url and calls this again.
     */
    @Override
    void loadEpisode() {
        if (episodeWrapper == null) {
            MessageUtil.show("Что-то пошло не так, попробуйте еще раз", this);
            onBackPressed();
            return;
        }
        BaseModel episode = episodeWrapper.getCurrentEpisode();
        if (episode.getFiles().getVideoUrl() == null) {
            downloader.loadVideo(fileId, moduleId, contentId, AppTypeSwitcher.getType(this));
        } else {
            playerView.infoView.setVisibility(View.GONE);
            playerView.controlsView.setVisibility(View.VISIBLE);
            playerView.controlsView.requestFocus();
            playVideo(episode.getFiles().getVideoUrl(), episode.getTitle(), episode.getFiles());
        }
    }

    @Override
    public void playNextEpisode() {
        saveProgress();
        // With several episodes it advances when possible, or else passes an Event with id 0 to
        // wf.c_2.c().k. A single episode finishes the activity.
        if (episodeWrapper.getEpisodes().size() > 1) {
            if (episodeWrapper.nextEpisodeExist()) {
                fileId = episodeWrapper.getCurrentEpisode().getFileId();
                loadEpisode();
            } else {
                wf.c_2.c().k(new Event<>(0));
            }
        } else {
            finish();
        }
    }

    @Override
    public void showGifList(ArrayList gifList) {
        // A null or empty list is ignored, keeping whatever the player view already holds.
        if (gifList == null || gifList.isEmpty())
            return;

        if (playerView != null) {
            playerView.setGifList(gifList);
            playerView.setOnShowGifAdListener(this);
        }
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onVideoFileSelected(VideoFile videoFile, boolean isTv) {
        // A null file is ignored and the episode stays unplayed; isTv is not used.
        if (videoFile != null) {
            episodeWrapper.getCurrentEpisode().getFiles().setVideoUrl(videoFile.getVideoUrl());
            loadEpisode();
        }
    }

    @Override
    public void showGif(Gif gif) {
        gifView.setVisibility(View.VISIBLE);
        Glide.with(this)
                .o()
                .load(gif.getGifUrl())
                .into(gifView);
    }

    @Override
    public void showMessage(String message) {
        MessageUtil.show(message, this);
    }

    @l_2
    public void eventUpdateEpisodesList(Event<Seria> event) {
        // Only id 1 is handled: non-empty data is appended, the index moves forward and the
        // current episode loads, while empty data finishes.
        switch (event.getId()) {
            case 1:
                if (!event.getDataList().isEmpty()) {
                    episodeWrapper.addEpisodes(event.getDataList());
                    episodeWrapper.increaseIndex();
                    fileId = episodeWrapper.getCurrentEpisode().getFileId();
                    loadEpisode();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onResumeProgress() {
        super.onResumeProgress();
        if (adManager != null)
            adManager.start();
        // A one-time start point: 30 seconds seeks to 30000 ms, then is cleared.
        if (episodeWrapper.getSeconds() > 0) {
            player.seekTo(episodeWrapper.getSeconds() * 1000);
            episodeWrapper.setSeconds(0);
        }
    }

    @Override
    public void onBackPressed() {
        if (player != null && episodeWrapper != null)
            episodeWrapper.getCurrentEpisode().setSeconds(player.getCurrentPosition() / 1000);
        // The wrapper is returned only when at least one episode exists, after the current
        // position is stored on the current episode.
        if (episodeWrapper != null && episodeWrapper.getEpisodes() != null && episodeWrapper.getEpisodes().size() > 0)
            setResult(RESULT_OK, new Intent().putExtra("episodeWrapper", episodeWrapper));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wf.c_2.c().o(this);
        // The wrapper must already come from extras, since its ids build the tracker.
        progressTracker = new StatsTracker(getApplicationContext(), episodeWrapper.getModuleId(), episodeWrapper.getContentId());
        adManager = new GifAdManager(getApplicationContext(), moduleId, contentId);
        adManager.setListener(this);
        // The loader must exist before the layout is set and view setup calls loadEpisode.
        downloader = new VideoLoaderImpl(this);
        downloader.attach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wf.c_2.c().q(this);
    }

    @Override
    protected void onPause() {
        // Records progress before the base onPause pauses the player, then finishes the activity.
        saveProgress();
        finish();
        super.onPause();
    }

    @Override
    public void onAdError(String error) {

    }
}
