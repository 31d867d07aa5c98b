/*
 * Sets a dark window background, then passes a module built by SubscriptionModuleProvider and the
 * platform content view id to g_2.y2 during creation.
 */
package uz.i_tv.tvlib.ui.subscription.root;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.leanback.app.g_2;

import uz.i_tv.core_old.player.BaseActivityTV;

public class SubscriptionRootTVActivity extends BaseActivityTV {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        // attach the subscription fragment as the root of the content view
        g_2.y2(this, SubscriptionModuleProvider.builder().build(), android.R.id.content);
    }
}
