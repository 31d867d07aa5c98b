/*
 * Music screen activity that sets up crash reporting on creation and holds a headers list filled
 * from its launching intent.
 */
package uz.itv.tvlib.ui.music;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

import io.fabric.sdk.android.Fabric;
import uz.itv.core.player.BaseActivityTV;

public class MusicTVActivity extends BaseActivityTV {
    /**
     * Raw list set by the subclass from the "headers" extra; it stays null when that extra is
     * absent.
     */
    ArrayList headers;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());
    }
}
