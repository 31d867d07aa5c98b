/*
 * Shows subscription groups: onCreate sets a fixed window background and starts a GroupPresenter
 * over a GroupRepository, with this activity as its GroupView. The activity keeps no reference to
 * the presenter. showGroups wraps the received list in a SubscriptionGroupFragment and passes that
 * fragment with the content container to g_2.y2.
 */
package uz.i_tv.tvlib.ui.subscription.purchase;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.leanback.app.g_2;

import java.util.ArrayList;
import java.util.List;

import subscriptiongroup.GroupPresenter;
import subscriptiongroup.GroupRepository;
import subscriptiongroup.GroupView;
import uz.i_tv.core_old.player.BaseActivityTV;

public class SubscriptionGroupTVActivity extends BaseActivityTV implements GroupView {

    @Override
    public void showLoading() {

    }

    @Override
    public void showGroups(List subscription) {
        // The raw List is cast to ArrayList with no null check: a null list reaches the builder as
        // null, and a non-ArrayList implementation throws ClassCastException.
        g_2.y2(
                this,
                SubscriptionGroupFragment.builder()
                        .subscriptions((ArrayList) subscription)
                        .build(),
                android.R.id.content
        );
    }

    @Override
    public void hideLoading() {
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        // The presenter is created and started in one expression and not stored in a field.
        new GroupPresenter(this, new GroupRepository(this)).start();
    }

    @Override
    public void showError(String error) {

    }
}
