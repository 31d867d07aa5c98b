/*
 * Person screen activity that only sets up crash reporting on creation on top of the base TV
 * activity.
 */
package uz.itv.tvlib.ui.person;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import uz.itv.core.player.BaseActivityTV;

public class PersonTVActivity extends BaseActivityTV {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());
    }
}
