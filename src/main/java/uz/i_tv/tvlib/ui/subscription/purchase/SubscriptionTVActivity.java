/*
 * Shows one tariff: onCreate sets a fixed window background and hands the tariff field to
 * SubscriptionFragment's builder. The built fragment goes with the content container to g_2.y2.
 */
package uz.i_tv.tvlib.ui.subscription.purchase;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.leanback.app.g_2;

import uz.i_tv.core_old.model.Tariff;
import uz.i_tv.core_old.player.BaseActivityTV;

public class SubscriptionTVActivity extends BaseActivityTV {

    /**
     * Set from the "tariff" intent extra by SubscriptionTVActivity_ before onCreate; without that
     * extra, showSubscription receives null.
     */
    Tariff tariff;

    void showSubscription(Tariff tariff) {
        g_2.y2(
                this,
                SubscriptionFragment.builder()
                        .tariff(tariff)
                        .build(),
                android.R.id.content
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        // By this point the subclass has already injected the extra, so the field holds whatever
        // the launching intent carried.
        showSubscription(tariff);
    }
}
