/*
 * Hosts the auto-renewal screen: onCreate sets a fixed window background, builds a
 * RenewalPresenter over a RenewalRepository with this activity as its view, and starts it. When
 * showSubscriptions gets a list, it builds a RenewalFragment from it, registers this activity as
 * the fragment's RenewalCallback and passes the fragment and the content container to g_2.y2. A
 * null list shows the generic error instead. onUnsubscribed shows a fixed confirmation message and
 * closes the activity.
 */
package uz.i_tv.tvlib.ui.subscription.history;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.leanback.app.g_2;

import renewal.RenewalView;
import renewal.RenewalPresenter;
import renewal.RenewalRepository;

import java.util.ArrayList;
import java.util.List;

import callback.RenewalCallback;
import uz.i_tv.core_old.player.BaseActivityTV;
import uz.i_tv.core_old.utils.MessageUtil;

import uz.i_tv.tvlib.R;

public class SubscriptionRenewalTVActivity extends BaseActivityTV implements RenewalView, RenewalCallback {

    /**
     * Assigned only in onCreate; showProgress forwards to it, so it must not be called before
     * onCreate has run.
     */
    RenewalPresenter presenter;

    @Override
    public void showProgress(boolean show, int text) {
        presenter.setProgress(show, text);
    }

    @Override
    public void showMessage(String value) {
        MessageUtil.showMessage(value, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        // The presenter is assigned before start so that any showProgress call made while starting
        // finds the field set.
        presenter = new RenewalPresenter(this, new RenewalRepository(this));
        presenter.start();
    }

    @Override
    public void showSubscriptions(List subscriptions) {
        // Only null counts as failure; an empty non-null list still builds and shows the fragment.
        if (subscriptions != null) {
            RenewalFragment fragment = DialogFactory
                    .renewalBuilder()
                    .subscriptions((ArrayList) subscriptions)
                    .build();
            // Registered before the fragment is handed on, so the fragment can reach this
            // activity's RenewalCallback methods such as onUnsubscribed.
            fragment.setCallback(this);
            g_2.y2(this, fragment, android.R.id.content);
        } else MessageUtil.showError(R.string.ERROR, this);
    }


    @Override
    public void onSubscriptionsLoaded(List subscriptions) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onUnsubscribed() {
        MessageUtil.showMessage("Автопродление было успешно отключено!", this);
        // The activity ends once unsubscription is reported; the message is requested first, while
        // the activity is still running.
        finish();
    }
}
