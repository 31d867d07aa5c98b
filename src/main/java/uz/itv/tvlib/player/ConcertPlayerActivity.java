/*
 * Plays a ClipPlaylist of SearchClip items in the shared TV player and reflects each item's
 * favorite state on the controller. Playback begins when the base attachController calls
 * playCurrentContent. That method asks FavoritesManager to check the current item, and the
 * asynchronous callbacks update isFavorite and the icon. Next and previous move the playlist
 * cursor and play again. Pausing saves the position and closes the activity.
 */
package uz.itv.tvlib.player;

import android.os.Bundle;
import android.view.KeyEvent;

import uz.itv.core.managers.favorites.FavoritesEvents;
import uz.itv.core.managers.favorites.FavoritesManager;
import uz.itv.core.managers.history.WatchHistoryTracker;
import uz.itv.core.model.ClipPlaylist;
import uz.itv.core.model.SearchClip;
import uz.itv.tvlib.R;

public class ConcertPlayerActivity extends VideoHybridPlayerActivity implements FavoritesEvents.FavoritesListener {

  ClipPlaylist concertWrapper;
  int moduleId;
  int contentId;

  /**
   * Written only in the favorites callbacks, so a click whose request fails leaves it unchanged,
   * and the next click repeats the same action.
   */
  private boolean isFavorite;
  FavoritesManager favoriteManager;
  int favOnButtonRes = R.drawable.video_player_fav_on_button;
  int favOffButtonRes = R.drawable.video_player_fav_off_button;

  private WatchHistoryTracker progressTracker;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // moduleId is already loaded here, because ConcertPlayerActivity_ reads the extras before
    // calling this onCreate.
    progressTracker = new WatchHistoryTracker(this.getApplicationContext(), moduleId);
  }

  @Override
  void initPlayerFragment() {
    // Created before attachController, which starts playback, because playCurrentContent calls
    // checkFavorite on this manager.
    favoriteManager = new FavoritesManager(this, moduleId);
    favoriteManager.setListener(this);
    super.initPlayerFragment();
    super.attachController();
  }

  @Override
  void playCurrentContent() {
    if (concertWrapper != null && concertWrapper.getCurrent() != null) {
      SearchClip currentClip = concertWrapper.getCurrent();
      if (favoriteManager != null) {
        favoriteManager.checkFavorite(currentClip.getId());
      }
      playVideo(currentClip.getMedia().getUrl(), currentClip.getTitle());
    }
  }

  @Override
  protected void onPause() {
    if (progressTracker != null && concertWrapper != null && concertWrapper.getCurrent() != null) {
      // Integer division by 1000 drops the remainder, so a position of 61250 is stored as 61.
      progressTracker.saveProgress(concertWrapper.getCurrent().getId(), concertWrapper.getCurrent().getId(),
              playerFragment.getCurrentPosition() / 1000);
    }
    // Finishing on every pause means the screen is never resumed; the base onPause then pauses the
    // player.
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
    concertWrapper.moveToNext();
    playCurrentContent();
  }

  @Override
  public void onPrevious() {
    concertWrapper.moveToPrevious();
    playCurrentContent();
  }

  @Override
  public void onFavoriteClick() {
    // The request is only sent here; the icon and flag follow once onFavoriteAdded or
    // onFavoriteRemoved reports success.
    if (isFavorite) {
      favoriteManager.removeFavorite(concertWrapper.getCurrent().getId());
    } else {
      favoriteManager.addFavorite(concertWrapper.getCurrent().getId());
    }
  }

  public void setFavoriteIconOn() {
    // The guards let a callback that arrives with no controller or no favorite button do nothing.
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
  public void onFavoriteAdded(boolean isAdded) {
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
  public void onError(String message) {

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Forwards the two numeric codes to the controller, then super restarts the hide timer for
    // every key.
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
