/*
 * Settings screen that paints a solid window background and puts a fresh VideoSettingsFragment
 * into R.id.fragmentContainer.
 */
package uz.itv.tvlib.ui.video_settings;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.itv.core.player.BaseActivityTV;
import uz.itv.tvlib.R;

public class VideoSettingsTVActivity extends BaseActivityTV {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        VideoSettingsFragment settingsFragment = new VideoSettingsFragment();
        // commit() only queues the transaction, so fragmentContainer has to exist when the
        // transaction runs, not at this call. The subclass sets the layout right after this method
        // returns.
        getFragmentManager().beginTransaction().replace(R.id.fragmentContainer, settingsFragment).commit();
    }

}
