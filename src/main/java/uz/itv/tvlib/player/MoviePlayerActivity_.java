/*
 * Binds MoviePlayerActivity to its layout, its ad image view and its intent extras. onCreate
 * installs its own view notifier, loads the extras, runs the parent onCreate and sets the layout.
 * The resulting onViewChanged binds the views and calls initPlayerFragment, which leads to
 * playback.
 */
package uz.itv.tvlib.player;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.itv.core.model.EpisodeQueue;
import uz.itv.tvlib.R;

public final class MoviePlayerActivity_
        extends MoviePlayerActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With this notifier installed, the registration in init_ lands on it. The earlier
        // notifier is restored after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // episodeWrapper must be loaded before super.onCreate, which reads its current episode
        // immediately.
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
        // Each layout change binds the views again and reruns initPlayerFragment through
        // onViewChanged.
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
        // onShowGifAd and onHideGifAd draw into this view, so it must be bound before any ad is
        // shown.
        adImageView = ((ImageView) hasViews.internalFindViewById(R.id.adFrame));
        initPlayerFragment();
    }

    private void loadIntentExtras() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // With no extras or a missing key, the field keeps its value: null for the queue and 0 for
        // the ids at first.
        if (extras_ != null) {
            if (extras_.containsKey("moduleId")) {
                this.moduleId = extras_.getInt("moduleId");
            }
            if (extras_.containsKey("contentId")) {
                this.contentId = extras_.getInt("contentId");
            }
            if (extras_.containsKey("episodeWrapper")) {
                this.episodeWrapper = ((EpisodeQueue) extras_.getSerializable("episodeWrapper"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reloads the extras so the fields follow a new intent for each key it carries.
        loadIntentExtras();
    }

}
