/*
 * Shows the video settings screen on a dark window background by putting a new
 * VideoSettingsFragment into the R.id.container view through the platform fragment manager.
 */
package uz.i_tv.tvlib.ui.video_settings;

import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import videosettings.VideoSettingsFragment;

import uz.i_tv.core_old.player.BaseActivityTV;
import uz.i_tv.tvlib.R;

public class VideoSettingsTVActivity extends BaseActivityTV {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));

        VideoSettingsFragment videoSettingsFragment = new VideoSettingsFragment();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Replace removes any fragment already in the container, and commit schedules the change
        // instead of running it at once.
        fragmentTransaction.replace(R.id.container, videoSettingsFragment).commit();
    }
}
