/*
 * Hosts the version settings screen on TV: onCreate sets a fixed window background colour, then
 * adds a guided-step version settings fragment as root of the content view, so the whole screen is
 * that fragment.
 */
package uz.i_tv.tvlib.ui.version;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.leanback.app.GuidedStepSupportFragment;

import uz.i_tv.core_old.player.BaseActivityTV;

public class VersionSettingsTvActivity extends BaseActivityTV {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));

        GuidedStepSupportFragment.addAsRoot(this, VersionSettingsFragment.builder()
                .build(), android.R.id.content);
    }

}
