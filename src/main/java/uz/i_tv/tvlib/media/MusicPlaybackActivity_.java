/*
 * Binds the music activity to its intent and layout. In onCreate it copies the "module" and
 * "playlist" extras into the parent's fields, then runs the parent's onCreate, which builds the
 * player fragment from them, and then sets activity_music_playback. This class implements HasViews
 * only and registers no view-change listener of its own. Its setContentView overloads still fire
 * the notifier.
 */
package uz.i_tv.tvlib.media;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import uz.i_tv.core_old.model.Playlist;

import uz.i_tv.tvlib.R;

public final class MusicPlaybackActivity_ extends MusicPlaybackActivity implements HasViews {

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

private final Map<Class<?>, Object> nonConfigInstances = new HashMap<>();

    /**
     * savedInstanceState is not used. Fields always come from the current intent's extras.
     */
    private void onBindExtras(Bundle savedInstanceState) {
        readIntentExtras();
    }

    /**
     * A key missing from the extras leaves that field unchanged. If there are no extras at all,
     * both fields stay as they are.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("module")) {
                this.module = (uz.i_tv.core_old.model.Module) extras_.getSerializable("module");
            }
            if (extras_.containsKey("playlist")) {
                this.playlist = (Playlist) extras_.getSerializable("playlist");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int _id) {
        // The cast is unchecked, so a view of another class fails only when the caller uses the
        // result as the requested type.
        return ((T) (findViewById(_id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousContext = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        // The extras must be read before super.onCreate, because the parent's onCreate passes
        // playlist and module to the fragment builder at that point.
        onBindExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContext);
        setContentView(R.layout.activity_music_playback);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent updates the fields, but the fragment built in onCreate keeps the arguments
        // it was created with.
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View viewId) {
        super.setContentView(viewId);
        injectionHelper.notifyViewChanged(this);
    }

}
