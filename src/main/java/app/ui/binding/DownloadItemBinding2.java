/*
 * Binds an already inflated download row to fifteen typed view fields through a single static bind
 * method. There is no inflate here, so the caller creates the view and passes its root in. bind
 * looks up each child id in a fixed order, stops at the first one it cannot find, and throws a
 * NullPointerException naming that id. On success the private constructor stores the root, cast to
 * ConstraintLayout, together with every found view, and none of these references change afterward.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import uz.i_tv.player.R;

public final class DownloadItemBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView descText;

    public final TextView downloadDescText;

    /**
     * Bound to id downloadProgress as a material CircularProgressIndicator; it is distinct from
     * progressBar, which is a plain ProgressBar bound to id progress.
     */
    public final CircularProgressIndicator downloadProgress;

    public final TextView durationText;

    /**
     * Bound to id image; the CardView under id imageCard is held separately in imageCard.
     */
    public final ImageView imageView;

    public final CardView imageCard;

    public final ImageView menuIcon;

    public final TextView movieNameText;

    /**
     * pauseDownloadIcon, playDownloadIcon and statusDownloadIcon are three separate ImageViews,
     * bound to ids pauseDownload, playDownload and statusDownload.
     */
    public final ImageView pauseDownloadIcon;

    public final ImageView playDownloadIcon;

    public final ProgressBar progressBar;

    public final ImageView statusDownloadIcon;

    public final TextView textViewedText;

    /**
     * tintView and viewCompletedView are typed as plain View, so a view of any class under ids
     * tint and viewCompleted satisfies their lookups.
     */
    public final View tintView;

    public final View viewCompletedView;

    /**
     * Private, so instances come only from bind, which passes non-null views; the constructor only
     * stores them.
     */
    private DownloadItemBinding2(ConstraintLayout rootView, TextView descText,
            TextView downloadDescText, CircularProgressIndicator downloadProgress,
            TextView durationText, ImageView imageView, CardView imageCard, ImageView menuIcon,
            TextView movieNameText, ImageView pauseDownloadIcon, ImageView playDownloadIcon,
            ProgressBar progressBar, ImageView statusDownloadIcon, TextView textViewedText,
            View tintView, View viewCompletedView) {
        this.rootView = rootView;
        this.descText = descText;
        this.downloadDescText = downloadDescText;
        this.downloadProgress = downloadProgress;
        this.durationText = durationText;
        this.imageView = imageView;
        this.imageCard = imageCard;
        this.menuIcon = menuIcon;
        this.movieNameText = movieNameText;
        this.pauseDownloadIcon = pauseDownloadIcon;
        this.playDownloadIcon = playDownloadIcon;
        this.progressBar = progressBar;
        this.statusDownloadIcon = statusDownloadIcon;
        this.textViewedText = textViewedText;
        this.tintView = tintView;
        this.viewCompletedView = viewCompletedView;
    }

    /**
     * Returns the view that was passed to bind, narrowed to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout, and the views below it must carry all
     * fifteen ids, each with a matching view class.
     */
    @NonNull
    public static DownloadItemBinding2 bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every search, so after a break it still holds the id that was
        // not found; with several ids absent, only the first in this order is reported.
        missingId: {
            id = R.id.desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.downloadDesc;
            TextView downloadDescText = ViewBindings.findChildViewById(rootView, id);
            if (downloadDescText == null) {
                break missingId;
            }

            id = R.id.downloadProgress;
            // The generic findChildViewById takes its return type from the variable. A view of
            // another class under id downloadProgress therefore fails here with ClassCastException
            // rather than with the missing-view error.
            CircularProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageCard;
            CardView imageCard = ViewBindings.findChildViewById(rootView, id);
            if (imageCard == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.movieName;
            TextView movieNameText = ViewBindings.findChildViewById(rootView, id);
            if (movieNameText == null) {
                break missingId;
            }

            id = R.id.pauseDownload;
            ImageView pauseDownloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (pauseDownloadIcon == null) {
                break missingId;
            }

            id = R.id.playDownload;
            ImageView playDownloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (playDownloadIcon == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.statusDownload;
            ImageView statusDownloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusDownloadIcon == null) {
                break missingId;
            }

            id = R.id.textViewed;
            TextView textViewedText = ViewBindings.findChildViewById(rootView, id);
            if (textViewedText == null) {
                break missingId;
            }

            id = R.id.tint;
            View tintView = ViewBindings.findChildViewById(rootView, id);
            if (tintView == null) {
                break missingId;
            }

            id = R.id.viewCompleted;
            View viewCompletedView = ViewBindings.findChildViewById(rootView, id);
            if (viewCompletedView == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the cast throws ClassCastException
            // if the row root is not a ConstraintLayout.
            return new DownloadItemBinding2((ConstraintLayout) rootView, descText, downloadDescText,
                    downloadProgress, durationText, imageView, imageCard, menuIcon, movieNameText,
                    pauseDownloadIcon, playDownloadIcon, progressBar, statusDownloadIcon,
                    textViewedText, tintView, viewCompletedView);
        }
        // Resolves the failing id to a name such as package:id/tint for the message; an id unknown
        // to the resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown unchecked, so a row missing any required view fails at bind time rather than when
        // a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
