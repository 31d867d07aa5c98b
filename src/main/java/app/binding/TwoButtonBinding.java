/*
 * Binds an image, two AppCompatButtons and two text views under a ConstraintLayout root into final
 * fields. bind finds the five ids in turn and returns a filled holder only when each is present;
 * otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.R;

public final class TwoButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton firstButton;

    public final AppCompatButton secondButton;

    public final ImageView image;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Parameters run image, buttons, then texts. Both button arguments and both text arguments
     * share a type, so swapped arguments would compile unnoticed.
     */
    private TwoButtonBinding(ConstraintLayout rootView, ImageView image, AppCompatButton firstButton,
    AppCompatButton secondButton, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.image = image;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoButtonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.firstButton;
            AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // titleText is bound to id headerText and subtitleText to descriptionText; field names
            // do not follow the ids.
            id = R.id.headerText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new TwoButtonBinding((ConstraintLayout) rootView, image, firstButton,
                    secondButton, titleText, subtitleText);
        }
        // id keeps the id of the failed lookup. With only descriptionText absent, the four earlier
        // lookups succeed and the message names descriptionText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
