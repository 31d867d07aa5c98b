package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for one download item layout. All eleven child views are required and each is set once,
 * in the private constructor.
 */
public final class DownloadItemBinding implements ViewBinding {
    public final TextView descText;
    public final TextView downloadDesc;
    public final CircularProgressIndicator downloadProgress;
    public final TextView durationText;
    public final ImageView image;
    public final CardView imageCard;
    public final ImageView menu;
    public final TextView movieName;
    public final ImageView pauseDownload;
    public final ImageView playDownload;
    private final ConstraintLayout root;
    public final ImageView statusDownload;

    private DownloadItemBinding(ConstraintLayout root2, TextView descText2, TextView downloadDesc2, CircularProgressIndicator downloadProgress2, TextView durationText2, ImageView image2, CardView imageCard2, ImageView menuButton2, TextView movieName2, ImageView pauseDownload2, ImageView playDownload2, ImageView statusDownload2) {
        this.root = root2;
        this.descText = descText2;
        this.downloadDesc = downloadDesc2;
        this.downloadProgress = downloadProgress2;
        this.durationText = durationText2;
        this.image = image2;
        this.imageCard = imageCard2;
        this.menu = menuButton2;
        this.movieName = movieName2;
        this.pauseDownload = pauseDownload2;
        this.playDownload = playDownload2;
        this.statusDownload = statusDownload2;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with attach false, and then adds the view by hand. When asked to attach,
     * LayoutInflater returns the parent instead of the new root, and bind must receive the item
     * root. The parent still supplies layout params during inflation.
     */
    public static DownloadItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.item_download, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static DownloadItemBinding bind(View rootView) {
        // i is updated before each lookup, so the exception names the first view whose lookup gave
        // null.
        int i = R.id.desc;
        TextView descText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc);
        if (descText2 != null) {
            i = R.id.downloadDesc;
            TextView downloadDesc2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.downloadDesc);
            if (downloadDesc2 != null) {
                i = R.id.downloadProgress;
                CircularProgressIndicator downloadProgress2 = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.downloadProgress);
                if (downloadProgress2 != null) {
                    i = R.id.duration;
                    TextView durationText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.duration);
                    if (durationText2 != null) {
                        i = R.id.image;
                        ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
                        if (image2 != null) {
                            i = R.id.imageCard;
                            CardView imageCard2 = (CardView) ViewBindings.findChildViewById(rootView, R.id.imageCard);
                            if (imageCard2 != null) {
                                i = R.id.menu;
                                ImageView menuButton2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.menu);
                                if (menuButton2 != null) {
                                    i = R.id.movieName;
                                    TextView movieName2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.movieName);
                                    if (movieName2 != null) {
                                        i = R.id.pauseDownload;
                                        ImageView pauseDownload2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pauseDownload);
                                        if (pauseDownload2 != null) {
                                            i = R.id.playDownload;
                                            ImageView playDownload2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.playDownload);
                                            if (playDownload2 != null) {
                                                i = R.id.statusDownload;
                                                ImageView statusDownload2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.statusDownload);
                                                if (statusDownload2 != null) {
                                                    // Argument order must match the constructor exactly.
                                                    // Three TextViews and four ImageViews sit next to
                                                    // each other there, so a swap compiles but wires,
                                                    // for example, pause and play the wrong way round.
                                                    return new DownloadItemBinding((ConstraintLayout) rootView, descText2, downloadDesc2, downloadProgress2, durationText2, image2, imageCard2, menuButton2, movieName2, pauseDownload2, playDownload2, statusDownload2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup gave null. getResourceName turns the numeric ID in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
