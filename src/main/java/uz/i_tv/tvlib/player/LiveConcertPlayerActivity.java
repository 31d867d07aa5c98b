/*
 * Plays a single Concert's stream URL and locks input after the player view is set up; like, next,
 * previous, rewind and fast-forward all do nothing.
 */
package uz.i_tv.tvlib.player;

import uz.i_tv.core_old.model.Concert;

public class LiveConcertPlayerActivity extends VideoHybridPlayerActivity {
    Concert concert;

    @Override
    void initPlayer() {
        super.initPlayer();
        super.setupPlayerView();
        inputLocked = true;
    }

    @Override
    void loadEpisode() {
        // Nothing plays when the concert or its stream URL is missing.
        if (concert != null && concert.getFiles().getStreamUrl() != null)
            playVideo(concert.getFiles().getStreamUrl(), concert.getTitle(), concert.getFiles());
    }

    @Override
    protected void onDestroy() {
        player.b();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        finish();
        super.onPause();
    }

    @Override
    public void toggleLike() {

    }

    @Override
    public void playNext() {

    }

    @Override
    public void playPrevious() {

    }

    @Override
    public void rewind() {

    }

    @Override
    public void fastForward() {

    }
}
