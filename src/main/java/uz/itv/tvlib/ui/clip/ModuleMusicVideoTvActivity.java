/*
 * Base TV screen for music-video modules. It holds the Module that the subclass reads from the
 * launch intent, and it starts Crashlytics crash reporting through Fabric once the base setup is
 * done.
 */
package uz.itv.tvlib.ui.clip;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.i_tv.core_old.model.Module;
import uz.itv.core.player.BaseActivityTV;

public class ModuleMusicVideoTvActivity extends BaseActivityTV {

    Module module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());
    }
}
