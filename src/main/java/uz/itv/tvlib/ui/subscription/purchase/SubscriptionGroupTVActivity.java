/*
 * Lists subscription groups on a TV screen. onCreate starts Crashlytics, sets the background and
 * asks a SubscriptionGroupPresenter, built with a SubscriptionGroupInteractor, to load groups.
 * showGroups then roots a SubscriptionGroupFragment holding them in the content area.
 */
package uz.itv.tvlib.ui.subscription.purchase;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import uz.itv.core.mvp.subscription.group.SubscriptionGroupInteractor;
import uz.itv.core.mvp.subscription.group.SubscriptionGroupPresenter;
import uz.itv.core.mvp.subscription.group.SubscriptionGroupView;
import uz.itv.core.player.BaseActivityTV;

public class SubscriptionGroupTVActivity extends BaseActivityTV implements SubscriptionGroupView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        // The presenter is not stored, so the activity keeps no reference to it after this call.
        new SubscriptionGroupPresenter(this, new SubscriptionGroupInteractor(this)).loadGroups();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showGroups(List items) {
        // The cast requires an ArrayList. The fragment receives the groups as they are and fills
        // the content view.
        GuidedStepFragment.addAsRoot(this, SubscriptionGroupFragment.builder().groups((ArrayList) items).build(), android.R.id.content);
    }

    @Override
    public void showMessage(String message) {

    }
}
