/*
 * Provides the shared TV playback shell for the episode players. A ConcertPlayerFragment plays the
 * video and a PlayerView over it carries the controls. Subclasses call initPlayer, then
 * setupPlayerView, which builds the view, hides it and calls their loadEpisode; they answer with
 * playVideo. Non-volume keys reshow the view and restart a 10-second hide timer, media keys map to
 * view actions, and the fragment pauses and resumes with the activity.
 */
package uz.i_tv.tvlib.player;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import java.io.File;
import java.lang.ref.WeakReference;

import uz.i_tv.core_old.CoreApp;
import uz.i_tv.core_old.model.Files;
import uz.i_tv.core_old.player.BaseActivityTV;
import uz.i_tv.core_old.player.ConcertPlayerFragment;
import uz.i_tv.core_old.utils.AppTypeSwitcher;
import uz.i_tv.tvlib.ui.dialogs.GenderPickerDialog;
import uz.i_tv.tvlib.ui.dialogs.GenderPickerDialog_;

import uz.i_tv.tvlib.R;

import v3.f_2;

public abstract class VideoHybridPlayerActivity extends BaseActivityTV implements PlayerView.ControllerListener,
        ConcertPlayerFragment.Listener, GenderPickerDialog.Listener {

    /**
     * Null until initPlayer; lifecycle and key handling check for that.
     */
    ConcertPlayerFragment player;
    PlayerView playerView;
    RelativeLayout playerContainer;

    /**
     * Files of the video last given to playVideo; the video and audio dialog offers them.
     */
    private Files currentFiles;

    String pageTitle;
    boolean inputLocked = false;
    /**
     * Fades the view from full to zero alpha over 500 ms, then makes it invisible.
     */
    Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
            alpha.setDuration(500);
            playerView.startAnimation(alpha);
            playerView.setVisibility(View.INVISIBLE);
        }
    };

    Handler handler = new Handler();

    abstract void loadEpisode();

    private void onCacheProgress(File file, String url, int percentsAvailable) {
        playerView.setCachePercent(percentsAvailable);
    }

    @Override
    public void scheduleHideControls() {
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, 10000);
    }

    void initPlayer() {
        // Passes this activity twice and places the fragment in playerFragmentContainer. It must
        // precede setupPlayerView, which hands the same player to the view.
        player = ConcertPlayerFragment.newInstance(false, this, this);
        getSupportFragmentManager().beginTransaction()
                .t(R.id.playerFragmentContainer, player)
                .k();
    }

    @Override
    public void onControlsVisibilityChanged(boolean isVisible) {
        if (playerView != null)
            playerView.updateControlsVisibility(isVisible);
    }

    @Override
    public void onResumeProgress() {
        if (playerView != null)
            playerView.resumeProgress();
    }

    void keepScreenOn() {
        // Keeps the display awake while the player is open; a failure is printed and otherwise
        // ignored.
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setupPlayerView() {
        // playerContainer must already be bound. The runnable runs at once so the view starts
        // hidden, and loadEpisode comes last so the view exists when a subclass plays.
        playerView = DialogFactory.create(this, player);
        playerView.setControllerListener(this);
        playerContainer.addView(playerView);
        playerView.requestFocus();
        hideControlsRunnable.run();
        loadEpisode();
    }

    @Override
    public void onVideoFilesSelected(Files files) {
        player.selectVideoTrack(files);
    }

    void playVideo(String url, String title, Files localFiles){
        currentFiles = localFiles;
        // In online mode the view is marked cachable and a lambda is given to proxy.p. The lambda
        // reaches the activity only through a WeakReference, so updates stop once it is collected.
        // The url is replaced by proxy.j(url) before playing.
        if (AppTypeSwitcher.isOnline(this)) {
            f_2 proxy = CoreApp.getCache(this);
            playerView.setCachable(true);
            final WeakReference<VideoHybridPlayerActivity> activityRef = new WeakReference<>(this);
            proxy.p((file, cacheUrl, percentsAvailable) -> {
                VideoHybridPlayerActivity activity = activityRef.get();
                if (activity != null)
                    activity.onCacheProgress(file, cacheUrl, percentsAvailable);
            }, url);
            url = proxy.j(url);
        }
        player.play(url);
        playerView.setTitle(title);
    }

    @Override
    public void onNextClicked() {
        playNextEpisode();
    }

    @Override
    public void showVideoAudioDialog() {
        GenderPickerDialog_.builder().files(currentFiles).build()
                .setListener(this)
                .show(getSupportFragmentManager(), "VideoAudioDialog");
    }

    @Override
    public void onAudioFilesSelected(Files files) {
        player.selectAudioTrack(files);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepScreenOn();
    }

    @Override
    protected void onDestroy() {
        // Pending hide runs are removed so the runnable never touches a released view.
        if (playerView != null)
            playerView.release();
        if (handler != null)
            handler.removeCallbacks(hideControlsRunnable);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(handler != null && playerView!=null && !inputLocked){
            // Volume keys leave the view alone. Any other key restarts the hide timer and, if the
            // view is hidden, shows it with focus on the controls when visible or on the info
            // view.
            if(keyCode!=KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN){
                scheduleHideControls();
                if(playerView.getVisibility()==View.INVISIBLE) {
                    playerView.setVisibility(View.VISIBLE);
                    if (player != null){
                        if(playerView.controlsView.getVisibility()== View.VISIBLE) {
                            playerView.controlsView.requestFocus();
                        } else {
                            playerView.infoView.requestFocus();
                        }
                    }
                }
            }
            // 4070-4075 are vendor-specific remote control key codes
            switch(keyCode) {
                // Each handled key acts through the view and then still reaches the base handler;
                // stop seeks to 0 and pauses.
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    if (player != null) {
                        player.seekTo(0L);
                        playerView.pause();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                case 4072:
                    playerView.next();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                case 4070:
                    playerView.previous();
                    break;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                case 4075:
                    playerView.rewind();
                    break;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                case 4073:
                    playerView.fastForward();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case 4071:
                    playerView.play();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    playerView.pause();
                    break;
                default:
                    return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Pauses the fragment after the base onPause; subclasses save progress before calling
        // this.
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

}
