/*
 * Subclass built on the AndroidAnnotations view API that binds the base activity's views, click
 * handlers, string fields and intent extras. onCreate first reads string resources, the retained
 * snapshot and the extras, then runs the base onCreate. After that, setContentView fires
 * onViewChanged, which looks up views, attaches listeners and calls setupPlayer. Across
 * configuration changes, the static channel list is stored in an ActivitySavedState snapshot
 * together with whatever the base class retains. getLastCustomNonConfigurationInstance then hands
 * the base class only its own part. setIntent re-reads the extras.
 */
package uz.i_tv.player.mobile.videoplayer.exoplayer;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uz.i_tv.player.R;
import uz.itv.core.model.ChannelWrapper;

public final class ActivityTelevisionWithTracks_
    extends ActivityTelevisionWithTracks
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{


    /**
     * Collects the listeners registered while onCreate runs and notifies them each time content is
     * set.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();


    /**
     * Wraps the base class's retained object together with the static channel list, so both
     * survive a configuration change.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        ActivityTelevisionWithTracks_.ActivitySavedState snapshot_ = createSavedState();
        return snapshot_;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier as the current one while initialising, so
        // registerOnViewChangedListener in initFromBundle attaches to it; the previous notifier is
        // restored after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so onViewChanged, and setupPlayer with it, run once
        // playbackHelper and castManager already exist.
        setContentView(R.layout.activity_television_player_with_tracks);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        Resources resources_ = ActivityTelevisionWithTracks_.this.getResources();
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(((org.androidannotations.api.view.OnViewChangedListener) this));
        brightnessLabel = resources_.getString(R.string.brightness);
        volumeLabel = resources_.getString(R.string.volume);
        // Calls super's method because this class overrides getLastCustomNonConfigurationInstance
        // to return only the inner retained part.
        ActivityTelevisionWithTracks_.ActivitySavedState snapshot_ = ((ActivityTelevisionWithTracks_.ActivitySavedState) super.getLastCustomNonConfigurationInstance());
        if (snapshot_ != null) {
            ActivityTelevisionWithTracks_.channelWrapper = snapshot_.channel;
        }
        // Extras are read after the snapshot, so a channelWrapper extra in the intent replaces the
        // retained list.
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies listeners afterwards, so views are re-bound and
        // the player is set up again whenever content is replaced.
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        headerLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.rlHeader));
        lockButton = ((Button) hasViews.internalFindViewById(R.id.btnLock));
        unlockButton = ((Button) hasViews.internalFindViewById(R.id.btnUnlock));
        favButton = ((Button) hasViews.internalFindViewById(R.id.ctrlFav));
        audioButton = ((ImageButton) hasViews.internalFindViewById(R.id.btnAudio));
        rotateButton = ((ImageButton) hasViews.internalFindViewById(R.id.btnScreenRotate));
        videoButton = ((ImageButton) hasViews.internalFindViewById(R.id.btnVideo));
        castButton = ((ImageButton) hasViews.internalFindViewById(R.id.btnCast));
        positionText = ((TextView) hasViews.internalFindViewById(R.id.tvPosition));
        titleText = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
        channelList = ((ListView) hasViews.internalFindViewById(R.id.lvChannelList));
        playerContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.videoPlayerFragment));
        // The root view's click toggles the control overlay.
        View view_ = hasViews.internalFindViewById(R.id.lrRootView);
        // Each listener is attached only if its view exists in the layout; a missing id leaves
        // that control without a handler.
        if (unlockButton!= null) {
            unlockButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    unlockControls();
                }

            }
            );
        }
        if (view_!= null) {
            view_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    toggleControls();
                }

            }
            );
        }
        if (lockButton!= null) {
            lockButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    lockControls();
                }

            }
            );
        }
        if (rotateButton!= null) {
            rotateButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onRotateClick();
                }

            }
            );
        }
        if (audioButton!= null) {
            audioButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onAudioClick();
                }

            }
            );
        }
        if (videoButton!= null) {
            videoButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onVideoClick();
                }

            }
            );
        }
        if (favButton!= null) {
            favButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    toggleFavourite();
                }

            }
            );
        }
        if (channelList!= null) {
            channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    selectChannel(position);
                }

            }
            );
        }
        // Runs last, after all views and listeners are bound, because setupPlayer and
        // initTouchListener use castButton, channelList and playerContainer.
        setupPlayer();
    }

    /**
     * Returns only the base class's own retained object, or null when there is no snapshot,
     * keeping the snapshot wrapper hidden from it.
     */
    @Override
    public Object getLastCustomNonConfigurationInstance() {
        ActivityTelevisionWithTracks_.ActivitySavedState snapshot_ = ((ActivityTelevisionWithTracks_.ActivitySavedState) super.getLastCustomNonConfigurationInstance());
        if (snapshot_ == null) {
            return null;
        }
        return snapshot_.retainedState;
    }

    /**
     * Called from onRetainCustomNonConfigurationInstance; it asks the base class for its retained
     * object and pairs it with the current static channel list.
     */
    public ActivityTelevisionWithTracks_.ActivitySavedState createSavedState() {
        ActivityTelevisionWithTracks_.ActivitySavedState snapshot_ = new ActivityTelevisionWithTracks_.ActivitySavedState();
        snapshot_.retainedState = super.onRetainCustomNonConfigurationInstance();
        snapshot_.channel = ActivityTelevisionWithTracks_.channelWrapper;
        return snapshot_;
    }

    /**
     * Missing keys leave the static channelWrapper and position unchanged.
     */
    private void readExtras() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("channelWrapper")) {
                ActivityTelevisionWithTracks_.channelWrapper = ((ChannelWrapper) extras_.getSerializable("channelWrapper"));
            }
            if (extras_.containsKey("position")) {
                position = extras_.getInt("position");
            }
        }
    }

    /**
     * Only re-reads the extras; the new position takes effect the next time updateCurrentChannel
     * runs, for example from setupPlayer on resume.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * Holder for the base class's retained object and the static channel list across recreation.
     */
    private static class ActivitySavedState {

        public Object retainedState;
        public ChannelWrapper channel;

    }

}
