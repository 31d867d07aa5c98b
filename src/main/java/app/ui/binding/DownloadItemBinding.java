/*
 * Binds the row layout item_download, which holds four text views, five image views, a card, and a
 * circular progress indicator. inflate creates the view tree from that layout and passes it to
 * bind. bind looks up eleven children by ID and either builds the holder or throws at the first
 * one not found. The holder only stores references, and nothing here changes what the views show.
 */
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

public final class DownloadItemBinding implements ViewBinding {
    public final TextView descText;
    public final TextView downloadDesc;
    /**
     * A Material CircularProgressIndicator; bind casts to that class, so putting a plain
     * ProgressBar under R.id.downloadProgress in the layout fails with ClassCastException.
     */
    public final CircularProgressIndicator downloadProgress;
    public final TextView durationText;
    public final ImageView image;
    public final CardView imageCard;
    /**
     * Named menu here, though the constructor parameter and the local in bind are menuButton; both
     * come from R.id.menu.
     */
    public final ImageView menu;
    public final TextView movieName;
    public final ImageView pauseDownload;
    public final ImageView playDownload;
    /**
     * The inflated row's top view, returned by getRoot and cast from rootView in bind.
     */
    private final ConstraintLayout root;
    public final ImageView statusDownload;

    private DownloadItemBinding(ConstraintLayout root, TextView descText, TextView downloadDesc, CircularProgressIndicator downloadProgress, TextView durationText, ImageView image, CardView imageCard, ImageView menuButton, TextView movieName, ImageView pauseDownload, ImageView playDownload, ImageView statusDownload) {
        this.root = root;
        this.descText = descText;
        this.downloadDesc = downloadDesc;
        this.downloadProgress = downloadProgress;
        this.durationText = durationText;
        this.image = image;
        this.imageCard = imageCard;
        this.menu = menuButton;
        this.movieName = movieName;
        this.pauseDownload = pauseDownload;
        this.playDownload = playDownload;
        this.statusDownload = statusDownload;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * The layout is always inflated with attachToRoot false so that bind receives the row itself
     * rather than parent, while parent still supplies layout params. When attachToParent is true
     * the row is added by hand, so parent must then be non-null.
     */
    public static DownloadItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Eleven lookups run from desc to statusDownload; a row missing R.id.pauseDownload, for
     * example, throws after eight lookups succeed, and playDownload and statusDownload are never
     * searched.
     */
    public static DownloadItemBinding bind(View rootView) {
        // id is updated before each lookup, so the exception names the first view whose lookup gave
        // null.
        int id = R.id.desc;
        TextView descText = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc);
        if (descText != null) {
            id = R.id.downloadDesc;
            TextView downloadDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.downloadDesc);
            if (downloadDesc != null) {
                id = R.id.downloadProgress;
                CircularProgressIndicator downloadProgress = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.downloadProgress);
                if (downloadProgress != null) {
                    id = R.id.duration;
                    TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, R.id.duration);
                    if (durationText != null) {
                        id = R.id.image;
                        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
                        if (image != null) {
                            id = R.id.imageCard;
                            CardView imageCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.imageCard);
                            if (imageCard != null) {
                                id = R.id.menu;
                                ImageView menuButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.menu);
                                if (menuButton != null) {
                                    id = R.id.movieName;
                                    TextView movieName = (TextView) ViewBindings.findChildViewById(rootView, R.id.movieName);
                                    if (movieName != null) {
                                        id = R.id.pauseDownload;
                                        ImageView pauseDownload = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pauseDownload);
                                        if (pauseDownload != null) {
                                            id = R.id.playDownload;
                                            ImageView playDownload = (ImageView) ViewBindings.findChildViewById(rootView, R.id.playDownload);
                                            if (playDownload != null) {
                                                id = R.id.statusDownload;
                                                ImageView statusDownload = (ImageView) ViewBindings.findChildViewById(rootView, R.id.statusDownload);
                                                if (statusDownload != null) {
                                                    // Five arguments are ImageView and four are
                                                    // TextView, so their positions must match the
                                                    // constructor's parameter list exactly; a swap
                                                    // compiles but binds the wrong views.
                                                    return new DownloadItemBinding((ConstraintLayout) rootView, descText, downloadDesc, downloadProgress, durationText, image, imageCard, menuButton, movieName, pauseDownload, playDownload, statusDownload);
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
        // Reached only when a lookup gave null. getResourceName turns the numeric ID in id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
