/*
 * Shows a music player fragment built from the playlist and module fields, tagged
 * "MusicPlayerFragment". onKeyDown handles Back itself and forwards every other key to that
 * fragment, found again by its tag.
 */
package uz.i_tv.tvlib.media;

import android.os.Bundle;
import android.view.KeyEvent;

import uz.i_tv.core_old.model.Playlist;
import uz.i_tv.core_old.player.BaseActivityTV;

import uz.i_tv.tvlib.R;

public class MusicPlaybackActivity extends BaseActivityTV {

    Playlist playlist;
    uz.i_tv.core_old.model.Module module;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The generated subclass fills playlist and module from the intent extras before calling
        // this onCreate, so the builder receives them.
        MusicPlayerTVFragment tvFragment = MusicPlayerTVFragment_.builder()
                                        .playlist(playlist)
                                            .module(module)
                                            .a();

        q0().m()
            .u(R.id.music_fragment_container, tvFragment, "MusicPlayerFragment")
            .k();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        // The lookup uses the tag given in onCreate. handleKeyDown's result is returned as is, so
        // the fragment decides whether the key was consumed.
        if (q0().g0("MusicPlayerFragment") != null) {
            return ((MusicPlayerTVFragment) q0().g0("MusicPlayerFragment"))
                    .handleKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }
}
