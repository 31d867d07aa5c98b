/*
 * A full-screen video activity that hosts a VideoPlayer fragment and drives an overlay of controls
 * for playback, seeking, lock, rotation, aspect ratio and menus. onCreate runs first: it sets the
 * orientation, creates the bandwidth meter, initializes the app component and keeps the screen on.
 * A subclass then binds the view fields and calls setupDrawer and setupControls, which attach the
 * player fragment. Gestures, controllers and touch handling start only when onPlaybackReady fires.
 * Three shared flags link the pieces: locked hides the controls and blocks back navigation,
 * touchEnabled gates taps and timer resets, and paused lets onResume restart the gesture
 * controller.
 */
package uz.i_tv.player.mobile.videoplayer.exoplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.lang.ref.WeakReference;

import uz.i_tv.player.R;
import uz.i_tv.player.core.MobileApp;
import uz.i_tv.player.mobile.fragments.PlayerDrawerFragment;
import uz.itv.core.controls.InteractionTimer;
import uz.itv.core.controls.ScreenController;
import uz.itv.core.controls.TouchGestureListener;
import uz.itv.core.player.VideoPlayer;

/**
 * Serves as the listener for clicks, the drawer, gestures, the idle timer, screen taps and player
 * events. Most callbacks touch view fields without null checks, so they assume those fields are
 * bound before any event arrives.
 */
@SuppressLint("Registered")
public class BaseExoPlayer extends AppCompatActivity
        implements View.OnClickListener,
        PlayerDrawerFragment.PlayerDrawerListener,
        GestureController.GestureListener,
        InteractionTimer.InteractionListener,
        ScreenController.ScreenListener,
        VideoPlayer.Listener
{
    /**
     * Set by attachVideoFragment and null until then, which is why several click cases check it.
     */
    VideoPlayer videoPlayer;
    public Handler uiHandler;
    private PlayerDrawerFragment drawerFragment;
    /**
     * Set in onPause and cleared in onResume, but only once the gesture controller has been
     * restarted.
     */
    public boolean paused;
    /**
     * Receives the DefaultBandwidthMeter events.
     */
    private PlayerHandler playerHandler;
    /**
     * Start offset applied once playback is ready, in the milliseconds used by the 10 * 1000
     * skips. A value of 0 or less means no seek.
     */
    long seekPosition = 0;
    //FOR CONTROLS
    GestureController gestureController;
    InteractionTimer interactionTimer;
    /**
     * While true, the controls stay hidden, taps only flash the unlock button, and back presses
     * are ignored.
     */
    boolean locked = false;

    /**
     * False until onPlaybackReady. Before then, screen taps do nothing and touches don't reset the
     * idle timer.
     */
    boolean touchEnabled = false;

    TextView tvTitle;

    TextView tvPosition;

    ImageButton btnAudio;
    ImageButton videoMenu;

    ImageButton infoMenu;

    Button ctrlPlayBtn;
    Button ctrlPauseBtn;
    Button ctrlRewindBtn;
    Button ctrlFastBtn;

    Button ctrlPrevBtn;
    Button ctrlNextBtn;

    ImageView sound;


    ImageView ctrlRotate;
    ImageView ctrlChangeRatio;
    ImageView ctrlUnlock;
    ImageView ctrlLock;
    RelativeLayout rlHeader;
    RelativeLayout rlVideoControls;


    RelativeLayout infoLayout;

    RelativeLayout menuLayout;

    ProgressBar progressBar;
    View visibilityArea;


    DrawerLayout drawerLayout;

    String brightnessLabel;
    String volumeLabel;
    /**
     * Latest bandwidth sample, overwritten on each callback. For example, 500000 bytes over 2000
     * ms works out to 250 bytes per ms.
     */
    public long lastSampleMs;
    public long lastSampleBytes;

    private DefaultBandwidthMeter bandwidthMeter;
    private TouchGestureListener gestureListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration config = getResources().getConfiguration();
        // A portrait start is switched to sensor landscape. The request can restart the activity
        // in the new orientation.
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        playerHandler = new PlayerHandler(this);
        // Meter events are delivered through playerHandler, and the listener keeps only the most
        // recent sample.
        bandwidthMeter  = new DefaultBandwidthMeter(playerHandler, new DefaultBandwidthMeter.EventListener() {
            @Override
            public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
                lastSampleBytes = bytes;
                lastSampleMs = elapsedMs;
            }
        });
        // Any failure here is only printed, so onCreate carries on without the component.
        initComponent();
        // Created during onCreate, so it is bound to the main thread's looper.
        uiHandler = new Handler();
        keepScreenOn();
    }

    void setupDrawer() {
        bindDrawerFragment();
    }

    /**
     * Looks up the fragment in the current layout, so it must run after setContentView. The
     * drawer's text views become the display targets that initControllers later passes to
     * GestureController.
     */
    private void bindDrawerFragment() {
        drawerFragment = (PlayerDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setupDrawer(drawerLayout);
        drawerTitleView = drawerFragment.getTvUrl();
        drawerSubtitleView = drawerFragment.getTvBufferTime();
        positionView = drawerFragment.getTvCurrentPosition();
        durationView = drawerFragment.getTvScreenDimens();
        speedView = drawerFragment.getTvVideoResolution();
        drawerFragment.setListener(this);
    }

    void keepScreenOn() {
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the platform fragment manager rather than the support manager used for the drawer. Each
     * call creates a new VideoPlayer and replaces whatever sits in the container.
     */
    public void attachVideoFragment() {
        videoPlayer = VideoPlayer.newInstance(false, this, this);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.videoPlayerFragment, this.videoPlayer)
                .commit();
    }

    /**
     * The player is attached before any listener is registered, so videoPlayer already exists when
     * the first click arrives.
     */
    public void setupControls() {
        attachVideoFragment();
        menuLayout.setVisibility(View.GONE);
        ctrlPlayBtn.setOnClickListener(this);
        ctrlPauseBtn.setOnClickListener(this);
        ctrlNextBtn.setOnClickListener(this);
        ctrlPrevBtn.setOnClickListener(this);


        ctrlUnlock.setOnClickListener(this);
        ctrlRotate.setOnClickListener(this);
        ctrlChangeRatio.setOnClickListener(this);
        ctrlLock.setOnClickListener(this);
        ctrlRewindBtn.setOnClickListener(this);
        ctrlFastBtn.setOnClickListener(this);
        visibilityArea.setOnClickListener(this);
        btnAudio.setOnClickListener(this);
        videoMenu.setOnClickListener(this);
        sound.setOnClickListener(this);
        infoMenu.setOnClickListener(this);
    }

    void onBackClicked() {
        onBackPressed();
    }

    void onTitleClicked() {
        onBackPressed();
    }


    /**
     * Keeps one touch listener across playback starts and only swaps in the current player.
     * visibilityArea gets both this touch listener and the click listener.
     */
    private void initGestures() {
        if (gestureListener == null) {
            gestureListener = new TouchGestureListener(tvPosition,
                    this,
                    videoPlayer, this);
        } else {
            gestureListener.setPlayer(videoPlayer);
        }
        if (visibilityArea != null) {
            visibilityArea.setOnTouchListener(gestureListener);
        }
    }

    /**
     * Called from every onPlaybackReady, so each ready event replaces the previous
     * GestureController and InteractionTimer with new ones.
     */
    void initControllers() {
        gestureController = new GestureController(
                this,
                getWindow().getDecorView(),
                positionView,
                drawerSubtitleView,
                durationView,
                speedView,
                videoPlayer
        );
        interactionTimer = new InteractionTimer(this);
    }

     /**
      * Does nothing in this class. onClick calls it before moving to the next or previous item.
      */
     void releaseCurrent() {

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops the gesture controller only if one has been built, which happens once playback is
        // ready.
        if (gestureController != null) gestureController.stop();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If no controller exists yet, paused stays true, so a later resume after playback starts
        // can still restart it.
        if (paused && videoPlayer != null) {
            if (gestureController != null) {
                gestureController.run();
                paused = false;
            }
        }
    }


    /**
     * Shows the unlock button, then after 2000 ms fades it and hides it. The delayed step runs on
     * a new Handler bound to the calling thread's looper.
     */
    void flashUnlockButton() {
        ctrlUnlock.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> {
            AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            ctrlUnlock.startAnimation(fadeOut);
            ctrlUnlock.setVisibility(View.INVISIBLE);
        }, 2000);
    }

    @Override
    public void onClick(View v) {
        // Any click counts as interaction and restarts the idle countdown.
        if (interactionTimer != null) interactionTimer.reset();
        switch (v.getId()) {
            case R.id.ctrlLock:
                locked = true;
                hideControls();
                break;
            case R.id.ctrlUnlock:
                locked = false;
                showControls();
                break;
            // Swaps the pause button for the play button and moves focus to the visible one.
            case R.id.ctrlPauseBtn: {
                videoPlayer.pause();
                ctrlPauseBtn.setVisibility(View.GONE);
                ctrlPlayBtn.setVisibility(View.VISIBLE);
                ctrlPlayBtn.requestFocus();
                break;
            }
            case R.id.ctrlPlayBtn: {
                videoPlayer.play();
                ctrlPlayBtn.setVisibility(View.GONE);
                ctrlPauseBtn.setVisibility(View.VISIBLE);
                ctrlPauseBtn.requestFocus();
                break;
            }
            case R.id.ctrlRewindBtn: {
                // Skips back 10000 ms only if the result stays above zero. At 8000 ms nothing
                // happens; the position is not clamped to 0.
                if ((videoPlayer.getCurrentPosition() - (10 * 1000)) > 0) {
                    videoPlayer.seekTo(videoPlayer.getCurrentPosition() - (10 * 1000));
                }
                break;
            }
            case R.id.ctrlFastBtn: {
                // Skips forward 10000 ms only if the target is before the duration. At 55000 ms of
                // 60000 ms nothing happens.
                if ((videoPlayer.getCurrentPosition() + (10 * 1000)) < videoPlayer.getDuration()) {
                    videoPlayer.seekTo((videoPlayer.getCurrentPosition() + (10 * 1000)));
                }
                break;
            }
            case R.id.ctrlNextBtn: {
                releaseCurrent();
                playNext();
                break;
            }
            case R.id.ctrlPrevBtn: {
                releaseCurrent();
                playPrevious();
                break;
            }
            case R.id.btnAudio: {
                // Opens the drawer from the end edge, which is where the bound drawer fragment
                // lives.
                drawerLayout.openDrawer(Gravity.END);
                break;
            }
            case R.id.videoMenu: {
                if (videoPlayer != null) {
                    videoPlayer.showVideoOptions();
                }
                menuLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.infoMenu: {
                if (videoPlayer != null) {
                    infoLayout.setVisibility(View.VISIBLE);
                    menuLayout.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.sound: {
                if (videoPlayer != null) {
                    videoPlayer.showAudioOptions();
                }
                menuLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.ctrlChangeRatio: {
                if (videoPlayer != null) {
                    videoPlayer.toggleAspectRatio();
                }
                break;
            }
            case R.id.ctrlRotate: {
                // Toggles the requested orientation between sensor landscape and portrait. Any
                // other orientation value leaves it unchanged.
                switch (getResources().getConfiguration().orientation) {
                    case Configuration.ORIENTATION_PORTRAIT: {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        break;
                    }
                    case Configuration.ORIENTATION_LANDSCAPE: {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                    }
                }
                break;
            }

        }
    }

    /**
     * Hides the system bars at once, then fades the overlay out. All control views are set to GONE
     * when the fade ends.
     */
    @Override
    public void hideControls() {
        hideSystemUi();
        if (locked) {
            ctrlUnlock.setVisibility(View.VISIBLE);
        }
        rlVideoControls.animate()
                .alpha(0.0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        menuLayout.setVisibility(View.GONE);
                        ctrlUnlock.setVisibility(View.GONE);
                        rlVideoControls.setVisibility(View.GONE);
                        rlHeader.setVisibility(View.GONE);
                        sound.setVisibility(View.GONE);
                        ctrlChangeRatio.setVisibility(View.GONE);
                        ctrlLock.setVisibility(View.GONE);
                    }
        }
        );
    }

    /**
     * While locked, it only flashes the unlock button, and only if that button isn't already
     * visible. Otherwise the overlay fades in, becoming visible as the animation starts, while the
     * header and side buttons appear immediately.
     */
    void showControls() {
            if (locked) {
                if (ctrlUnlock.getVisibility() != View.VISIBLE) {
                    flashUnlockButton();
                }
            } else {
                menuLayout.setVisibility(View.GONE);
                ctrlUnlock.setVisibility(View.GONE);
                rlVideoControls.animate()
                        .alpha(1.0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                rlVideoControls.setVisibility(View.VISIBLE);
                            }
                        });
                rlHeader.setVisibility(View.VISIBLE);
                sound.setVisibility(View.VISIBLE);
                ctrlChangeRatio.setVisibility(View.VISIBLE);
                ctrlLock.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Picks flags by API level. Each later branch overwrites the earlier flags, so from API 20
         * onward the immersive set is the one that remains.
         */
        void hideSystemUi() {
            if (Build.VERSION.SDK_INT < 16) { //jellybean SDK_INT = 16
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }

            if (Build.VERSION.SDK_INT > 15) {
                getWindow().getDecorView()
                        .setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        );
                }

            if (Build.VERSION.SDK_INT > 19){
                 getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    );
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Resets the idle timer on finger-down only after playback is ready. The event always goes
        // on to the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN && interactionTimer != null) {
            if (!touchEnabled) return super.onTouchEvent(event);
            interactionTimer.reset();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Does nothing in this class. ClipPlayerExoMobileActivity overrides it and playNext to move
     * through its clip queue.
     */
    void playPrevious() {
    }

    void playNext() {
    }

    public void backBtnClick(View view) {
        onBackPressed();
    }

    @Override
    public boolean canGoBack(){
        return true;
    }

    @Override
    public void onBackPressed() {
        // While locked, back presses from the button, the title or the system are all dropped.
        if (locked) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoPlayer.release();

    }

    @Override
    public void onSwipeStart() {
        interactionTimer.reset();
    }

    /**
     * Seeks first, then wires up gestures and shows the overlay, then builds the controllers.
     * touchEnabled is set last, so interactionTimer already exists when taps start calling reset
     * on it.
     */
    @Override
    public void onPlaybackReady() {
        if (seekPosition > 0) videoPlayer.seekTo(seekPosition);
        initGestures();
        showControls();
        initControllers();
        touchEnabled = true;
    }

    @Override
    public void onPlaybackNext() {
        playNext();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onScreenTap() {
        if (!touchEnabled) return;
        // Header visibility decides the toggle: a hidden header shows the controls, and a visible
        // one hides them.
        if (rlHeader.getVisibility() != View.VISIBLE) {
            showControls();
        } else {
            hideControls();
        }
        interactionTimer.reset();
    }

    @Override
    public boolean isLocked() {
        return locked;
    }


    /**
     * The five drawer text views are assigned in bindDrawerFragment and passed to
     * GestureController.
     */
    TextView drawerTitleView;

    TextView drawerSubtitleView;

    TextView positionView;

    TextView durationView;

    TextView speedView;

    public void initComponent(){
        try {
                ((MobileApp)getApplication()).getAppComponent().initialize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the activity through a weak reference, so pending messages don't keep a destroyed
     * activity alive. It returns early once the activity has been collected.
     */
    private static class PlayerHandler extends Handler {

        WeakReference<BaseExoPlayer> playerRef;

        PlayerHandler(BaseExoPlayer player) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseExoPlayer player = playerRef.get();
            if (player == null) return;
            int messageType = msg.what;
        }
    }

}
