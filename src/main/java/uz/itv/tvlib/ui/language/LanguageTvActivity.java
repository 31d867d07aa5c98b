/*
 * Shows the language selection screen. After crash reporting starts, it paints the window
 * background #21272A and adds a LanguageTvFragment_ as the root GuidedStepFragment in
 * android.R.id.content, with no layout of its own.
 */
package uz.itv.tvlib.ui.language;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.itv.core.player.BaseActivityTV;

public class LanguageTvActivity extends BaseActivityTV {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        GuidedStepFragment.addAsRoot(this,
                LanguageTvFragment_.builder().build(), android.R.id.content);
    }
}
