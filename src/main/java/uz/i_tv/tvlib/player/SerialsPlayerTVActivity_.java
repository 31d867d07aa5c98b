/*
 * Supplies SerialsPlayerTVActivity with its extras and views. Module, content and file ids and the
 * episode wrapper are copied from the intent before the parent's onCreate. Once the player layout
 * is set, onViewChanged binds the container and gif view and calls initPlayer.
 */
package uz.i_tv.tvlib.player;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import uz.i_tv.core_old.model.EpisodeWrapper;

import uz.i_tv.tvlib.R;

public final class SerialsPlayerTVActivity_ extends SerialsPlayerTVActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> instanceCache = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initFromBundle sits between the two replaceNotifier calls so the listener registration
        // goes to annotationHelper. Extras load before super.onCreate because it reads
        // episodeWrapper.
        OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
        // The layout comes last because view setup loads the first episode, which needs the
        // loader.
        setContentView(R.layout.activity_player);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        pageTitle = resources_.getString(R.string.playerTitle);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.a(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reloading on a new intent only overwrites keys that intent carries.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.a(this);
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        // Bound before initPlayer, which adds the player view into this container.
        playerContainer = hasViews.internalFindViewById(R.id.playerLayout);
        gifView = hasViews.internalFindViewById(R.id.gifView);
        initPlayer();
    }

    /**
     * Absent keys leave defaults, so ids stay 0 and the wrapper null. A missing fileId means the
     * first loader request uses 0.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("moduleId")) {
                moduleId = extras_.getInt("moduleId");
            }
            if (extras_.containsKey("content_id")) {
                contentId = extras_.getInt("content_id");
            }
            if (extras_.containsKey("fileId")) {
                fileId = extras_.getInt("fileId");
            }
            if (extras_.containsKey("episodeWrapper")) {
                episodeWrapper = ((EpisodeWrapper) extras_.getSerializable("episodeWrapper"));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
