/*
 * TV activity that holds the Module to show; ModuleMusicVideoTvActivity_ fills module from the
 * launch intent before this onCreate runs.
 */
package uz.i_tv.tvlib.ui.clip;

import android.os.Bundle;

import uz.i_tv.core_old.model.Module;
import uz.i_tv.core_old.player.BaseActivityTV;

public class ModuleMusicVideoTvActivity extends BaseActivityTV {

    Module module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
