/*
 * Confirms a subscription purchase. onCreate starts Crashlytics, sets the background and has a
 * ConfirmPurchasePresenter load the user's profile. showConfirmation then roots a
 * ConfirmPurchaseFragment built from that profile plus the tariff and subscription fields. Those
 * two fields are not assigned in this class; the launching subclass fills them from intent extras
 * before this onCreate runs.
 */
package uz.itv.tvlib.ui.subscription.purchase;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.i_tv.core_old.model.Profile;
import uz.i_tv.core_old.model.Subscription;
import uz.itv.core.model.Tariff;
import uz.itv.core.mvp.profile.ConfirmPurchasePresenter;
import uz.itv.core.mvp.profile.ProfilePresenter;
import uz.itv.core.mvp.profile.ProfileRepository;
import uz.itv.core.mvp.profile.ProfileView;
import uz.itv.core.player.BaseActivityTV;
import uz.itv.core.util.Toaster;
import uz.itv.tvlib.R;
import uz.itv.tvlib.ui.login.AuthorizationTVActivity_;

public class ConfirmSubscriptionPurchaseTVActivity extends BaseActivityTV implements ProfileView {

    Subscription subscription;
    Tariff tariff;
    /**
     * Declared as the ProfilePresenter base type but holds the confirm-purchase implementation.
     */
    ProfilePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        presenter = new ConfirmPurchasePresenter(this, new ProfileRepository(this));
        presenter.loadProfile();
    }

    @Override
    public void showConfirmation(Profile profile) {
        // A null profile is treated as a connection failure and only shows a toast, with no
        // fragment.
        if (profile != null) {
            // tariff and subscription are passed on as they are, and may be null if the intent
            // lacked those extras.
            GuidedStepFragment.addAsRoot(this, ConfirmPurchaseFragment.builder().tariff(tariff).profile(profile).subscription(subscription).build(), android.R.id.content);
        } else {
            Toaster.show(R.string.error_connection_fail, this);
        }
    }

    @Override
    public void onPurchaseFailed() {

    }

    @Override
    public void openAuthorization() {
        // Finishing first removes this screen from the task, so backing out of authorization does
        // not return here.
        finish();
        AuthorizationTVActivity_.builder(this).a();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
