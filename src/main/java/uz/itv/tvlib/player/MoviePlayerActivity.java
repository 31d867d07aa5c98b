/*
 * Plays an EpisodeQueue with progress saving, a one-time resume position and GIF ads, and hides
 * the favorite button. onCreate builds the history tracker and AdManager from the queue and the
 * extras. Once the player is prepared, ads load and a pending start position is applied. onNext
 * saves progress and advances, or posts an EpisodesEvent when the queue cannot advance. A type 1
 * event replaces the list and resumes playback. Going back returns the updated queue as the
 * activity result.
 */
package uz.itv.tvlib.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uz.itv.core.managers.ads.AdEvents;
import uz.itv.core.managers.ads.AdManager;
import uz.itv.core.managers.history.WatchHistoryTracker;
import uz.itv.core.model.AdItem;
import uz.itv.core.model.EpisodeInfo;
import uz.itv.core.model.EpisodeQueue;
import uz.itv.core.model.EpisodesEvent;
import uz.itv.core.utils.Toaster;

public class MoviePlayerActivity extends VideoHybridPlayerActivity implements
        PlayerControls.GifAdListener, AdEvents.Listener {

  int moduleId;
  int contentId;
  EpisodeQueue episodeWrapper;

  ImageView adImageView;

  private AdManager adManager;
  /**
   * Id of the episode now playing. It is refreshed after every queue move so that saveProgress
   * files the position under the right episode.
   */
  private int currentContentId;
  private WatchHistoryTracker progressTracker;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().a(this);
    // Requires episodeWrapper, which MoviePlayerActivity_ loads from the intent before calling
    // this method.
    currentContentId = episodeWrapper.getCurrentEpisode().getId();
    progressTracker = new WatchHistoryTracker(this.getApplicationContext(),
            episodeWrapper.getModuleId(), episodeWrapper.getContentId());
    adManager = new AdManager(this.getApplicationContext(), moduleId, contentId);
    adManager.setListener(this);
  }

  @Override
  void initPlayerFragment() {
    super.initPlayerFragment();
    super.attachController();
    // Hidden because this class has no favorites handling, which is why onFavoriteClick below is
    // empty.
    playerController.favoriteButton.setVisibility(View.GONE);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().b(this);
  }

  @Override
  void playCurrentContent() {
    if (episodeWrapper == null) {
      Toaster.show("Что-то пошло не так, попробуйте еще раз", this);
      // onBackPressed skips the result when the queue is null and then closes the screen.
      this.onBackPressed();
      return;
    }
    EpisodeInfo currentEpisodeInfo = episodeWrapper.getCurrentEpisode();
    playVideo(currentEpisodeInfo.getMedia().getUrl(), currentEpisodeInfo.getTitle());
  }

  @Subscribe
  public void eventUpdateEpisodesList(EpisodesEvent<EpisodeInfo> episodesEvent) {
    // Type 1 carries the updated episode list
    if (episodesEvent.getType() == 1) {
      // The cursor moves and the id is refreshed before playing; an empty list ends the activity.
      if (!episodesEvent.getItems().isEmpty()) {
        episodeWrapper.setEpisodes(episodesEvent.getItems());
        episodeWrapper.advanceToLoaded();
        currentContentId = episodeWrapper.getCurrentEpisode().getId();
        playCurrentContent();
      } else {
        this.finish();
      }
    }
  }

  @Override
  protected void onPause() {
    // Progress is read before finish and before the base onPause pauses the player.
    saveProgress();
    this.finish();
    super.onPause();
  }

  private void saveProgress() {
    if (progressTracker != null) {
      // The position is divided by 1000 with integer division, so 125400 is saved as 125.
      // onPlayerPrepared multiplies a start position by 1000 in the same way.
      progressTracker.saveEpisodeProgress(currentContentId, playerFragment.getCurrentPosition() / 1000);
    }
  }

  @Override
  public void onPlayerPrepared() {
    super.onPlayerPrepared();
    if (adManager != null) {
      // Ads are requested on every prepare; the GIF list comes back through onGifAdsLoaded.
      adManager.loadAds();
    }
    // Resume from the saved position once, then clear it
    if (episodeWrapper.getStartPosition() > 0) {
      // For example, a start position of 90 seeks to 90000.
      playerFragment.seekTo(episodeWrapper.getStartPosition() * 1000);
      episodeWrapper.setStartPosition(0);
    }
  }

  @Override
  public void onNext() {
    saveProgress();
    // With one episode or fewer the activity just finishes, so the end of a single episode closes
    // the player.
    if (episodeWrapper.getEpisodes().size() > 1) {
      // When moveToNext returns false, the id and playback stay unchanged until an EpisodesEvent
      // brings more items.
      if (episodeWrapper.moveToNext()) {
        currentContentId = episodeWrapper.getCurrentEpisode().getId();
        playCurrentContent();
      } else {
        // Request more episodes
        EventBus.getDefault().c(new EpisodesEvent(0));
      }
    } else {
      this.finish();
    }
  }

  @Override
  public void onPrevious() {
    saveProgress();
    episodeWrapper.moveToPrevious();
    currentContentId = episodeWrapper.getCurrentEpisode().getId();
    playCurrentContent();
  }

  @Override
  public void onError(String message) {

  }

  @Override
  public void onGifAdsLoaded(ArrayList urls) {
    // Only a non-empty list installs the GIFs and this activity as the show and hide listener.
    if (urls != null && !urls.isEmpty() && playerController != null) {
      playerController.setGifList(urls);
      playerController.setOnShowGifAdListener(this);
    }
  }

  @Override
  public void onShowGifAd(AdItem adItem) {
    adImageView.setVisibility(View.VISIBLE);
    Glide.with(this)
            .g()
            .a(adItem.getImageUrl())
            .a(adImageView);
  }

  @Override
  public void onHideGifAd(AdItem adItem) {
    adImageView.setImageDrawable(null);
    adImageView.setVisibility(View.INVISIBLE);
    // The ad id is reported to the manager once the ad is hidden.
    adManager.markAdShown(adItem.getId());
  }

  @Override
  public void onFavoriteClick() {

  }

  @Override
  public void onBackPressed() {
    if (playerFragment != null && episodeWrapper != null) {
      // The position is stored on the current episode in the same units as saveProgress, so the
      // returned queue records where playback stopped.
      episodeWrapper.getCurrentEpisode().setLastPosition(playerFragment.getCurrentPosition() / 1000);
    }
    if (episodeWrapper != null && episodeWrapper.getEpisodes() != null
            && episodeWrapper.getEpisodes().size() > 0) {
      this.setResult(RESULT_OK, new Intent().putExtra("episodeWrapper",
              episodeWrapper));
    }
    super.onBackPressed();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Next and previous keys act only with more than one episode and call onNext and onPrevious
    // directly. super still runs for every key.
    if (episodeWrapper != null && episodeWrapper.getEpisodes() != null
            && episodeWrapper.getEpisodes().size() > 1 && playerController != null) {
      switch (keyCode) {
        case 4072:
          this.onNext();
          break;
        case 4070:
          this.onPrevious();
          break;
      }
    }
    return super.onKeyDown(keyCode, event);
  }
}
