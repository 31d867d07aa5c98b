/*
 * Shows the settings screen as a leanback guided-step fragment placed at the root of
 * android.R.id.content, over a fixed dark window background that is set first.
 */
package uz.i_tv.tvlib.ui.menu_settings;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.leanback.app.GuidedStepSupportFragment;

import uz.i_tv.core_old.player.BaseActivityTV;

public class MenuItemsSettingsTVActivity extends BaseActivityTV {

    void showSettingsFragment() {
        GuidedStepSupportFragment.addAsRoot(this, MenuSettingsFragment.builder().build(), android.R.id.content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        showSettingsFragment();
    }
}
