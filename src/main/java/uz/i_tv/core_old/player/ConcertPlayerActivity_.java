/*
 * Wires the concert activity to its intent and layout. onCreate reads the "concert" extra and
 * registers this activity for view-change callbacks before the parent runs. It then sets
 * activity_concert_player. Every setContentView overload fires the notifier, and the notifier
 * calls onViewChanged, which starts the player.
 */
package uz.i_tv.core_old.player;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.HasViews;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import uz.i_tv.core_old.R;

import uz.i_tv.core_old.model.Concert;

public final class ConcertPlayerActivity_ extends ConcertPlayerActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

private final Map<Class<?>, Object> nonConfigInstances = new HashMap<>();

    private void initInjections(Bundle savedInstanceState) {
        readIntentExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("concert")) {
                // If the extras have no "concert" key, the field keeps its current value and is
                // not cleared.
                this.concert = (Concert) extras_.getSerializable("concert");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int _id) {
        return ((T) (findViewById(_id)));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // This runs on every content-view notification, so a second setContentView call builds and
        // hands over a new player fragment.
        initPlayer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in initInjections goes to whichever notifier is current, so this
        // activity's own helper must be swapped in first. The previous notifier is restored after
        // super.onCreate.
        OnViewChangedNotifier previousContext = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContext);
        setContentView(R.layout.activity_concert_player);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras keeps concert in step with the newest intent, but a player that
        // already exists is not rebuilt.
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
