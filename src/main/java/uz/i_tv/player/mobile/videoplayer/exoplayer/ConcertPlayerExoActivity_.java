/*
 * Adds view binding and intent reading to the concert player through the AndroidAnnotations
 * notifier API. onCreate installs its own notifier, registers this activity on it and reads the
 * "concert" extra, all before the parent's onCreate runs. It then sets the shared layout. Each
 * setContentView overload fires onViewChanged, which looks up the controls by id, wires the back
 * and title clicks, and finally calls setupDrawer and bindDrawerFragment, which starts playback.
 * setIntent re-reads the extra.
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
import uz.i_tv.core_old.model.Concert;

public final class ConcertPlayerExoActivity_ extends ConcertPlayerExoActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this activity; listeners registered while it is the current notifier are
     * told when the content view changes.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped so that the registration in init_ lands on
        // viewBinder. The previous notifier is put back once the parent's onCreate returns.
        OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        // Runs before super.onCreate so that the labels and the concert are already set when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewBinder);
        // Setting the layout is what fires onViewChanged, so view binding and playback begin only
        // here, after the steps above have finished.
        setContentView(R.layout.activity_base_exo_player);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        brightnessLabel = resources_.getString(R.string.brightness);
        volumeLabel = resources_.getString(R.string.volume);
        // If the bundle or the key is missing, concert stays null, and initGestures later handles
        // that by closing the screen.
        readConcertFromIntent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the new view is in place, so the lookups in
        // onViewChanged find controls in the new layout.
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
        // An id that is absent from the layout leaves its field null; only the back button and the
        // title are null-checked before listeners are attached.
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
        // Drawer and control setup come last because bindDrawerFragment and the code it calls use
        // the fields assigned above.
        setupDrawer();
        bindDrawerFragment();
    }

    private void readConcertFromIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("concert")) {
                // The serialized extra is cast, so a value of another type under this key throws
                // ClassCastException.
                this.concert = ((Concert) bundle.getSerializable("concert"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent refreshes concert but does not start playback; playback is started only
        // from bindDrawerFragment.
        super.setIntent(newIntent);
        readConcertFromIntent();
    }

}
