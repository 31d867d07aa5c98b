/*
 * Shows the user's subscription history on a TV screen. onCreate starts Crashlytics, sets the
 * window background and asks a SubscriptionPresenter, built with a HistorySubscriptionInteractor,
 * to load the history. The result comes back through showHistorySubscriptions, which roots a
 * HistorySubscriptionFragment in the content area or shows a connection error toast.
 */
package uz.itv.tvlib.ui.subscription.history;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import uz.itv.core.mvp.subscription.list.HistorySubscriptionInteractor;
import uz.itv.core.mvp.subscription.list.SubscriptionPresenter;
import uz.itv.core.mvp.subscription.list.SubscriptionView;
import uz.itv.core.player.BaseActivityTV;
import uz.itv.core.util.Toaster;
import uz.itv.tvlib.R;

public class SubscriptionHistoryTVActivity extends BaseActivityTV implements SubscriptionView {

    /**
     * Unlike the active-subscriptions screen, the presenter is held as a field, so it stays
     * reachable from the activity after onCreate.
     */
    SubscriptionPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        presenter = new SubscriptionPresenter(this, new HistorySubscriptionInteractor(this));
        presenter.loadSubscriptionHistory();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showHistorySubscriptions(List subscriptions) {
        // Null signals a failed load. An empty list is still shown through the fragment.
        if (subscriptions != null) {
            // The cast requires the presenter to deliver an ArrayList, since the fragment builder
            // takes that type.
            ArrayList list = (ArrayList) subscriptions;
            GuidedStepFragment.addAsRoot(this, HistorySubscriptionFragment.builder().subscriptions(list).build(), android.R.id.content);
        } else {
            Toaster.show(R.string.error_connection_fail, this);
        }
    }

    @Override
    public void showActiveSubscriptions(List activeSubscriptions) {

    }
}
