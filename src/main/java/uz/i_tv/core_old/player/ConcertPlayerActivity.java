/*
 * Hosts a concert player fragment in an activity that keeps the screen awake. initPlayer builds
 * the fragment with this activity as its listener and hands it to the q0 chain with the
 * player_container id. onPause pauses that fragment, and onResume calls refreshPlayer once the
 * fragment exists.
 */
package uz.i_tv.core_old.player;

import android.view.WindowManager;

import uz.i_tv.core_old.R;

import uz.i_tv.core_old.model.Concert;

public class ConcertPlayerActivity extends BaseActivityTV implements ConcertPlayerFragment.Listener {

    Concert concert;
    ConcertPlayerFragment player;

    void initPlayer() {
        keepScreenOn();

        player = ConcertPlayerFragment.newInstance(false, this, this);
        q0().m()
                .t(R.id.player_container, player)
                .k();

        refreshPlayer();
    }

    void refreshPlayer() {

    }

    void keepScreenOn() {
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        if (player != null) {
            player.pause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        if (player != null) {
            refreshPlayer();
        }

        super.onResume();
    }

    @Override
    public void onPlayerEvent() {

    }

    @Override
    public void onPlayerClosed() {

    }

    @Override
    public void onPlayerStateChanged(boolean b) {

    }
}
