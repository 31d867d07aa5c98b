/*
 * Gives typed, non-null references to the nine child views of a card layout rooted at a
 * ConstraintLayout. bind resolves each child id in turn and breaks out of the labeled block at the
 * first absent one, so the error names exactly that id. Only when all nine are found does it cast
 * the root and build the instance through the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MovieCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CardView imageCard;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final TextView movieName;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView textViewed;

    @NonNull
    public final View viewCompleted;

    /**
     * Private, so instances come only from bind, and every field has already been checked
     * non-null.
     */
    private MovieCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView desc,
            @NonNull TextView duration,
            @NonNull ImageView image,
            @NonNull CardView imageCard,
            @NonNull ImageView menu,
            @NonNull TextView movieName,
            @NonNull ProgressBar progress,
            @NonNull TextView textViewed,
            @NonNull View viewCompleted
    ) {
        this.rootView = rootView;
        this.desc = desc;
        this.duration = duration;
        this.image = image;
        this.imageCard = imageCard;
        this.menu = menu;
        this.movieName = movieName;
        this.progress = progress;
        this.textViewed = textViewed;
        this.viewCompleted = viewCompleted;
    }

    /**
     * Returns a ConstraintLayout, narrower than ViewBinding's View, so callers can use layout
     * methods without casting.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MovieCardBinding bind(@NonNull View view) {

        int id;
        // Labeled block: any break jumps to the error code after it and skips the return.
        missingId:
        {
            // findChildViewById searches the descendants of view, not view itself, and casts its
            // result to the variable's type. A view with this id but another class therefore fails
            // here with ClassCastException instead of taking the missing-id path.
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(view, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(view, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageCard;
            CardView imageCard = ViewBindings.findChildViewById(view, id);
            if (imageCard == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageView menu = ViewBindings.findChildViewById(view, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.movieName;
            TextView movieName = ViewBindings.findChildViewById(view, id);
            if (movieName == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.textViewed;
            TextView textViewed = ViewBindings.findChildViewById(view, id);
            if (textViewed == null) {
                break missingId;
            }

            id = R.id.viewCompleted;
            View viewCompleted = ViewBindings.findChildViewById(view, id);
            if (viewCompleted == null) {
                break missingId;
            }

            // The root cast comes only after all nine lookups succeed, so a root that is not a
            // ConstraintLayout is reported only when no child is missing.
            return new MovieCardBinding((ConstraintLayout) view, desc, duration, image, imageCard, menu,
                    movieName, progress, textViewed, viewCompleted);
        }
        // When several ids are absent, only the first in lookup order is named; getResourceName
        // turns the int into its package:id/entry string.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
