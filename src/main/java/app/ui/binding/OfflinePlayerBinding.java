/*
 * Binds the layout activity_offline_player, which holds an ExoPlayer PlayerView, two
 * SeekSecondsView controls, two progress bars, a text view, an image and a plain view. Either
 * inflate overload builds the tree and passes it to bind. bind looks up eight children in order
 * and throws at the first absent one; otherwise it builds the holder around the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import uz.i_tv.player.R;
import uz.i_tv.player.player.others.SeekSecondsView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfflinePlayerBinding implements ViewBinding {
    /**
     * This and rewind are both SeekSecondsView, so they are told apart only by ID: fastForward
     * comes from R.id.fastForward and rewind from R.id.rewind.
     */
    public final SeekSecondsView fastForward;
    /**
     * loading and progressBar are both ProgressBar, from R.id.loading and R.id.progressBar; the
     * constructor takes them as its second and fifth view arguments, and swapping them would still
     * compile.
     */
    public final ProgressBar loading;
    public final TextView onSeekPosition;
    public final PlayerView playerView;
    public final ProgressBar progressBar;
    public final SeekSecondsView rewind;
    private final ConstraintLayout root;
    public final ImageView soundBrightnessImage;
    /**
     * Typed as plain View and filled from R.id.view2, so bind needs no cast for it and any view
     * class in the layout is accepted.
     */
    public final View divider;

    private OfflinePlayerBinding(ConstraintLayout root, SeekSecondsView fastForward, ProgressBar loading, TextView onSeekPosition, PlayerView playerView, ProgressBar progressBar, SeekSecondsView rewind, ImageView soundBrightnessImage, View divider) {
        this.root = root;
        this.fastForward = fastForward;
        this.loading = loading;
        this.onSeekPosition = onSeekPosition;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.rewind = rewind;
        this.soundBrightnessImage = soundBrightnessImage;
        this.divider = divider;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a parent and is not
     * attached anywhere.
     */
    public static OfflinePlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the root is then added with
     * parent.addView.
     */
    public static OfflinePlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_offline_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OfflinePlayerBinding bind(View rootView) {
        // id tracks the ID being looked up, so the exception names the first missing view.
        int id = R.id.fastForward;
        SeekSecondsView fastForward = (SeekSecondsView) ViewBindings.findChildViewById(rootView, R.id.fastForward);
        if (fastForward != null) {
            id = R.id.loading;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading);
            if (loading != null) {
                id = R.id.onSeekPosition;
                TextView onSeekPosition = (TextView) ViewBindings.findChildViewById(rootView, R.id.onSeekPosition);
                if (onSeekPosition != null) {
                    id = R.id.playerView;
                    PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, R.id.playerView);
                    if (playerView != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                        if (progressBar != null) {
                            id = R.id.rewind;
                            SeekSecondsView rewind = (SeekSecondsView) ViewBindings.findChildViewById(rootView, R.id.rewind);
                            if (rewind != null) {
                                id = R.id.sound_brightness_img;
                                ImageView soundBrightnessImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sound_brightness_img);
                                if (soundBrightnessImage != null) {
                                    id = R.id.view2;
                                    View divider = ViewBindings.findChildViewById(rootView, R.id.view2);
                                    if (divider != null) {
                                        return new OfflinePlayerBinding((ConstraintLayout) rootView, fastForward, loading, onSeekPosition, playerView, progressBar, rewind, soundBrightnessImage, divider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if R.id.playerView is absent, the message names it after three lookups have
        // succeeded, and the four later IDs are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
