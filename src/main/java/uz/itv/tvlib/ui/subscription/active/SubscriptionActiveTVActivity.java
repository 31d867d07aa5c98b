/*
 * Shows the user's active subscriptions on a TV screen. onCreate starts Crashlytics, paints the
 * window background and asks a SubscriptionPresenter, built with an ActiveSubscriptionInteractor,
 * to load active subscriptions. The list arrives through showActiveSubscriptions, which puts an
 * ActiveSubscriptionFragment at the root of the content area or shows a connection error toast.
 */
package uz.itv.tvlib.ui.subscription.active;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import uz.itv.core.mvp.subscription.list.ActiveSubscriptionInteractor;
import uz.itv.core.mvp.subscription.list.SubscriptionPresenter;
import uz.itv.core.mvp.subscription.list.SubscriptionView;
import uz.itv.core.player.BaseActivityTV;
import uz.itv.core.util.Toaster;
import uz.itv.tvlib.R;

public class SubscriptionActiveTVActivity extends BaseActivityTV implements SubscriptionView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        // The hex string is parsed into one solid color that sits behind every fragment this
        // screen adds.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        SubscriptionPresenter presenter = new SubscriptionPresenter(this, new ActiveSubscriptionInteractor(this));
        presenter.loadActiveSubscriptions();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showActiveSubscriptions(List activeSubscriptions) {
        // A null list means loading failed. An empty but non-null list still opens the fragment.
        if (activeSubscriptions != null) {
            // The cast requires the list to be an ArrayList. The fragment fills the activity's
            // whole content view.
            GuidedStepFragment.addAsRoot(this, ActiveSubscriptionFragment.builder().subscriptions((ArrayList) activeSubscriptions).build(), android.R.id.content);
        } else {
            Toaster.show(R.string.error_connection_fail, this);
        }
    }

    @Override
    public void showHistorySubscriptions(List historySubscriptions) {

    }
}
