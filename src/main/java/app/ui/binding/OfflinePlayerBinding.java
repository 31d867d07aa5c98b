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

/**
 * Binding for the offline player screen. It holds the ExoPlayer PlayerView together with two
 * SeekSecondsView overlays and two progress bars; all eight views are required.
 */
public final class OfflinePlayerBinding implements ViewBinding {
    public final SeekSecondsView fastForward;
    public final ProgressBar loading;
    public final TextView onSeekPosition;
    public final PlayerView playerView;
    public final ProgressBar progressBar;
    public final SeekSecondsView rewind;
    private final ConstraintLayout root;
    public final ImageView soundBrightnessImage;
    public final View divider;

    private OfflinePlayerBinding(ConstraintLayout root2, SeekSecondsView fastForward2, ProgressBar loading2, TextView onSeekPosition2, PlayerView playerView2, ProgressBar progressBar2, SeekSecondsView rewind2, ImageView soundBrightnessImage2, View divider2) {
        this.root = root2;
        this.fastForward = fastForward2;
        this.loading = loading2;
        this.onSeekPosition = onSeekPosition2;
        this.playerView = playerView2;
        this.progressBar = progressBar2;
        this.rewind = rewind2;
        this.soundBrightnessImage = soundBrightnessImage2;
        this.divider = divider2;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Passes a null parent and attach false. No parent layout params are generated for the root,
     * and nothing is added to a view hierarchy.
     */
    public static OfflinePlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached and added by hand, so bind always receives the layout root rather than
     * the parent. With attachToParent true, parent must be non-null.
     */
    public static OfflinePlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.activity_offline_player, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static OfflinePlayerBinding bind(View rootView) {
        // i tracks the ID being looked up, so the exception names the first missing view.
        int i = R.id.fastForward;
        SeekSecondsView fastForward2 = (SeekSecondsView) ViewBindings.findChildViewById(rootView, R.id.fastForward);
        if (fastForward2 != null) {
            i = R.id.loading;
            ProgressBar loading2 = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading);
            if (loading2 != null) {
                i = R.id.onSeekPosition;
                TextView onSeekPosition2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.onSeekPosition);
                if (onSeekPosition2 != null) {
                    i = R.id.playerView;
                    PlayerView playerView2 = (PlayerView) ViewBindings.findChildViewById(rootView, R.id.playerView);
                    if (playerView2 != null) {
                        i = R.id.progressBar;
                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                        if (progressBar2 != null) {
                            i = R.id.rewind;
                            SeekSecondsView rewind2 = (SeekSecondsView) ViewBindings.findChildViewById(rootView, R.id.rewind);
                            if (rewind2 != null) {
                                i = R.id.sound_brightness_img;
                                ImageView soundBrightnessImage2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sound_brightness_img);
                                if (soundBrightnessImage2 != null) {
                                    i = R.id.view2;
                                    // There is no cast here, so view2 may be any View subclass;
                                    // the divider field is typed as plain View to match.
                                    View divider2 = ViewBindings.findChildViewById(rootView, R.id.view2);
                                    if (divider2 != null) {
                                        // fastForward and rewind share a type, as do loading and
                                        // progressBar. Swapping either pair here compiles but
                                        // wires the controls backwards. The root must be a
                                        // ConstraintLayout.
                                        return new OfflinePlayerBinding((ConstraintLayout) rootView, fastForward2, loading2, onSeekPosition2, playerView2, progressBar2, rewind2, soundBrightnessImage2, divider2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
