package uz.i_tv.tvlib.ui.video_club;

import android.os.Bundle;
import android.view.KeyEvent;

import uz.i_tv.core_old.model.Module;
import uz.i_tv.core_old.player.BaseActivityTV;
import uz.i_tv.tvlib.R;

/**
 * The screen's content lives in the fragment with id R.id.moduleFragment. This activity only
 * forwards remote colour keys to it.
 */
public class ModuleMovieTvActivity extends BaseActivityTV {

    Module module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Pultdagi rangli tugmalar (qizil, yashil, sariq, ko'k)
        if (keyCode >= KeyEvent.KEYCODE_PROG_RED && keyCode <= KeyEvent.KEYCODE_PROG_BLUE) {
            ModuleMovieTvFragment fragment = (ModuleMovieTvFragment)
                    getSupportFragmentManager().findFragmentById(R.id.moduleFragment);
            fragment.handleRemoteKey(keyCode);
        }

        // Colour keys are still passed to super, so handling them here does not consume them.
        return super.onKeyDown(keyCode, event);
    }
}
