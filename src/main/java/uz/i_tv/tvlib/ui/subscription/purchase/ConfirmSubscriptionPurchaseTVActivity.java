/*
 * Confirms a subscription purchase: onCreate sets a fixed window background and starts a
 * DefaultConfirmPurchasePresenter over a ConfirmPurchaseRepository, with this activity as its
 * ConfirmPurchaseView. When showProfile gets a profile, it builds the confirm dialog from that
 * profile plus the tariff and subscription fields and passes it with the content container to
 * g_2.y2. A null profile shows the generic error. onPurchased closes this screen and opens the
 * authorization screen.
 */
package uz.i_tv.tvlib.ui.subscription.purchase;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.leanback.app.g_2;

import uz.i_tv.core_old.model.Condition;
import uz.i_tv.core_old.model.Profile;
import uz.i_tv.core_old.model.Tariff;
import uz.i_tv.core_old.player.BaseActivityTV;
import uz.i_tv.core_old.utils.MessageUtil;
import uz.i_tv.tvlib.ui.login.AuthorizationTVActivity_;

import confirmpurchase.ConfirmPurchasePresenter;
import confirmpurchase.ConfirmPurchaseView;
import confirmpurchase.DefaultConfirmPurchasePresenter;
import confirmpurchase.ConfirmPurchaseRepository;

import uz.i_tv.tvlib.R;

public class ConfirmSubscriptionPurchaseTVActivity extends BaseActivityTV implements ConfirmPurchaseView {

    /**
     * Filled from the "subscription" intent extra by ConfirmSubscriptionPurchaseTVActivity_ before
     * onCreate; it stays null if that extra is absent and is then passed on as null.
     */
    Condition subscription;

    /**
     * Filled the same way from the "tariff" extra; it goes into the dialog without any null check.
     */
    Tariff tariff;

    ConfirmPurchasePresenter presenter;

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onPurchased() {
        // finish only schedules the close, so the following start still runs with this activity as
        // a valid context.
        finish();
        AuthorizationTVActivity_.createIntentBuilder(this).start();
    }

    @Override
    public void showProfile(Profile profile) {
        if (profile != null) {
            // The dialog reads tariff and subscription at this moment, so extras injected later
            // through setIntent affect only dialogs built afterwards.
            g_2.y2(this, DialogFactory
                    .confirmBuilder()
                    .tariff(tariff)
                    .profile(profile)
                    .subscription(subscription)
                    .build(), android.R.id.content);
        } else MessageUtil.showError(R.string.ERROR, this);
    }


    @Override
    public void onReady() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        ConfirmPurchaseRepository repository = new ConfirmPurchaseRepository(this);
        // The repository is built first because the presenter takes it in its constructor; start
        // runs last, once the presenter field is assigned.
        presenter = new DefaultConfirmPurchasePresenter(this, repository);
        presenter.start();
    }
}
