/*
 * Adds intent-extra loading and content-view notification to MusicPlaybackActivity. The album
 * extra is read before the base onCreate builds the player fragment, and the layout holding
 * details_fragment is set afterwards.
 */
package uz.itv.tvlib.media;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.i_tv.core_old.model.Album;
import uz.itv.tvlib.R;

public final class MusicPlaybackActivity_
    extends MusicPlaybackActivity
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so album is already loaded when the base class passes it to
        // the fragment builder.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the base onCreate has committed its fragment transaction. commit only
        // schedules the transaction, which runs once this layout supplies details_fragment.
        setContentView(R.layout.activity_movie_details_tv);
    }

    @Override
    public <T extends View> T internalFindViewById(
        int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    /**
     * With no "album" extra the field keeps its old value, which is null on the first load.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("album")) {
                album = ((Album)(extras_.getSerializable("album")));
            }
        }
    }

    /**
     * A new intent reloads album, but the fragment already shown keeps the album it was built
     * with.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

}
