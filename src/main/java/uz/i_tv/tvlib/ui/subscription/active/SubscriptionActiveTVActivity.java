/*
 * Lists the user's active subscriptions on a TV screen. onCreate sets a dark window background and
 * starts a SubscriptionActivePresenter, backed by a SubscriptionActiveLoader, with this activity
 * as its view. showSubscriptions builds a subscriptions dialog and passes it, with the content
 * root id, to g_2.y2, or shows a no-active-subscriptions message when the list is null. Errors are
 * shown through MessageUtil. The other load callbacks do nothing.
 */
package uz.i_tv.tvlib.ui.subscription.active;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.leanback.app.g_2;

import subscriptions.SubscriptionActiveLoader;
import subscriptions.SubscriptionActivePresenter;
import subscriptions.SubscriptionActiveView;

import java.util.ArrayList;
import java.util.List;

import uz.i_tv.core_old.player.BaseActivityTV;
import uz.i_tv.core_old.utils.MessageUtil;

import uz.i_tv.tvlib.R;

public class SubscriptionActiveTVActivity extends BaseActivityTV implements SubscriptionActiveView {
    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onSubscriptionsLoaded(List models) {

    }

    @Override
    public void onNoSubscriptions() {

    }

    @Override
    public void showError(String message) {
        MessageUtil.showError(message, this);
    }

    @Override
    public void showSubscriptions(List list) {
        // Only null triggers the message. An empty list still builds and shows the dialog.
        if (list != null) {
            // The list is cast to ArrayList, so a List of any other class would throw
            // ClassCastException here.
            g_2.y2(SubscriptionActiveTVActivity.this, DialogFactory
                    .createSubscriptionsDialog()
                    .setSubscriptions((ArrayList) list)
                    .build(),
                    android.R.id.content);
        } else {
            MessageUtil.showMessage(R.string.no_active_subscriptions, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same background colour as the profile screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));

        new SubscriptionActivePresenter(SubscriptionActiveTVActivity.this,
                new SubscriptionActiveLoader(SubscriptionActiveTVActivity.this))
                .load();
    }
}
