/*
 * Runs the main TV menu screen. On creation it marks the device as a TV unless preferences already
 * say TV box, sets up crash reporting, and tries to start the recommendations service. Closing the
 * screen takes two back presses.
 */
package uz.itv.tvlib.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.facebook.h;

import io.fabric.sdk.android.Fabric;
import uz.itv.core.AppConstants;
import uz.itv.core.player.BaseActivityTV;
import uz.itv.core.prefs.AppPrefs;
import uz.itv.tvlib.R;
import uz.itv.tvlib.recommendations.UpdateRecommendationsService;

public class MainMenuTVActivity extends BaseActivityTV {
    /**
     * True between a first back press and the reset three seconds later; while it is true, the
     * next press finishes the activity.
     */
    boolean backPressedOnce;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only devices not already stored as TV_BOX are switched, so a stored TV_BOX type survives
        // every launch while any other stored type is rewritten to TV with platformId 118.
        if (AppPrefs.getDeviceType(this) != AppConstants.DeviceType.TV_BOX) {
            AppConstants.platformId = 118;
            AppPrefs.setDeviceType(this, AppConstants.DeviceType.TV);

            h.a(getApplicationContext());
        }

        Fabric.with(this, new Crashlytics());

        try {
            Intent recommandations = new Intent(this, UpdateRecommendationsService.class);
            // The service is started on every creation, including recreation after a configuration
            // change.
            startService(recommandations);
        } catch (Exception e) {
            // A failure to start the service is ignored
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within three seconds closes the activity
        if (backPressedOnce) {
            finish();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, R.string.double_click_to_exit, Toast.LENGTH_SHORT).show();
            // Handler() binds to the calling thread's looper, here the main thread. A press at 1 s
            // arms the flag, a press at 2.5 s exits, and a press at 4.5 s counts as a new first
            // press.
            new Handler().postDelayed(() -> backPressedOnce = false, 3000);
        }
    }
}
