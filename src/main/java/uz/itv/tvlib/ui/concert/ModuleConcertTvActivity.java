/*
 * Base TV screen for concert modules. It keeps the Module that the subclass reads from the launch
 * intent, and it turns on Crashlytics reporting through Fabric after the base setup.
 */
package uz.itv.tvlib.ui.concert;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.i_tv.core_old.model.Module;
import uz.itv.core.player.BaseActivityTV;

public class ModuleConcertTvActivity extends BaseActivityTV {

    Module module;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());
    }
}
