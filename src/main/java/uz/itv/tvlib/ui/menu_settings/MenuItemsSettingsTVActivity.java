/*
 * Hosts the menu-items settings screen. After crash reporting is set up, it paints a dark window
 * background and adds a MenuSettings guided-step fragment as the root of the content area.
 */
package uz.itv.tvlib.ui.menu_settings;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.itv.core.player.BaseActivityTV;

public class MenuItemsSettingsTVActivity extends BaseActivityTV {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        addFragment();
    }

    void addFragment() {
        // The fragment goes into the window's content container, so this activity inflates no
        // layout of its own.
        GuidedStepFragment.addAsRoot(this, MenuSettings.builder().build(), android.R.id.content);
    }
}
