/*
 * Binds a ConstraintLayout root with a title, an icon, a second text and two AppCompatButtons.
 * bind resolves each child in turn, throws a NullPointerException naming the first id it cannot
 * find, and then casts the root. Two of the ids it uses, headerIcon and messageText, are also
 * looked up by other bindings here.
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
 * Instances exist only through bind; each public field is fixed at construction and is never null.
 */
public final class PlayerPanelBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    public final TextView titleText;
    public final ImageView logoImage;
    public final AppCompatButton primaryButton;
    public final TextView subtitleText;
    public final AppCompatButton secondaryButton;

    private PlayerPanelBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                               TextView titleText,
                               ImageView logoImage,
                               AppCompatButton primaryButton,
                               TextView subtitleText,
                               AppCompatButton secondaryButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.primaryButton = primaryButton;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Order of checks decides which missing id is reported. Only the first failure is reported,
     * because the throw ends the method.
     */
    @androidx.annotation.NonNull
    public static PlayerPanelBinding bind(@androidx.annotation.NonNull View root) {
        int id;

        id = ResourceIds.panelTitle;
        TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // ResourceIds.headerIcon is also read by SearchBarBinding, where it fills searchIcon; here
        // it fills logoImage.
        id = ResourceIds.headerIcon;
        ImageView logoImage = ViewBindings.findChildViewById(root, id);
        if (logoImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.panelPrimaryButton;
        AppCompatButton primaryButton = ViewBindings.findChildViewById(root, id);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // ResourceIds.messageText fills subtitleText here, resultText in SearchBarBinding and
        // emptyText in LoadingListBinding.
        id = ResourceIds.messageText;
        TextView subtitleText = ViewBindings.findChildViewById(root, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.panelSecondaryButton;
        AppCompatButton secondaryButton = ViewBindings.findChildViewById(root, id);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The cast to ConstraintLayout throws ClassCastException for any other root type. Both
        // buttons share a type, so argument order alone decides which becomes primaryButton.
        return new PlayerPanelBinding((ConstraintLayout) root,
                titleText,
                logoImage,
                primaryButton,
                subtitleText,
                secondaryButton);
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
