/*
 * Plays an online-cinema series on TV one episode at a time, adding paid-access dialogs to the
 * shared hybrid player. When the current episode has no video url, loadEpisode asks the
 * OnlineVideoLoader for one. onVideoUrlChanged stores the url and calls loadEpisode again, which
 * now plays it. A confirm dialog leads to SubscriptionsDialog, and purchaseSubscription repeats
 * the request with paid set. Progress goes to StatsTracker in seconds, and on back the updated
 * EpisodeWrapper is returned as the activity result.
 */
package uz.i_tv.tvlib.player;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import confirm.ConfirmDialog;
import confirm.ConfirmDialog_;

import uz.i_tv.core_old.model.BaseModel;
import uz.i_tv.core_old.model.Condition;
import uz.i_tv.core_old.model.EpisodeWrapper;
import uz.i_tv.core_old.model.Event;
import uz.i_tv.core_old.model.Gif;
import uz.i_tv.core_old.model.Seria;
import uz.i_tv.core_old.utils.MessageUtil;
import uz.i_tv.tvlib.ui.dialogs.SubscriptionsDialog;
import uz.i_tv.tvlib.ui.dialogs.SubscriptionsDialog_;

import wf.l_2;

import ads.GifAdListener;
import ads.GifAdManager;

import stats.StatsTracker;

import online.OnlineVideoLoader;
import online.OnlineVideoLoaderImpl;

import uz.i_tv.tvlib.R;

public class OnlineSeasonsPlayerTVActivity extends VideoHybridPlayerActivity implements GifAdListener, PlayerView.OnShowGifAdListener,
        SubscriptionsDialog.Listener,
        OnlineVideoLoader.LoadCallback {

    /**
     * Filled from intent extras before onCreate runs. moduleId and contentId feed GifAdManager and
     * the subscription dialog, and contentId and paymentType go into each load request.
     */
    int moduleId;
    int contentId;
    EpisodeWrapper episodeWrapper;
    String paymentType;

    ImageView gifView;

    /**
     * Reported with progress. It is set from the current episode in onCreate and after every
     * switch, so saveProgress must run before a switch to credit the episode being left.
     */
    private int fileId;
    /**
     * Set false when loadEpisode starts a request and true when purchaseSubscription does. A
     * subscription dialog dismissed while it is false leaves the player.
     */
    private boolean paid = false;
    private StatsTracker progressTracker;
    private GifAdManager adManager;
    private SubscriptionsDialog subscriptionDialog;
    private OnlineVideoLoader downloader;
    private DialogInterface.OnDismissListener dismissListener = dialog -> onSubscriptionDialogDismissed(dialog);

    private void onSubscriptionDialogDismissed(DialogInterface dialog) {
        if (!paid) {
            onBackPressed();
        }
    }

    /**
     * Position is divided by 1000 so the tracker gets seconds, e.g. 95000 becomes 95. Does nothing
     * until onCreate creates the tracker.
     */
    private void saveProgress() {
        if (progressTracker != null)
            progressTracker.trackProgress(fileId, player.getCurrentPosition() / 1000);
    }

    /**
     * Progress is saved first because the dialog covers playback. The tag check stops a second
     * dialog stacking on a repeated offer, and nothing is shown once the activity is destroyed.
     */
    private void showSubscriptionDialog(ArrayList<Condition> prices, int keywordId) {
        saveProgress();
        subscriptionDialog = new SubscriptionsDialog_.Builder()
                .fileId(episodeWrapper.getCurrentEpisode().getFileId())
                .moduleId(moduleId)
                .contentId(contentId)
                .paymentType(paymentType)
                .build();
        subscriptionDialog.setConditions(prices);
        subscriptionDialog.setListener(this);
        subscriptionDialog.setOnDismissListener(dismissListener);
        if (!isDestroyed() && getSupportFragmentManager().findFragmentByTag("subscriptionsDialog") == null)
            subscriptionDialog.show(getSupportFragmentManager(), "subscriptionsDialog");
    }

    /**
     * Saves under the old fileId before prevEpisode moves the wrapper, then rereads fileId from
     * the new current episode.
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
        playerView.extraButton.setVisibility(View.GONE);
        // With a single episode there is nothing to step to, so both step buttons are hidden;
        // playNextEpisode finishes in that case.
        if (episodeWrapper.getEpisodes().size() == 1) {
            playerView.previousEpisodeButton.setVisibility(View.GONE);
            playerView.nextEpisodeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Stores url on the current episode's files, where loadEpisode looks for it, and loads again.
     */
    @Override
    public void onVideoUrlChanged(String url) {
        episodeWrapper.getCurrentEpisode().getFiles().setVideoUrl(url);
        loadEpisode();
    }

    @Override
    public void onGifSelected(Gif gif) {
        gifView.setImageDrawable(null);
        gifView.setVisibility(View.INVISIBLE);
        adManager.reportView(gif.getId());
    }

    /**
     * Runs from setupPlayerView and after each switch or url arrival. A missing wrapper shows an
     * error and backs out; a null url starts a request; a present url swaps the info view for the
     * controls and plays.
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
            downloader.loadVideo(episodeWrapper.getCurrentEpisode().getFileId(), contentId, paymentType);
            paid = false;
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
        // wf.c_2.c().k. With one episode it finishes.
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
    public void purchaseSubscription() {
        downloader.loadVideo(episodeWrapper.getCurrentEpisode().getFileId(), contentId, paymentType);
        paid = true;
    }

    @Override
    public void showGifList(ArrayList gifList) {
        if (gifList == null || gifList.isEmpty())
            return;

        if (playerView != null) {
            playerView.setGifList(gifList);
            playerView.setOnShowGifAdListener(this);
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
    public void onAdReady() {
    }

    @Override
    public void showMessage(String message) {
        MessageUtil.show(message, this);
    }

    /**
     * Only id 1 is acted on. A non-empty list is appended, the index moves forward and the current
     * episode loads; an empty list finishes.
     */
    @l_2
    public void eventUpdateEpisodesList(Event<Seria> event) {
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

    /**
     * The wrapper's seconds are a one-time start point: 95 seeks to 95000 ms and is then reset to
     * 0 so later resumes do not jump back.
     */
    @Override
    public void onResumeProgress() {
        super.onResumeProgress();
        if (adManager != null)
            adManager.start();
        if (episodeWrapper.getSeconds() > 0) {
            player.seekTo(episodeWrapper.getSeconds() * 1000);
            episodeWrapper.setSeconds(0);
        }
    }

    /**
     * Keeps the position in seconds on the current episode, and returns the wrapper under the same
     * key as the incoming extra only when it has at least one episode.
     */
    @Override
    public void onBackPressed() {
        if (player != null && episodeWrapper != null)
            episodeWrapper.getCurrentEpisode().setSeconds(player.getCurrentPosition() / 1000);
        if (episodeWrapper != null && episodeWrapper.getEpisodes() != null && episodeWrapper.getEpisodes().size() > 0)
            setResult(RESULT_OK, new Intent().putExtra("episodeWrapper", episodeWrapper));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wf.c_2.c().o(this);
        // episodeWrapper must already be set from extras, since its current episode and ids are
        // read here.
        fileId = episodeWrapper.getCurrentEpisode().getFileId();
        progressTracker = new StatsTracker(getApplicationContext(), episodeWrapper.getModuleId(), episodeWrapper.getContentId());
        adManager = new GifAdManager(getApplicationContext(), moduleId, contentId);
        // The loader must exist before the layout is set, because view setup calls loadEpisode.
        downloader = new OnlineVideoLoaderImpl(this);
        downloader.attach(this);
        adManager.setListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wf.c_2.c().q(this);
    }

    @Override
    protected void onPause() {
        // Progress is read before the base onPause pauses the player, and the activity then
        // finishes rather than staying in the background.
        saveProgress();
        finish();
        super.onPause();
    }

    @Override
    public void showOnlineSerialDialog(ArrayList<Condition> prices, int keywordId) {
        ConfirmDialog_.builder()
                .title(getString(R.string.onlineSerialTitle))
                .message(getString(R.string.onlineSerialMessage))
                .negativeText(getString(R.string.onlineSerialNegative))
                .positiveText(getString(R.string.onlineSerialPositive))
                .build()
                .setListener(new ConfirmDialog.Listener() {
                    @Override
                    public void onNegative(DialogFragment dialog) {
                        dialog.dismiss();
                        onBackPressed();
                    }

                    @Override
                    public void onPositive(DialogFragment dialog) {
                        dialog.dismiss();
                        showSubscriptionDialog(prices, keywordId);
                    }
                })
                .show(getSupportFragmentManager(), "OnlineSerialDialog");
    }

    @Override
    public void onAdError(String error) {

    }
}
