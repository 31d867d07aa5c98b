/*
 * Exposes the ten required children of an already inflated tree whose root is a ConstraintLayout
 * as final, typed fields. The caller inflates the layout and passes its root to bind, the only way
 * to build a holder; bind looks up each id in order and either constructs the holder or throws
 * naming the first missing id, and getRoot later returns that same root.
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

import uz.i_tv.player.R;

public final class ItemMovieCardBinding implements ViewBinding {
    /**
     * Same object as the rootView passed to bind, after the cast to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * All ten view fields are non-null once bind returns. Names mostly follow ids, with
     * exceptions: menuIcon comes from R.id.menu, progressBar from R.id.progress, imageView from
     * R.id.image and viewCompletedView from R.id.viewCompleted.
     */
    public final TextView descText;
    public final TextView durationText;
    public final ImageView imageView;
    public final CardView imageCard;
    public final ImageView menuIcon;
    public final TextView movieNameText;
    public final ProgressBar progressBar;
    /**
     * selectedView and viewCompletedView are plain View, so only base View calls apply to them
     * without a cast.
     */
    public final View selectedView;
    public final TextView textViewed;
    public final View viewCompletedView;

    /**
     * Called only from bind after every lookup succeeded. Argument order must match that call:
     * descText and durationText are adjacent TextViews, so swapping them would still compile but
     * bind the wrong views.
     */
    private ItemMovieCardBinding(
            ConstraintLayout rootLayout,
            TextView descText,
            TextView durationText,
            ImageView imageView,
            CardView imageCard,
            ImageView menuIcon,
            TextView movieNameText,
            ProgressBar progressBar,
            View selectedView,
            TextView textViewed,
            View viewCompletedView) {
        this.rootLayout = rootLayout;
        this.descText = descText;
        this.durationText = durationText;
        this.imageView = imageView;
        this.imageCard = imageCard;
        this.menuIcon = menuIcon;
        this.movieNameText = movieNameText;
        this.progressBar = progressBar;
        this.selectedView = selectedView;
        this.textViewed = textViewed;
        this.viewCompletedView = viewCompletedView;
    }

    /**
     * Searches under rootView for each id in the order of the nested blocks, keeping the current
     * id in viewId so the throw can name the one that failed. For example, if R.id.progress is
     * missing, the six lookups before it succeed, viewId holds R.id.progress at the throw, and
     * selectedView, textViewed and viewCompleted are never searched.
     */
    @NonNull
    public static ItemMovieCardBinding bind(@NonNull View rootView) {
        int viewId = R.id.desc;
        TextView descText = ViewBindings.findChildViewById(rootView, viewId);
        if (descText != null) {
            viewId = R.id.duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, viewId);
            if (durationText != null) {
                viewId = R.id.image;
                ImageView imageView = ViewBindings.findChildViewById(rootView, viewId);
                if (imageView != null) {
                    viewId = R.id.imageCard;
                    CardView imageCard = ViewBindings.findChildViewById(rootView, viewId);
                    if (imageCard != null) {
                        viewId = R.id.menu;
                        ImageView menuIcon = ViewBindings.findChildViewById(rootView, viewId);
                        if (menuIcon != null) {
                            viewId = R.id.movieName;
                            TextView movieNameText = ViewBindings.findChildViewById(rootView, viewId);
                            if (movieNameText != null) {
                                viewId = R.id.progress;
                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, viewId);
                                if (progressBar != null) {
                                    viewId = R.id.selectedView;
                                    View selectedView = ViewBindings.findChildViewById(rootView, viewId);
                                    if (selectedView != null) {
                                        viewId = R.id.textViewed;
                                        TextView textViewed = ViewBindings.findChildViewById(rootView, viewId);
                                        if (textViewed != null) {
                                            viewId = R.id.viewCompleted;
                                            View viewCompletedView = ViewBindings.findChildViewById(rootView, viewId);
                                            if (viewCompletedView != null) {
                                                // The root cast happens after all ten children are
                                                // found, so a root that is not a ConstraintLayout
                                                // fails here with ClassCastException.
                                                return new ItemMovieCardBinding(
                                                        (ConstraintLayout) rootView,
                                                        descText,
                                                        durationText,
                                                        imageView,
                                                        imageCard,
                                                        menuIcon,
                                                        movieNameText,
                                                        progressBar,
                                                        selectedView,
                                                        textViewed,
                                                        viewCompletedView);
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
        // Names the missing child by its full resource name; no partly filled holder is ever
        // returned.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
