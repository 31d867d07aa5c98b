/*
 * Adds intent wiring and a layout to the history activity. onCreate installs this instance's view
 * notifier, reads the "headers" extra into the parent's list, runs the parent's onCreate, restores
 * the previous notifier and sets activity_history. After that, every setContentView overload
 * notifies the notifier, and setIntent reads the extra again.
 */
package uz.itv.tvlib.ui.history;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public final class UzbekistanHistoryTVActivity_
    extends UzbekistanHistoryTVActivity
    implements HasViews
{
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        // headers is filled before the parent's onCreate, so code running there can already see
        // it.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousBinder);
        setContentView(uz.itv.tvlib.R.layout.activity_history);
    }

    @SuppressWarnings("hiding")
    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void initFromBundle(Bundle bundle) {
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        viewBinder.notifyViewChanged(this);
    }

    // headers keeps its previous value when the key is absent or the intent has no extras. The
    // value is cast to a raw ArrayList, so another Serializable type stored under that key throws
    // ClassCastException.
    private void injectExtras() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        if (extras_!= null) {
            if (extras_ .containsKey("headers")) {
                headers = ((ArrayList) extras_.getSerializable("headers"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

}
