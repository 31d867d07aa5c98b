/*
 * Shows a single tariff. onCreate starts Crashlytics, sets the background and roots a
 * SubscriptionTariffFragment for the tariff field. The launching subclass fills that field from
 * the intent before this onCreate runs.
 */
package uz.itv.tvlib.ui.subscription.purchase;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.itv.core.model.Tariff;
import uz.itv.core.player.BaseActivityTV;

public class SubscriptionTVActivity extends BaseActivityTV {

    Tariff tariff;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        // Uses whatever tariff is set at this moment. It is null if the intent carried no "tariff"
        // extra.
        showTariff(tariff);
    }

    void showTariff(Tariff tariff){
        GuidedStepFragment.addAsRoot(this, SubscriptionTariffFragment.builder().tariff(tariff).build(), android.R.id.content);
    }
}
