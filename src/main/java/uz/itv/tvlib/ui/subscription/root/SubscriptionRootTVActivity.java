/*
 * Shows the subscription flow as a leanback guided-step screen. After Crashlytics is started
 * through Fabric, the window gets a fixed background color and a freshly built
 * SubscriptionRootFragment becomes the activity's content.
 */
package uz.itv.tvlib.ui.subscription.root;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.itv.core.player.BaseActivityTV;

public class SubscriptionRootTVActivity extends BaseActivityTV {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        this.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#21272A"))
        );
        // Added as the root step inside android.R.id.content, so the fragment fills the whole
        // window.
        GuidedStepFragment.addAsRoot(this, SubscriptionRootFragment.builder().build(), android.R.id.content);
    }
}
