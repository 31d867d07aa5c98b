/*
 * Binds a ConstraintLayout-rooted list screen that holds text and image views, a Lottie loading
 * animation, a VerticalGridView for items, a message text and a ConstraintLayout Group. bind
 * resolves ten children by id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. The cast to ConstraintLayout comes last, so a non-null binding carries
 * non-null references for every field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uz.i_tv.player_tv.ResourceIds;

/**
 * Built only through bind, since the constructor is private; there is no inflate method, so
 * callers inflate the layout themselves and pass its root.
 */
public final class LoadingListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView descriptionText;
    public final TextView dateText;
    public final TextView timeText;
    public final ImageView arrowImage;
    public final LottieAnimationView loadingAnimation;
    public final VerticalGridView itemsList;
    public final TextView emptyText;
    /**
     * A ConstraintLayout Group is itself a child view with an id, which is why it can be looked up
     * like the others; setting its visibility applies to the views it references.
     */
    public final Group contentGroup;

    private LoadingListBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                               TextView titleText,
                               ImageView iconImage,
                               TextView descriptionText,
                               TextView dateText,
                               TextView timeText,
                               ImageView arrowImage,
                               LottieAnimationView loadingAnimation,
                               VerticalGridView itemsList,
                               TextView emptyText,
                               Group contentGroup) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.arrowImage = arrowImage;
        this.loadingAnimation = loadingAnimation;
        this.itemsList = itemsList;
        this.emptyText = emptyText;
        this.contentGroup = contentGroup;
    }

    /**
     * Each lookup is followed by a null check that throws at once, so later lookups never run once
     * an earlier view is missing.
     */
    @androidx.annotation.NonNull
    public static LoadingListBinding bind(@androidx.annotation.NonNull View root) {
        // Reassigned before every lookup so each exception message names the id that was actually
        // being searched for.
        int id;

        id = ResourceIds.listTitle;
        TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.listIcon;
        ImageView iconImage = ViewBindings.findChildViewById(root, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.listDescription;
        TextView descriptionText = ViewBindings.findChildViewById(root, id);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.listDate;
        TextView dateText = ViewBindings.findChildViewById(root, id);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.listTime;
        TextView timeText = ViewBindings.findChildViewById(root, id);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.listArrow;
        ImageView arrowImage = ViewBindings.findChildViewById(root, id);
        if (arrowImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.listLoading;
        LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(root, id);
        if (loadingAnimation == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.listItems;
        VerticalGridView itemsList = ViewBindings.findChildViewById(root, id);
        if (itemsList == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // ResourceIds.messageText is also looked up by PlayerPanelBinding and SearchBarBinding, so
        // renaming or removing that id in one layout affects all three bindings that ask for it.
        id = ResourceIds.messageText;
        TextView emptyText = ViewBindings.findChildViewById(root, id);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // Last lookup; if every earlier view exists but the Group is missing, the message names
        // listContentGroup.
        id = ResourceIds.listContentGroup;
        Group contentGroup = ViewBindings.findChildViewById(root, id);
        if (contentGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // Fields go to the constructor in its parameter order; swapping two arguments of the same
        // type, such as the TextViews, would compile and bind the wrong views.
        return new LoadingListBinding((ConstraintLayout) root,
                titleText,
                iconImage,
                descriptionText,
                dateText,
                timeText,
                arrowImage,
                loadingAnimation,
                itemsList,
                emptyText,
                contentGroup);
    }

    /**
     * Returns the root passed to bind, already cast to ConstraintLayout.
     */
    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
