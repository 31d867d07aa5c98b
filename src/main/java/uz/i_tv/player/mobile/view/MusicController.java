/*
 * Card view that draws music controls and passes play, pause, previous and next presses to a
 * PlaybackControls listener. Its view fields are assigned elsewhere, by a subclass, before these
 * methods can have any effect. It swaps the play and pause buttons, hides the progress bar once a
 * state is shown, and shows the buffered share of the track on the seek bar.
 */
package uz.i_tv.player.mobile.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import uz.i_tv.player.utils.PlaybackControls;
import uz.i_tv.core_old.model.Album;

public class MusicController extends CardView {

    protected ImageView ivControllerPoster;
    protected TextView tvControllerTrackName;
    protected TextView tvControllerArtistName;
    protected Button btnPlay;
    protected Button btnPause;
    AppCompatSeekBar sbTrack;
    ProgressBar progressBar;

    Album album;

    public void setAlbum(Album album) {
        this.album = album;
    }

    public MusicController(Context context) {
        super(context);
    }

    public MusicController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stops the seek bar from taking input; this does nothing while sbTrack is still unbound.
     */
    void disableSeekBar() {
        if (sbTrack != null) {
            sbTrack.setEnabled(false);
        }
    }

    PlaybackControls listener;

    public void setMusicControllerListener(PlaybackControls listener) {
        this.listener = listener;
    }

    /**
     * Needs both buttons bound; it hides the progress bar and leaves only the pause button
     * visible.
     */
    public void showPauseButton() {
        if (btnPause != null && btnPlay != null) {
            progressBar.setVisibility(View.GONE);
            btnPlay.setVisibility(View.GONE);
            btnPause.setVisibility(View.VISIBLE);
        }
    }

    public void showPlayButton() {
        if (btnPause != null && btnPlay != null) {
            progressBar.setVisibility(View.GONE);
            btnPause.setVisibility(View.GONE);
            btnPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without a listener a press does nothing, and the buttons are not swapped either.
     */
    void btnPlay() {
        if (listener != null) {
            listener.play();
            showPauseButton();
        }
    }

    /**
     * The listener is told to pause first, and the play button is shown after that.
     */
    void btnPause() {
        if (listener != null) {
            listener.pause();
            showPlayButton();
        }
    }

    void btnPrev() {
        if (listener != null) {
            listener.previous();
        }
    }

    void btnNext() {
        if (listener != null) {
            listener.next();
        }
    }

    /**
     * Scales a percentage to the seek bar's range, e.g. max 1000 and buffer 45 gives a secondary
     * progress of 450; the float result is truncated.
     */
    public void setBuffer(int buffer) {
        if (sbTrack != null) {
            sbTrack.setSecondaryProgress((int) ((float) sbTrack.getMax() * ((float) buffer / 100f)));
        }
    }
}
