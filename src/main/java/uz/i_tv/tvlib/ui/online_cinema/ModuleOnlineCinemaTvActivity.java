/*
 * Online-cinema module activity that holds its Module and passes the coloured program keys to a
 * KeyHandlerFragment before normal key handling.
 */
package uz.i_tv.tvlib.ui.online_cinema;

import android.os.Bundle;
import android.view.KeyEvent;

import cinema.KeyHandlerFragment;

import uz.i_tv.tvlib.R;

import uz.i_tv.core_old.model.Module;
import uz.i_tv.core_old.player.BaseActivityTV;

public class ModuleOnlineCinemaTvActivity extends BaseActivityTV {

    Module module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Whenever a colour key (codes 183 to 186) arrives, a KeyHandlerFragment must be present under
     * R.id.onlineCinemaFragment.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Coloured program keys (red..blue) are forwarded to the cinema fragment
        if (keyCode >= KeyEvent.KEYCODE_PROG_RED && keyCode <= KeyEvent.KEYCODE_PROG_BLUE) {
            ((KeyHandlerFragment) getSupportFragmentManager().findFragmentById(R.id.onlineCinemaFragment)).handleColorKey(keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }
}
