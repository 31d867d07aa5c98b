/*
 * Base for the TV players. It owns the VideoPlayer fragment, the PlayerControls overlay and a
 * timer that fades the overlay out. Once the layout is bound, subclasses call initPlayerFragment
 * and then attachController. attachController adds the controller, hides it and calls the abstract
 * playCurrentContent, which ends in playVideo. Key presses restart the hide timer and bring the
 * overlay back, and playback completion moves on through onNext.
 */
package uz.itv.tvlib.player;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import io.fabric.sdk.android.Fabric;

import java.lang.ref.WeakReference;

import uz.itv.core.AppConstants;
import uz.itv.core.player.BaseActivityTV;
import uz.itv.core.player.VideoPlayer;
import uz.itv.core.utils.AppPrefs;
import uz.itv.tvlib.R;

public abstract class VideoHybridPlayerActivity extends BaseActivityTV implements
  VideoPlayer.Listener, PlayerControls.ControllerListener {

  /**
   * Replaced on each initPlayerFragment call, so it always holds the fragment committed last.
   */
  VideoPlayer playerFragment;
  RelativeLayout controllerContainer;
  PlayerControls playerController;
  String lastPositionLabel;

  // Fades the controller out
  Runnable hideControllerTask = new Runnable() {
    @Override
    public void run() {
      AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
      anim.setDuration(500);

      playerController.startAnimation(anim);
      // onKeyDown checks for INVISIBLE to decide whether to show the controller again.
      playerController.setVisibility(View.INVISIBLE);
    }
  };
  /**
   * A Handler created without arguments posts to the looper of the thread that builds the
   * activity.
   */
  Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Fabric.with(this, new Crashlytics());
    keepScreenOn();

    playerFragment = VideoPlayer.newInstance(false, this, this);
    getFragmentManager()
            .beginTransaction()
            .replace(R.id.videoPlayerFragment, playerFragment)
            .commit();
  }

  void keepScreenOn() {
    try {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } catch (Exception e) {
      ThrowableExtension.a(e);
    }
  }

  void initPlayerFragment() {
    playerFragment = VideoPlayer.newInstance(false, this, this);

    getFragmentManager()
            .beginTransaction()
            .replace(R.id.videoPlayerFragment, playerFragment)
            .commit();
  }

  void attachController() {
    playerController = ControlsFactory.create(this, playerFragment);
    playerController.setControllerListener(this);
    controllerContainer.addView(playerController);
    playerController.requestFocus();
    // The controller starts hidden and appears on the first key press.
    hideControllerTask.run();
    // controllerContainer must be bound and the subclass data loaded, because playback starts
    // here.
    playCurrentContent();
  }

  @Override
  public void resetHideTimer() {
    handler.removeCallbacks(hideControllerTask);
    // Removing the task first leaves a single pending hide, so the overlay fades 10000 ms after
    // the last key.
    handler.postDelayed(hideControllerTask, 10000);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Any key restarts the auto-hide timer and brings the controller back
    if (handler != null && playerController != null) {
      resetHideTimer();
      switch (keyCode) {
        case KeyEvent.KEYCODE_MEDIA_PAUSE:
          playerController.handlePauseKey();
          break;
        case 4075:
          playerController.handleKey4075();
          break;
        case 4071:
          playerController.handleKey4071();
          break;
        case 4073:
          playerController.handleKey4073();
          break;
      }
      // When the controller is shown again, focus goes to preferredFocusView if it is visible and
      // to defaultFocusView otherwise.
      if (playerController.getVisibility() == View.INVISIBLE) {
        playerController.setVisibility(View.VISIBLE);
        if (playerFragment != null) {
          if (playerController.preferredFocusView.getVisibility() == View.VISIBLE) {
            playerController.preferredFocusView.requestFocus();
          } else {
            playerController.defaultFocusView.requestFocus();
          }
        }
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  void playVideo(String videoUrl, String title) {
    // Stream through the local caching proxy when caching is enabled
    if (AppPrefs.isVideoCacheEnabled(this)) {
      HttpProxyCacheServer proxy = AppConstants.getProxy(this);
      // Uses playerController, so playVideo may run only after attachController has set it.
      playerController.setCachable(true);
      // The callback reaches the activity only through a weak reference, so it does not keep the
      // activity reachable; once the reference is cleared, updates are dropped.
      final WeakReference<VideoHybridPlayerActivity> activityRef = new WeakReference<>(this);
      proxy.a((file, url, percentsAvailable) -> {
        VideoHybridPlayerActivity activity = activityRef.get();
        if (activity != null)
          activity.playerController.setCachePercent(percentsAvailable);
      }, videoUrl);
      videoUrl = proxy.a(videoUrl);
    }
    playerFragment.play(videoUrl);
    playerController.setTitle(title);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (playerFragment != null) {
      playerFragment.pause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (playerFragment != null) {
      playerFragment.resume();
    }
  }

  @Override
  protected void onDestroy() {
    // The guards cover destruction before attachController has run.
    if (playerController != null) {
      playerController.release();
    }
    if (handler != null) {
      handler.removeCallbacks(hideControllerTask);
    }
    super.onDestroy();
  }

  @Override
  public void onPlaybackCompleted() {
    // When playback completes, the subclass's onNext decides what plays next or whether to finish.
    onNext();
  }

  @Override
  public void onPlayerPrepared() {
    if (playerController != null) {
      playerController.notifyPrepared();
    }
  }

  @Override
  public void onPlayingStateChanged(boolean isPlaying) {
    if (playerController != null) {
      playerController.setPlaying(isPlaying);
    }
  }

  abstract void playCurrentContent();
}
