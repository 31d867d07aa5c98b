/*
 * Base activity for the music module; holds the Module it shows and leaves onCreate to
 * BaseActivityTV.
 */
package uz.i_tv.tvlib.ui.music;

import android.os.Bundle;

import uz.i_tv.core_old.model.Module;
import uz.i_tv.core_old.player.BaseActivityTV;

public class ModuleMusicTVActivity extends BaseActivityTV {

    Module module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
