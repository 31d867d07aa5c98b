/*
 * Plays episodes from an EpisodeWrapper whose current episode already carries its video URL, and
 * overlays GIF ads loaded by GifAdManager. Next moves within the list or, at its end, posts an
 * EventBus event and waits for eventUpdateEpisodesList to append more, finishing if none arrive.
 * Progress for the current fileId is sent before each move and on pause. onBackPressed stores the
 * position on the episode and returns the wrapper as the activity result. The wrapper must arrive
 * through the intent, because onCreate reads it right away.
 */
package uz.i_tv.tvlib.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import uz.i_tv.core_old.model.BaseModel;
import uz.i_tv.core_old.model.EpisodeWrapper;
import uz.i_tv.core_old.model.Event;
import uz.i_tv.core_old.model.Gif;
import uz.i_tv.core_old.model.Seria;
import uz.i_tv.core_old.utils.MessageUtil;

import gifads.GifAdListener;
import gifads.GifAdManager;
import stats.StatsTracker;

public class MoviePlayerActivity extends VideoHybridPlayerActivity implements GifAdListener, PlayerView.OnShowGifAdListener {
    int moduleId;
    int contentId;
    EpisodeWrapper episodeWrapper;
    ImageView gifImageView;
    /**
     * Kept equal to the current episode's fileId, so progress reports name the episode being left.
     */
    private int fileId;
    private StatsTracker statsTracker;

    private GifAdManager gifAdManager;

    @Override
    public void playPrevious() {
        reportProgress();
        episodeWrapper.prevEpisode();
        fileId = episodeWrapper.getCurrentEpisode().getFileId();
        loadEpisode();
    }

    @Override
    void initPlayer() {
        super.initPlayer();
        super.setupPlayerView();
        playerView.likeButton.setVisibility(View.GONE);
        // With one episode there is nothing to step to, so both navigation buttons are hidden.
        if (episodeWrapper.getEpisodes().size() == 1) {
            playerView.nextButton.setVisibility(View.GONE);
            playerView.previousButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGifClosed(Gif gif) {
        gifImageView.setImageDrawable(null);
        // INVISIBLE keeps the view's layout space; markShown records the GIF by its id.
        gifImageView.setVisibility(View.INVISIBLE);
        gifAdManager.markShown(gif.getId());
    }

    @Override
    void loadEpisode() {
        if (episodeWrapper == null) {
            MessageUtil.show("Что-то пошло не так, попробуйте еще раз", this);
            // With a null wrapper, onBackPressed skips storing the position and setting a result.
            onBackPressed();
            return;
        }
        BaseModel episode = episodeWrapper.getCurrentEpisode();
        playVideo(episode.getFiles().getVideoUrl(), episode.getTitle(), episode.getFiles());
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void playNext() {
        reportProgress();
        // A single-episode list ends the activity instead of moving.
        if (episodeWrapper.getEpisodes().size() > 1) {
            if (episodeWrapper.nextEpisodeExist()) {
                // fileId is read from whatever getCurrentEpisode returns after the
                // nextEpisodeExist check.
                fileId = episodeWrapper.getCurrentEpisode().getFileId();
                loadEpisode();
            } else {
                // Asks for more episodes; the answer arrives in eventUpdateEpisodesList
                EventBus.getDefault().k(new Event<>(0));
            }
        } else {
            finish();
        }
    }

    @Override
    public void toggleLike() {

    }

    @Override
    public void onGifListLoaded(ArrayList list) {
        // A null or empty list, or a missing player view, leaves the ad hooks unset.
        if (list != null && !list.isEmpty() && playerView != null) {
            playerView.setGifList(list);
            playerView.setOnShowGifAdListener(this);
        }
    }

    @Override
    public void onGifShown(Gif gif) {
        gifImageView.setVisibility(View.VISIBLE);
        Glide.with(this).o().C0(gif.getGifUrl()).into(gifImageView);
    }

    private void reportProgress() {
        if (statsTracker != null)
            statsTracker.sendFileProgress(fileId, player.A2() / 1000);
    }

    @Subscribe
    public void eventUpdateEpisodesList(Event<Seria> event) {
        // Only events with id 1 are handled; the request posted in playNext uses id 0.
        if (event.getId() == 1) {
            if (!event.getDataList().isEmpty()) {
                episodeWrapper.addEpisodes(event.getDataList());
                // The index is advanced after appending, and fileId is read again for the episode
                // it now points at.
                episodeWrapper.increaseIndex();
                fileId = episodeWrapper.getCurrentEpisode().getFileId();
                loadEpisode();
            } else {
                finish();
            }
        }
    }

    @Override
    public void k() {
        super.k();
        if (gifAdManager != null)
            gifAdManager.loadGifs();
        // A saved start of N seconds is passed once to player.I2 as N*1000L; the long literal
        // avoids int overflow, so 3,000,000 gives 3,000,000,000. Resetting it to zero makes later
        // calls skip this step.
        if (episodeWrapper.getSeconds() > 0) {
            player.I2(episodeWrapper.getSeconds() * 1000L);
            episodeWrapper.setSeconds(0);
        }
    }

    @Override
    public void onBackPressed() {
        if (player != null && episodeWrapper != null)
            episodeWrapper.getCurrentEpisode().setSeconds(player.A2() / 1000);
        // The wrapper, with the stored position, is returned only when it holds at least one
        // episode.
        if (episodeWrapper != null && episodeWrapper.getEpisodes() != null && episodeWrapper.getEpisodes().size() > 0)
            setResult(Activity.RESULT_OK, new Intent().putExtra("episodeWrapper", episodeWrapper));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().o(this);
        // Dereferences episodeWrapper, so the activity needs the episodeWrapper extra with a
        // current episode.
        fileId = episodeWrapper.getCurrentEpisode().getFileId();
        // Stats use the wrapper's module and content ids, while the ad manager uses the ids read
        // from the extras.
        statsTracker = new StatsTracker(getApplicationContext(), episodeWrapper.getModuleId(), episodeWrapper.getContentId());
        gifAdManager = new GifAdManager(getApplicationContext(), moduleId, contentId);
        gifAdManager.setListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().q(this);
    }

    @Override
    protected void onPause() {
        reportProgress();
        // Every pause ends the activity after progress is sent.
        finish();
        super.onPause();
    }
}
