/*
 * Concrete concert-details screen. It copies the concertId string extra into the parent's field
 * before the parent's onCreate uses it to build the details fragment. Afterwards it inflates
 * activity_movie_details_tv, and notifies view listeners every time the content view is set. The
 * fragment transaction is committed before this layout is set, but commit only schedules it, so
 * the container is in place by the time the transaction runs.
 */
package uz.itv.tvlib.ui.concert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uz.itv.tvlib.R;

public final class ConcertDetailsTVActivity_
    extends ConcertDetailsTVActivity
    implements HasViews
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // This must come first, because the parent reads concertId in its onCreate when it builds
        // the fragment.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_movie_details_tv);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        loadConcertIdFromIntent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    private void loadConcertIdFromIntent() {
        // If the extras or the key are missing, concertId keeps its previous value. If the key
        // holds a non-string value, getString yields null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("concertId")) {
                concertId = ((String) extras_.getString("concertId"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only the field is refreshed. The fragment that is already shown keeps the id it was
        // built with.
        super.setIntent(newIntent);
        loadConcertIdFromIntent();
    }

}
