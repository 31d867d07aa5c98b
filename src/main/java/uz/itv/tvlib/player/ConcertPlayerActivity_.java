/*
 * Binds ConcertPlayerActivity to its layout and intent extras. onCreate installs its own view
 * notifier, loads the extras, runs the parent onCreate and then sets the layout. Each
 * setContentView triggers onViewChanged, which binds the controller container and calls
 * initPlayerFragment, so playback waits until the layout exists.
 */
package uz.itv.tvlib.player;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.itv.core.model.ClipPlaylist;
import uz.itv.tvlib.R;

public final class ConcertPlayerActivity_
        extends ConcertPlayerActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier makes the registration in init_ land on it. The previous
        // notifier comes back right after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The extras must be loaded before super.onCreate, which builds the WatchHistoryTracker
        // from moduleId.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_video_hybrid_player_tv);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change sends a notification, so each call binds the views again and runs
        // initPlayerFragment again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lastPositionLabel = resources_.getString(R.string.SET_MOVIE_LAST_POSITION);
        loadIntentExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        controllerContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.rootView);
        initPlayerFragment();
    }

    private void loadIntentExtras() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // Without extras, or when a key is absent, the field keeps its value, which is null or 0
        // initially.
        if (extras_ != null) {
            if (extras_.containsKey("concertWrapper")) {
                this.concertWrapper = ((ClipPlaylist) extras_.getSerializable("concertWrapper"));
            }
            if (extras_.containsKey("moduleId")) {
                this.moduleId = extras_.getInt("moduleId");
            }
            if (extras_.containsKey("contentId")) {
                this.contentId = extras_.getInt("contentId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reloads the extras so the fields follow a new intent for each key it contains.
        loadIntentExtras();
    }

}
