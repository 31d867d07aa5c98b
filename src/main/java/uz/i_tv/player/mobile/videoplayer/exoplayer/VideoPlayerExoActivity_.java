/*
 * Fills the player activity's fields from intent extras, string resources and the
 * activity_base_exo_player layout, using the AndroidAnnotations view-notifier classes. In onCreate
 * it makes its own notifier current, registers itself, reads the resources and extras, runs the
 * parent onCreate, restores the previous notifier and then sets the layout. Every setContentView
 * overload tells the notifier the views changed, which calls onViewChanged. onViewChanged binds
 * the views and click handlers and then calls setupDrawer and bindDrawerFragment, which starts
 * playback. setIntent reads the extras again.
 */
package uz.i_tv.player.mobile.videoplayer.exoplayer;

import android.content.Intent;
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

import uz.i_tv.core_old.model.EpisodeWrapper;

public final class VideoPlayerExoActivity_ extends VideoPlayerExoActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final
    org.androidannotations.api.view.OnViewChangedNotifier annotationHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, so it can be restored at
        // the end; the registration inside initResources goes to annotationHelper because that
        // helper is current at that moment.
        org.androidannotations.api.view.OnViewChangedNotifier previousFactory = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(annotationHelper);
        // Runs before super.onCreate so that moduleId and contentId are already set when the
        // parent builds the history tracker and ad manager.
        initResources(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousFactory);
        // Set after the parent onCreate, so the views, and with them playback, are bound only
        // after the tracker, ad manager and EventBus registration exist.
        setContentView(uz.i_tv.player.R.layout.activity_base_exo_player);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Satisfies HasViews by delegating to the activity's own lookup, so onViewChanged searches
        // this activity's layout.
        return findViewById(id);
    }

    private void initResources(Bundle savedInstanceState) {
        android.content.res.Resources resources_ = this.getResources();
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // The brightness and volume labels are read from string resources before any view exists.
        brightnessLabel = resources_.getString(uz.i_tv.player.R.string.brightness);
        volumeLabel = resources_.getString(uz.i_tv.player.R.string.volume);
        injectExtras();
    }

    @Override public void setContentView(int layoutResID) {
        // Each of the three overloads notifies after the parent has inflated, so setting any
        // content view binds every field again.
        super.setContentView(layoutResID);
        annotationHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // A view missing from the layout leaves its field null, and a view of another type makes
        // the cast throw ClassCastException.
        titleText = ((TextView) hasViews.internalFindViewById(uz.i_tv.player.R.id.tvTitle));
        positionText = ((TextView) hasViews.internalFindViewById(uz.i_tv.player.R.id.tvPosition));
        audioButton = ((ImageButton) hasViews.internalFindViewById(uz.i_tv.player.R.id.btnAudio));
        videoMenuButton = ((ImageButton) hasViews.internalFindViewById(uz.i_tv.player.R.id.videoMenu));
        infoMenuButton = ((ImageButton) hasViews.internalFindViewById(uz.i_tv.player.R.id.infoMenu));
        playButton = ((Button) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlPlayBtn));
        pauseButton = ((Button) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlPauseBtn));
        rewindButton = ((Button) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlRewindBtn));
        fastForwardButton = ((Button) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlFastBtn));
        prevButton = ((Button) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlPrevBtn));
        nextButton = ((Button) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlNextBtn));
        soundButton = ((ImageView) hasViews.internalFindViewById(uz.i_tv.player.R.id.sound));
        rotateButton = ((ImageView) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlRotate));
        ratioButton = ((ImageView) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlChangeRatio));
        unlockButton = ((ImageView) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlUnlock));
        lockButton = ((ImageView) hasViews.internalFindViewById(uz.i_tv.player.R.id.ctrlLock));
        headerLayout = ((RelativeLayout) hasViews.internalFindViewById(uz.i_tv.player.R.id.rlHeader));
        controlsLayout = ((RelativeLayout) hasViews.internalFindViewById(uz.i_tv.player.R.id.rlVideoControls));
        infoPanel = ((RelativeLayout) hasViews.internalFindViewById(uz.i_tv.player.R.id.infoLayout));
        menuPanel = ((RelativeLayout) hasViews.internalFindViewById(uz.i_tv.player.R.id.menuLayout));
        visibilityArea = hasViews.internalFindViewById(uz.i_tv.player.R.id.visibilityArea);
        progressBar = ((ProgressBar) hasViews.internalFindViewById(uz.i_tv.player.R.id.progressBar));
        drawerLayout = ((DrawerLayout) hasViews.internalFindViewById(uz.i_tv.player.R.id.drawerLayout));
        adFrame = ((ImageView) hasViews.internalFindViewById(uz.i_tv.player.R.id.adFrame));
        {
            // The back button is looked up only to attach its click handler and is not kept in a
            // field.
            View view = hasViews.internalFindViewById(uz.i_tv.player.R.id.btnBack);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VideoPlayerExoActivity_.this.onBackClicked();
                    }
                });
            }
        }
        {
            // The title click handler is attached only if titleText was found just above.
            View view = titleText;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VideoPlayerExoActivity_.this.onTitleClicked();
                    }
                });
            }
        }
        // Runs last, after every field is bound, because bindDrawerFragment and initGestures use
        // nextButton, prevButton and titleText.
        setupDrawer();
        bindDrawerFragment();
    }

    private void injectExtras() {
        // With no extras bundle nothing changes; each key is read only if present, so a missing
        // key keeps the field's current value, which is 0 on first launch.
        final Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("moduleId")) {
                this.moduleId = (extras_.getInt("moduleId"));
            }
            if (extras_.containsKey("contentId")) {
                this.contentId = (extras_.getInt("contentId"));
            }
            if (extras_.containsKey("fileId")) {
                this.fileId = (extras_.getInt("fileId"));
            }
            if (extras_.containsKey("seconds")) {
                this.seconds = (extras_.getInt("seconds"));
            }
            if (extras_.containsKey("episodeWrapper")) {
                // The wrapper is restored from a Serializable extra; a value of another type makes
                // the cast throw.
                episodeWrapper = ((EpisodeWrapper) extras_.getSerializable("episodeWrapper"));
            }
        }
    }

    @Override public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent overwrites only the fields whose keys it contains; playback is not
        // restarted here.
        injectExtras();
    }
}
