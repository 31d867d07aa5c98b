package uz.itv.tvlib.ui.video_club;

import android.os.Bundle;
import android.view.KeyEvent;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uz.i_tv.core_old.model.Module;
import uz.itv.core.player.BaseActivityTV;
import uz.itv.tvlib.R;

public class ModuleMovieTvActivity extends BaseActivityTV {

    /**
     * Filled from the "module" intent extra. Null when started without it.
     */
    Module module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The coloured programme keys are handled by the page list
        if(keyCode >= KeyEvent.KEYCODE_PROG_RED && keyCode <= KeyEvent.KEYCODE_PROG_BLUE) {
            // Requires a ModuleMovieTvFragment under R.id.page_list_fragment. Any other fragment
            // type fails the cast, and no fragment there gives a NullPointerException.
            ModuleMovieTvFragment moduleMovieTvFragment = (ModuleMovieTvFragment)
                    getFragmentManager().findFragmentById(R.id.page_list_fragment);
            moduleMovieTvFragment.handleKey(keyCode);
        }
        // The key is still passed to super, so handling it here does not consume it.
        return super.onKeyDown(keyCode, event);
    }

}
