/*
 * Plays a queue of clips in the shared TV player and shows each clip's favorite state on the
 * controller's favorite button. Playback starts when the base attachController calls
 * playCurrentContent. That method asks FavoritesManager about the current clip, and the manager's
 * callbacks set isFavorite and swap the icon. Next and previous move the ClipQueue cursor and play
 * again. Pausing saves the position and ends the activity.
 */
package uz.itv.tvlib.player;

import android.os.Bundle;
import android.view.KeyEvent;

import uz.itv.core.managers.favorites.FavoritesEvents;
import uz.itv.core.managers.favorites.FavoritesManager;
import uz.itv.core.managers.history.WatchHistoryTracker;
import uz.itv.core.model.ClipInfo;
import uz.itv.core.model.ClipQueue;
import uz.itv.tvlib.R;

public class ClipPlayerActivity extends VideoHybridPlayerActivity implements FavoritesEvents.FavoritesListener {

  ClipQueue clipWrapper;
  int moduleId;
  int contentId;

  /**
   * Changed only by the favorites callbacks and never by the click itself, so each click adds or
   * removes according to the last state the manager reported.
   */
  private boolean isFavorite;
  FavoritesManager favoriteManager;
  int favOnButtonRes = R.drawable.video_player_fav_on_button;
  int favOffButtonRes = R.drawable.video_player_fav_off_button;

  private WatchHistoryTracker progressTracker;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate using moduleId, which ClipPlayerActivity_ reads from the intent
    // before calling this method.
    progressTracker = new WatchHistoryTracker(this.getApplicationContext(), moduleId);
  }

  @Override
  void initPlayerFragment() {
    // The manager and its listener must exist before attachController, because attachController
    // starts playback and playCurrentContent calls checkFavorite on this manager.
    favoriteManager = new FavoritesManager(this, moduleId);
    favoriteManager.setListener(this);
    super.initPlayerFragment();
    super.attachController();
  }

  @Override
  void playCurrentContent() {
    if (clipWrapper != null && clipWrapper.getCurrent() != null) {
      ClipInfo currentClip = clipWrapper.getCurrent();
      if (favoriteManager != null) {
        favoriteManager.checkFavorite(currentClip.getId());
      }
      playVideo(currentClip.getMedia().getUrl(), currentClip.getTitle());
    }
  }

  @Override
  protected void onPause() {
    if (progressTracker != null && clipWrapper != null && clipWrapper.getCurrent() != null) {
      // Integer division drops the part below 1000, so a position of 83900 is saved as 83.
      progressTracker.saveProgress(clipWrapper.getCurrent().getId(), clipWrapper.getCurrent().getId(),
              playerFragment.getCurrentPosition() / 1000);
    }
    // Pausing always finishes the activity, so it is never resumed; the base onPause then pauses
    // the player.
    finish();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    playerFragment.release();
    super.onDestroy();
  }

  @Override
  public void onNext() {
    clipWrapper.moveToNext();
    playCurrentContent();
  }

  @Override
  public void onPrevious() {
    clipWrapper.moveToPrevious();
    playCurrentContent();
  }

  @Override
  public void onFavoriteClick() {
    // Only a request is sent here; the icon and flag change when onFavoriteAdded or
    // onFavoriteRemoved reports success.
    if (isFavorite) {
      favoriteManager.removeFavorite(clipWrapper.getCurrent().getId());
    } else {
      favoriteManager.addFavorite(clipWrapper.getCurrent().getId());
    }
  }

  public void setFavoriteIconOn() {
    if (playerController != null && playerController.favoriteButton != null) {
      playerController.favoriteButton.setBackgroundDrawable(getResources().getDrawable(favOnButtonRes));
    }
  }

  public void setFavoriteIconOff() {
    if (playerController != null && playerController.favoriteButton != null) {
      playerController.favoriteButton.setBackgroundDrawable(getResources().getDrawable(favOffButtonRes));
    }
  }

  @Override
  public void onError(String message) {

  }

  @Override
  public void onFavoriteAdded(boolean isAdded) {
    // A false result leaves the icon and isFavorite unchanged.
    if (isAdded) {
      setFavoriteIconOn();
      isFavorite = true;
    }
  }

  @Override
  public void onFavoriteStateLoaded(boolean isOn) {
    isFavorite = isOn;
    if (isOn) {
      setFavoriteIconOn();
    } else {
      setFavoriteIconOff();
    }
  }

  @Override
  public void onFavoriteRemoved(boolean isRemoved) {
    if (isRemoved) {
      setFavoriteIconOff();
      isFavorite = false;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The two numeric codes go to the controller, and super still runs to restart the hide timer
    // and show the controller.
    if (playerController != null) {
      switch (keyCode) {
        case 4072:
          playerController.handleNextKey();
          break;
        case 4070:
          playerController.handlePreviousKey();
          break;
      }
    }
    return super.onKeyDown(keyCode, event);
  }
}
