/*
 * Binds a ConstraintLayout root to twelve required children, seven TextViews and five ImageViews.
 * bind looks each up by its ResourceIds entry in field order, throws a NullPointerException naming
 * the first id not found, and then passes them to the private constructor. Every field is final
 * and set once, so a returned binding never changes which views it points to.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.ResourceIds;

/**
 * No inflate method exists, so the layout must already be inflated and its root handed to bind.
 */
public final class ProgramDetailsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView timeText;
    public final TextView durationText;
    public final ImageView flagImage;
    public final ImageView badgeImage;
    public final TextView nameText;
    public final TextView genreText;
    public final TextView ratingText;
    public final TextView countText;
    public final ImageView thumbImage;

    /**
     * Seven TextView and five ImageView parameters sit next to each other by type, so the compiler
     * cannot catch two same-typed arguments passed in the wrong order.
     */
    private ProgramDetailsBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                  TextView titleText,
                                  TextView subtitleText,
                                  ImageView iconImage,
                                  TextView timeText,
                                  TextView durationText,
                                  ImageView flagImage,
                                  ImageView badgeImage,
                                  TextView nameText,
                                  TextView genreText,
                                  TextView ratingText,
                                  TextView countText,
                                  ImageView thumbImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.timeText = timeText;
        this.durationText = durationText;
        this.flagImage = flagImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.genreText = genreText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.thumbImage = thumbImage;
    }

    /**
     * Does twelve lookups with a null check after each. Up to twelve checks run when all views
     * exist; the method exits at the first null.
     */
    @androidx.annotation.NonNull
    public static ProgramDetailsBinding bind(@androidx.annotation.NonNull View root) {
        // Reused across lookups so the throw after each lookup reads the id of that lookup rather
        // than a stale one.
        int id;

        // First check; a layout missing several of these views reports programTitle if it is among
        // them.
        id = ResourceIds.programTitle;
        TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.programSubtitle;
        TextView subtitleText = ViewBindings.findChildViewById(root, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.programIcon;
        ImageView iconImage = ViewBindings.findChildViewById(root, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.programTime;
        TextView timeText = ViewBindings.findChildViewById(root, id);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.programDuration;
        TextView durationText = ViewBindings.findChildViewById(root, id);
        if (durationText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // flagImage and badgeImage are both ImageViews, so only these two ids keep them apart.
        id = ResourceIds.programFlag;
        ImageView flagImage = ViewBindings.findChildViewById(root, id);
        if (flagImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.programBadge;
        ImageView badgeImage = ViewBindings.findChildViewById(root, id);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.programName;
        TextView nameText = ViewBindings.findChildViewById(root, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.programGenre;
        TextView genreText = ViewBindings.findChildViewById(root, id);
        if (genreText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.programRating;
        TextView ratingText = ViewBindings.findChildViewById(root, id);
        if (ratingText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // countText is a TextView like nameText, genreText and ratingText; a wrong id here would
        // still compile.
        id = ResourceIds.programCount;
        TextView countText = ViewBindings.findChildViewById(root, id);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // Last lookup. If it throws, every earlier view was found and only programThumb is
        // missing.
        id = ResourceIds.programThumb;
        ImageView thumbImage = ViewBindings.findChildViewById(root, id);
        if (thumbImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The root cast comes after all lookups, so a wrong root type is seen only when every
        // child view exists.
        return new ProgramDetailsBinding((ConstraintLayout) root,
                titleText,
                subtitleText,
                iconImage,
                timeText,
                durationText,
                flagImage,
                badgeImage,
                nameText,
                genreText,
                ratingText,
                countText,
                thumbImage);
    }

    /**
     * Hands back the same ConstraintLayout that bind received.
     */
    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
