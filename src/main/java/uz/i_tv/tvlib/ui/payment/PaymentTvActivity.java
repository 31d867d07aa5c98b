/*
 * Hosts the payment screen. It paints the window a fixed color, builds a PaymentFragment from sum
 * and profile, and passes it with android.R.id.content to g_2.y2.
 */
package uz.i_tv.tvlib.ui.payment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.leanback.app.g_2;

import uz.i_tv.core_old.model.Profile;
import uz.i_tv.core_old.player.BaseActivityTV;

public class PaymentTvActivity extends BaseActivityTV {


    /**
     * PaymentTvActivity_ fills sum and profile from intent extras before this onCreate runs. If
     * they are not set, they stay 0 and null.
     */
    int sum;

    Profile profile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        g_2
                .y2(
                        this,
                        PaymentFragment_.builder().sum(sum).profile(profile).a(),
                        android.R.id.content);
    }

}
