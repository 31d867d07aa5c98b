/*
 * Wires ConcertPlayerActivity into the AndroidAnnotations view notifier. onCreate loads the
 * concert extra, runs the base setup, then sets the TV player layout, and the view-changed
 * notification that follows calls startPlayer.
 */
package uz.itv.core.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.itv.core.R;
import uz.i_tv.core_old.model.Concert;

public final class ConcertPlayerActivity_
    extends ConcertPlayerActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is made current so that init_ registers this activity as its
        // listener; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so concert is already loaded when the resulting notification
        // starts the player.
        setContentView(R.layout.activity_video_hybrid_player_tv);
    }

    @Override
    public <T extends View> T internalFindViewById(
        int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * Each setContentView variant notifies the listener, so any later call starts a new player.
     */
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        startPlayer();
    }

    /**
     * Without a "concert" extra the field keeps its previous value, which is null on the first
     * load.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("concert")) {
                concert = ((Concert)(extras_.getSerializable("concert")));
            }
        }
    }

    /**
     * A new intent reloads the extra but does not restart playback by itself.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

}
