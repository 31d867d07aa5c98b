/*
 * Adds view binding and intent reading to the concert playlist player through the
 * AndroidAnnotations notifier API. Before the parent's onCreate runs, init_ registers this
 * activity with a freshly installed notifier and reads the "concertWrapper" and "moduleId" extras.
 * This lets the parent build its tracker and favorites manager with the right module. Setting the
 * layout then fires onViewChanged, which finds the controls, wires the back, title and favorite
 * clicks, and calls setupDrawer and bindDrawerFragment to play the current clip.
 */
package uz.i_tv.player.mobile.videoplayer.exoplayer;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.player.R;
import uz.itv.core.model.ClipPlaylist;

public final class ConcertPlayerExoMobileActivity_ extends ConcertPlayerExoMobileActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this activity; listeners registered while it is current are told when the
     * content view changes.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped so that registration in init_ lands on
        // viewBinder, and the previous one is restored after the parent's onCreate.
        OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        init_(savedInstanceState);
        // The parent's onCreate passes moduleId to the tracker and the manager, so the extras must
        // already be loaded by this point.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewBinder);
        // Setting the layout fires onViewChanged, so binding and the first clip start only here.
        setContentView(R.layout.activity_base_exo_player);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier's listeners look up views in this activity's content.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        brightnessLabel = resources_.getString(R.string.brightness);
        volumeLabel = resources_.getString(R.string.volume);
        // If the bundle or a key is missing, the matching field keeps its default: null for the
        // playlist and 0 for the module.
        readArgumentsFromIntent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification comes after the view is in place, so the lookups in onViewChanged see the
        // new layout.
        viewBinder.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id that is absent from the layout leaves its field null; only the back, title and
        // favorite views are null-checked before listeners are attached.
        titleText = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
        positionText = ((TextView) hasViews.internalFindViewById(R.id.tvPosition));
        audioButton = ((ImageButton) hasViews.internalFindViewById(R.id.btnAudio));
        videoMenuButton = ((ImageButton) hasViews.internalFindViewById(R.id.videoMenu));
        infoMenuButton = ((ImageButton) hasViews.internalFindViewById(R.id.infoMenu));
        playButton = ((Button) hasViews.internalFindViewById(R.id.ctrlPlayBtn));
        pauseButton = ((Button) hasViews.internalFindViewById(R.id.ctrlPauseBtn));
        rewindButton = ((Button) hasViews.internalFindViewById(R.id.ctrlRewindBtn));
        fastForwardButton = ((Button) hasViews.internalFindViewById(R.id.ctrlFastBtn));
        prevButton = ((Button) hasViews.internalFindViewById(R.id.ctrlPrevBtn));
        nextButton = ((Button) hasViews.internalFindViewById(R.id.ctrlNextBtn));
        soundButton = ((ImageView) hasViews.internalFindViewById(R.id.sound));
        rotateButton = ((ImageView) hasViews.internalFindViewById(R.id.ctrlRotate));
        ratioButton = ((ImageView) hasViews.internalFindViewById(R.id.ctrlChangeRatio));
        unlockButton = ((ImageView) hasViews.internalFindViewById(R.id.ctrlUnlock));
        lockButton = ((ImageView) hasViews.internalFindViewById(R.id.ctrlLock));
        headerLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlHeader));
        controlsLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlVideoControls));
        infoPanel = ((RelativeLayout) hasViews.internalFindViewById(R.id.infoLayout));
        menuPanel = ((RelativeLayout) hasViews.internalFindViewById(R.id.menuLayout));
        visibilityArea = ((View) hasViews.internalFindViewById(R.id.visibilityArea));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        drawerLayout = ((DrawerLayout) hasViews.internalFindViewById(R.id.drawerLayout));
        // The favorite button is bound only in this player; its icon is set later by the favorites
        // callbacks.
        favoriteButton = ((ImageButton) hasViews.internalFindViewById(R.id.ctrlFav));
        View view_btnBack = hasViews.internalFindViewById(R.id.btnBack);
        if(view_btnBack != null) {
            view_btnBack.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onBackClicked();
                }
            });
        }
        if(titleText != null) {
            titleText.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onTitleClicked();
                }
            });
        }
        if(favoriteButton != null) {
            favoriteButton.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // A tap adds or removes the current clip as a favorite, depending on the last
                    // reported state.
                    initGestures();
                }
            });
        }
        // Runs last because bindDrawerFragment reads the navigation buttons and the title bound
        // above.
        setupDrawer();
        bindDrawerFragment();
    }

    private void readArgumentsFromIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("concertWrapper")) {
                // The serialized extra is cast, so a value of another type under this key throws
                // ClassCastException.
                this.concertWrapper = ((ClipPlaylist) bundle.getSerializable("concertWrapper"));
            }
            if (bundle.containsKey("moduleId")) {
                this.moduleId = bundle.getInt("moduleId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent refreshes the playlist and moduleId, but the tracker and the favorites
        // manager keep the moduleId they were built with in onCreate.
        super.setIntent(newIntent);
        readArgumentsFromIntent();
    }

}
