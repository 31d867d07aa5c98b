/*
 * Binds a ConstraintLayout root to six required children: two images, two AppCompatButtons and two
 * texts. bind looks each one up by its ResourceIds entry, throws a NullPointerException naming the
 * first missing id, and only then casts the root and builds the instance. Every field of a
 * returned binding is therefore set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.ResourceIds;

/**
 * There is no inflate method, so the caller inflates the layout and passes its root to bind.
 */
public final class PlayerInfoBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    public final ImageView posterImage;
    public final AppCompatButton playButton;
    public final AppCompatButton favoriteButton;
    public final ImageView thumbnailImage;
    public final TextView titleText;
    public final TextView descriptionText;

    /**
     * Private, so bind is the only place that builds an instance and the only place that checks
     * the views for null.
     */
    private PlayerInfoBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                              ImageView posterImage,
                              AppCompatButton playButton,
                              AppCompatButton favoriteButton,
                              ImageView thumbnailImage,
                              TextView titleText,
                              TextView descriptionText) {
        this.rootView = rootView;
        this.posterImage = posterImage;
        this.playButton = playButton;
        this.favoriteButton = favoriteButton;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Lookups run in field order and stop at the first failure. For example, if infoPoster and
     * infoTitle are both absent, only infoPoster appears in the exception.
     */
    @androidx.annotation.NonNull
    public static PlayerInfoBinding bind(@androidx.annotation.NonNull View root) {
        // Shared by all six lookups so the exception text always matches the lookup that just
        // returned null.
        int id;

        id = ResourceIds.infoPoster;
        ImageView posterImage = ViewBindings.findChildViewById(root, id);
        if (posterImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // playButton and favoriteButton share the type AppCompatButton, so only their ids keep
        // them apart.
        id = ResourceIds.infoPlayButton;
        AppCompatButton playButton = ViewBindings.findChildViewById(root, id);
        if (playButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.infoFavoriteButton;
        AppCompatButton favoriteButton = ViewBindings.findChildViewById(root, id);
        if (favoriteButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.infoThumbnail;
        ImageView thumbnailImage = ViewBindings.findChildViewById(root, id);
        if (thumbnailImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.infoTitle;
        TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.infoDescription;
        TextView descriptionText = ViewBindings.findChildViewById(root, id);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // A root that is not a ConstraintLayout throws ClassCastException here, after every child
        // lookup has passed.
        return new PlayerInfoBinding((ConstraintLayout) root,
                posterImage,
                playButton,
                favoriteButton,
                thumbnailImage,
                titleText,
                descriptionText);
    }

    /**
     * Returns the ConstraintLayout given to bind.
     */
    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
