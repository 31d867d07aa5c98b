/*
 * Full-screen live TV player. It takes a channel list and start index through the static
 * channelWrapper and position, which the subclass fills. It asks TelevisionPresenter to load the
 * chosen channel and plays the returned stream in a VideoPlayer fragment, or on the Cast device
 * when a session is connected. Each onResume rebuilds the player fragment, cast presenter and
 * channel adapter and clears currentChannel, so the selected channel is requested again. A header
 * overlay holds the lock, rotate, track, favourite and channel-list controls; the locked state
 * hides everything except an unlock button and swallows the back key. Favourite state is kept on
 * currentStream and mirrored by the fav button icon through FavoritesManager callbacks.
 */
package uz.i_tv.player.mobile.videoplayer.exoplayer;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import io.fabric.sdk.android.Fabric;
import uz.i_tv.player.R;
import uz.i_tv.player.core.MobileApp;
import uz.i_tv.player.mobile.adapters.ChannelAdapter;
import uz.i_tv.player.mobile.dialogs.SubscriptionDialog;
import uz.i_tv.player.mobile.presenters.ConnectButtonPresenter;
import uz.itv.core.controls.ScreenController;
import uz.itv.core.controls.TouchGestureListener;
import uz.itv.core.model.ChannelEntry;
import uz.itv.core.model.ChannelSelection;
import uz.itv.core.model.ChannelWrapper;
import uz.itv.core.player.VideoPlayer;
import uz.itv.core.presentation.favorites.FavoritesContract;
import uz.itv.core.presentation.favorites.FavoritesManager;
import uz.itv.core.presentation.television.TelevisionDataSource;
import uz.itv.core.presentation.television.TelevisionPresenter;
import uz.itv.core.presentation.television.TelevisionPresenterView;
import uz.itv.core.presentation.television.TelevisionView;

public class ActivityTelevisionWithTracks extends AppCompatActivity implements
        View.OnSystemUiVisibilityChangeListener,
        ConnectButtonPresenter.CastListener,
        FavoritesContract.FavoritesListener,
        TelevisionView,
        ScreenController.ScreenListener, VideoPlayer.PlayerListener {

    RelativeLayout headerLayout;
    Button lockButton;
    Button unlockButton;
    Button favButton;
    ImageButton audioButton;
    ImageButton rotateButton;
    ImageButton videoButton;
    ImageButton castButton;
    TextView positionText;
    TextView titleText;
    ListView channelList;

    FrameLayout playerContainer;

    /**
     * Drawable resources that setFavIconOn and setFavIconOff swap in as favButton's background.
     */
    int favOnIcon = R.drawable.ic_fav_on;
    int favOffIcon = R.drawable.ic_fav_off;

    String brightnessLabel;
    String volumeLabel;
    /**
     * When true, taps only toggle the unlock button, the back key is ignored, and any system UI
     * change hides the controls again.
     */
    boolean locked;
    Handler handler;
    /**
     * Static, so it outlives a single activity instance. The subclass sets it from intent extras
     * or from the retained snapshot, and setupPlayer and updateCurrentChannel read it.
     */
    static ChannelWrapper channelWrapper;
    /**
     * Index into channelWrapper's channel list of the selected channel, set from the "position"
     * extra and by selectChannel.
     */
    int position;

    TelevisionPresenterView playbackHelper;
    /**
     * Last entry passed to playVideo. toggleFavourite checks its favourite flag, and the favourite
     * callbacks update it.
     */
    ChannelEntry currentStream;
    VideoPlayer player;
    ChannelAdapter channelAdapter;
    /**
     * Channel whose load was last requested. updateCurrentChannel compares ids against it to skip
     * reloads, and setting it to null forces the next call to reload.
     */
    ChannelSelection currentChannel;
    ConnectButtonPresenter castController;
    /**
     * Target of the favourite add, remove and check calls; results come back in onFavouriteSet,
     * onFavouriteUpdated and onFavouriteRemoved.
     */
    FavoritesManager castManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());

        playbackHelper = new TelevisionPresenter(this, new TelevisionDataSource(this));
        castManager = new FavoritesManager(this, 1);
        castManager.setListener(this);

        // Only on a fresh start; after a recreation the activity keeps whatever orientation was
        // requested before, for example by the rotate button.
        if (savedInstanceState == null) {
            setInitialOrientation();
        }

        handler = new Handler();
        initComponents();
        enableKeepScreenOn();
    }

    void enableKeepScreenOn() {
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * A portrait start is switched to sensor landscape, while a landscape start leaves the
     * requested orientation alone.
     */
    void setInitialOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * Runs from onResume and also from the subclass's onViewChanged after setContentView, so a
     * fresh start runs it twice. Each run replaces the player fragment and the cast presenter, and
     * relies on castButton, channelList and playerContainer already being bound.
     */
    void setupPlayer() {
        player = VideoPlayer.newInstance(true, this, this);
        initTouchListener();
        // Uses the platform FragmentManager; commit() is asynchronous, so the fragment is attached
        // later on the main thread.
        getFragmentManager().beginTransaction().replace(R.id.videoPlayerFragment, player).commit();
        // The new player fragment starts empty, so the current channel is loaded into it again.
        currentChannel = null;
        if (castController != null) {
            // The presenter from the previous setup is released before a new one is bound to
            // castButton.
            castController.release();
        }
        castController = new ConnectButtonPresenter(this, castButton, this);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this);

        // Without a channel list, channelAdapter keeps its previous value, which selectChannel
        // then uses.
        if (channelWrapper != null && channelWrapper.getChannels() != null) {
            channelAdapter = new ChannelAdapter(this, channelWrapper.getChannels());
            channelAdapter.setSelectedPosition(position);
            channelList.setAdapter(channelAdapter);
        }

        updateCurrentChannel();
    }

    /**
     * Requests the channel at position only when the index is in range and its id differs from
     * currentChannel; for example, position 3 with a 3-item list does nothing. channelWrapper must
     * be non-null here. The presenter's result returns through onChannelSelected, which calls
     * playVideo.
     */
    void updateCurrentChannel() {
        if ( (channelWrapper.getChannels() != null) && (position < channelWrapper.getChannels().size()) ) {
            ChannelSelection channelSelection = (ChannelSelection) channelWrapper.getChannels().get(position);
            if ((currentChannel == null) || (currentChannel.getId() != channelSelection.getId())){
                currentChannel = channelSelection;
                if (playbackHelper != null) {
                    playbackHelper.loadChannel(1, currentChannel.getId());
                }
            }
        }
    }

    /**
     * The favourite check runs before the player null check, so the fav icon is refreshed even
     * without a player. channelEntry.getId() must parse as an int, or NumberFormatException is
     * thrown.
     */
    void playVideo(final ChannelEntry channelEntry) {
        currentStream = channelEntry;
        if (castManager != null) {
            castManager.checkFavorite(Integer.parseInt(channelEntry.getId()));
        }
        if (player == null) {
            return;
        }

        // With a connected Cast session, the local player is stopped and the stream URL is sent to
        // the receiver with the HLS media type; otherwise the URL is prepared and played locally.
        if ((castController != null) && (castController.isConnected())) {
            if (player != null) {
                player.stop();
            }

            castController.loadMedia(channelEntry.getTitle(), channelEntry.getStream().getUrl(), channelEntry.getStream().getDescription(), channelEntry.getImageUrl(), "application/vnd.apple.mpegurl");

        } else {
            String videoUrl = channelEntry.getStream().getUrl();
            player.prepare(videoUrl);
            if (player!= null) {
                player.play();
            }
        }
        titleText.setText(channelEntry.getTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Above API 23, onStop clears currentChannel when a player exists, so the channel is
        // requested afresh when the activity returns.
        if (Build.VERSION.SDK_INT > 23) {
            resetChannel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        setupPlayer();
    }

    @Override
    protected void onDestroy() {
        // Releases the cast presenter before the activity goes away; setupPlayer only releases the
        // previous one when it replaces it.
        if (castController != null) {
            castController.release();
        }
        super.onDestroy();
    }

    private void resetChannel() {
        if (player != null) {
            currentChannel = null;
        }
    }

    public void backBtnClick(View view) {
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key is ignored while the controls are locked
        if (locked && keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false reports the key as unhandled without calling super, so Back does not
            // close the activity while locked.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    void unlockControls() {
        locked = false;
        hideUnlockButton();
    }

    /**
     * Does nothing while locked; otherwise it shows or hides the overlay based on the header's
     * current visibility.
     */
    void toggleControls() {
        if (!locked) {
            if (headerLayout.getVisibility() != View.VISIBLE) {
                showControls();
            } else {
                hideControls();
            }
        }
    }

    void lockControls() {
        locked = true;
        showUnlockButton();
    }

    void onRotateClick() {
        toggleOrientation();
    }

    /**
     * Hides the controls first, then sets hide-navigation on its own, replacing the flags
     * hideControls applied, and leaves only the unlock button visible.
     */
    private void showUnlockButton() {
        hideControls();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        unlockButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the controls again, so unlocking always brings the overlay back, whatever its state
     * was before locking.
     */
    private void hideUnlockButton() {
        showControls();
        unlockButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Orientation values other than landscape and portrait leave the requested orientation
     * unchanged.
     */
    private void toggleOrientation() {
        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
        }
    }

    void hideControls() {
        try {
            favButton.setVisibility(View.GONE);
            headerLayout.setAlpha(1f);
            headerLayout.animate().alpha(0f).setInterpolator(new DecelerateInterpolator()).start();

            headerLayout.setVisibility(View.GONE);
            rotateButton.setVisibility(View.GONE);
            lockButton.setVisibility(View.GONE);
            channelList.setVisibility(View.GONE);
                videoButton.setVisibility(View.GONE);



            // System UI flags are chosen by API level, and later blocks overwrite earlier ones;
            // for example, on API 21 both the >15 and >19 calls run, and the immersive set from
            // the last call is what remains.
            if (Build.VERSION.SDK_INT < 16) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            if (Build.VERSION.SDK_INT > 15) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            if (Build.VERSION.SDK_INT > 19) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } catch (Exception e) {
            // Any exception from a view that is not bound yet is logged, and the rest of this
            // method is skipped.
            ThrowableExtension.printStackTrace(e);
        }
    }

    void showControls() {
        try {
            favButton.setVisibility(View.VISIBLE);
            rotateButton.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
            headerLayout.setAlpha(0f);
            headerLayout.animate().alpha(1f).setInterpolator(new DecelerateInterpolator()).start();

            rotateButton.setVisibility(View.VISIBLE);
            rotateButton.setVisibility(View.VISIBLE);
            lockButton.setVisibility(View.VISIBLE);
            channelList.setVisibility(View.VISIBLE);
                videoButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * While locked, any system UI change, such as the bars reappearing after a swipe, hides the
     * controls and system bars again.
     */
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if (locked) hideControls();
    }

    /**
     * Switches to the tapped row only when the channel is free or its status equals "active",
     * ignoring case. Otherwise a subscription dialog opens and position stays the same.
     * channelAdapter must already have been set by setupPlayer.
     */
    public void selectChannel(int position) {


        ChannelSelection channelEntry = channelAdapter.getChannel(position);

        // Channels that are not free need an active subscription
        if (!channelEntry.getAccess().isFree()) {

                if (channelEntry.getStatus() != null && channelEntry.getStatus().equalsIgnoreCase("active")) {
                    this.position = position;
                    channelAdapter.setSelectedPosition(this.position);

                    updateCurrentChannel();
                } else {
                    SubscriptionDialog dialog = new SubscriptionDialog(this);
                    dialog.display();
                }

        } else {
            this.position = position;
            channelAdapter.setSelectedPosition(this.position);

            updateCurrentChannel();
        }
    }

    void onAudioClick(){
        if (player!= null){
            player.showAudioTracks();
        }
    }

    void onVideoClick(){
        if (player!= null){
            player.showVideoTracks();
        }
    }

    /**
     * Locked: a tap toggles only the unlock button between GONE and VISIBLE. Unlocked: a visible
     * header is hidden, and an INVISIBLE or GONE header is shown.
     */
    @Override
    public void onSingleTap() {
        switch (locked ? unlockButton.getVisibility() : headerLayout.getVisibility()) {
            case View.VISIBLE:
                if (locked) unlockButton.setVisibility(View.GONE);
                else hideControls();
                break;
            case View.INVISIBLE:
                if (locked) unlockButton.setVisibility(View.VISIBLE);
                else showControls();
                break;
            case View.GONE:
                if (locked) unlockButton.setVisibility(View.VISIBLE);
                else showControls();
                break;
        }
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    /**
     * The audio and video track buttons appear only when a player exists and reports selectable
     * tracks.
     */
    @Override
    public void updateCastControls() {
        if ((player != null) && (player.hasTracks())){
            audioButton.setVisibility(View.VISIBLE);
            videoButton.setVisibility(View.VISIBLE);
        } else {
            videoButton.setVisibility(View.GONE);
            audioButton.setVisibility(View.GONE);
        }
    }

    /**
     * Result of the presenter's loadChannel; a null entry is ignored, so nothing plays and the
     * title is not updated.
     */
    @Override
    public void onChannelSelected(int channelPosition, ChannelEntry channelEntry) {
        if (channelEntry != null) {
            playVideo(channelEntry);
        }
    }

    /**
     * Re-requests the channel at position only if its id differs from currentChannel.
     */
    @Override
    public void onChannelRefresh() {
        updateCurrentChannel();
    }

    /**
     * Reads the favourite flag from currentStream but sends currentChannel's id. The result
     * arrives in onFavouriteSet or onFavouriteRemoved, which update the flag and the icon.
     */
    void toggleFavourite() {
        if ( (castManager != null) && (currentStream != null) ){
            if (currentStream.isFavorite()){
                castManager.removeFavorite(currentChannel.getId());
            } else {
                castManager.addFavorite(currentChannel.getId());
            }
        }
    }

    /**
     * Casts the Application to MobileApp; any exception from that cast or from init is logged, and
     * startup continues.
     */
    public void initComponents() {
        try {
            ((MobileApp) getApplication()).getComponents().init();

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Always reports false to callers of this listener method.
     */
    @Override
    public boolean isCasting() {
        return false;
    }

    @Override
    public void onStopCasting() {

    }

    @Override
    public void onFavouriteSet(boolean success) {
        if (success) {
            currentStream.setFavorite(true);
            setFavIconOn();
        }
    }

    /**
     * Answer to the checkFavorite call in playVideo; it sets the flag and the icon whether the
     * channel is a favourite or not.
     */
    @Override
    public void onFavouriteUpdated(boolean favourite) {
        currentStream.setFavorite(favourite);
        if (favourite){
            setFavIconOn();
        } else {
            setFavIconOff();
        }
    }

    @Override
    public void onFavouriteRemoved(boolean success) {
        if (success){
            currentStream.setFavorite(false);
            setFavIconOff();
        }
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onStatusChanged(String status) {

    }



    /**
     * Must run after a new player is created, because the gesture listener is given the current
     * player instance; setupPlayer calls it right after creating one.
     */
    private void initTouchListener(){
        try {
        playerContainer.setOnTouchListener(new TouchGestureListener(positionText, this, player, this));

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * favButton is null until views are bound, so the null check lets favourite callbacks arrive
     * before that without failing.
     */
    public void setFavIconOn() {
        if (favButton != null) {
            favButton.setBackgroundDrawable(getResources().getDrawable(favOnIcon));
        }
    }

    public void setFavIconOff() {
        if (favButton != null) {
            favButton.setBackgroundDrawable(getResources().getDrawable(favOffIcon));
        }
    }

}
