/*
 * Collects typed references to the seven required children of a card layout whose root is a
 * ConstraintLayout, so callers reach each widget through a public final field instead of repeating
 * id lookups. The constructor is private, so bind is the only way to build an instance. It looks
 * each id up in a fixed order and throws at the first one that is absent, naming that id's
 * resource. When all seven are present it casts the root and passes every reference to the
 * constructor, so a built binding never holds a null view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.ResourceIds;

public final class ItemCardBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, typed as ConstraintLayout so callers get layout
     * methods without casting.
     */
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    public final TextView titleView;

    public final CardView cardView;

    public final ImageView thumbnailView;

    public final TextView subtitleView;

    public final TextView durationView;

    public final View divider;

    private ItemCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView titleView,
            @NonNull CardView cardView, @NonNull ImageView thumbnailView,
            @NonNull TextView subtitleView, @NonNull TextView durationView,
            @NonNull View divider) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.cardView = cardView;
        this.thumbnailView = thumbnailView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.divider = divider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each step reassigns id before searching, so when the nesting falls through, id still holds
     * the first view that was missing. For example, if the image and title are found but the card
     * container is not, the message ends with the cardContainer resource name. A view found under
     * a known id but of another class fails with a ClassCastException at its typed assignment
     * instead.
     */
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id = ResourceIds.cardImage;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = ResourceIds.cardTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = ResourceIds.cardContainer;
                CardView cardView = ViewBindings.findChildViewById(rootView, id);
                if (cardView != null) {
                    // The thumbnail uses the shared itemImage id, the same id PlayerDetailsBinding
                    // uses for its poster image, and each binding resolves it only within its own
                    // root.
                    id = ResourceIds.itemImage;
                    ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
                    if (thumbnailView != null) {
                        id = ResourceIds.itemSubtitle;
                        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleView != null) {
                            id = ResourceIds.cardDuration;
                            TextView durationView = ViewBindings.findChildViewById(rootView, id);
                            if (durationView != null) {
                                id = ResourceIds.cardDivider;
                                View divider = ViewBindings.findChildViewById(rootView, id);
                                if (divider != null) {
                                    // The root is cast only after every child is found, so a root
                                    // that is not a ConstraintLayout surfaces as a
                                    // ClassCastException rather than the missing-view message.
                                    return new ItemCardBinding((ConstraintLayout) rootView, imageView, titleView, cardView, thumbnailView, subtitleView, durationView, divider);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a "package:type/entry" string, so the failure
        // names the view instead of printing a bare integer.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
