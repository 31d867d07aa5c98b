/*
 * Binds a ConstraintLayout that holds a RadioGroup, six radio buttons, a divider and a
 * FrameLayout, exposing each as a final field. bind checks the nine ids in turn and builds the
 * holder only when all are present, so no field is null afterwards. Otherwise the exception names
 * the first absent id. getRoot returns the container to place on screen.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.R;

public final class RadioGroupBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View divider;

    public final FrameLayout frame;

    public final RadioButton radioFive;

    public final RadioButton radioFour;

    public final RadioGroup radioGroup;

    public final RadioButton radioOne;

    public final RadioButton radioSix;

    public final RadioButton radioThree;

    public final RadioButton radioTwo;

    /**
     * Parameters follow lookup order, which interleaves the buttons with the divider, the group
     * and the frame. Swapping two arguments of the same type would compile but put buttons in the
     * wrong fields.
     */
    private RadioGroupBinding2(ConstraintLayout rootView, RadioButton radioOne, RadioButton radioTwo,
    View divider, RadioGroup radioGroup, RadioButton radioThree, RadioButton radioFour,
    FrameLayout frame, RadioButton radioFive, RadioButton radioSix) {
        this.rootView = rootView;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.divider = divider;
        this.radioGroup = radioGroup;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.frame = frame;
        this.radioFive = radioFive;
        this.radioSix = radioSix;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioGroupBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            // Button lookups go by id under the root, not under radioGroup, so bind does not check
            // which buttons sit inside the group.
            id = R.id.radio_one;
            RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
            if (radioOne == null) {
                break missingId;
            }

            id = R.id.radio_two;
            RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioTwo == null) {
                break missingId;
            }

            id = R.id.radioDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The RadioGroup is looked up between the second and third buttons; this order only
            // decides which id the exception reports when several are missing.
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.radio_three;
            RadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
            if (radioThree == null) {
                break missingId;
            }

            id = R.id.radio_four;
            RadioButton radioFour = ViewBindings.findChildViewById(rootView, id);
            if (radioFour == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.radio_five;
            RadioButton radioFive = ViewBindings.findChildViewById(rootView, id);
            if (radioFive == null) {
                break missingId;
            }

            id = R.id.radio_six;
            RadioButton radioSix = ViewBindings.findChildViewById(rootView, id);
            if (radioSix == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; another root type throws ClassCastException.
            return new RadioGroupBinding2((ConstraintLayout) rootView, radioOne, radioTwo, divider,
                    radioGroup, radioThree, radioFour, frame, radioFive, radioSix);
        }
        // id holds the last id tried. For example, if only frame is absent, the message names
        // frame after six successful lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
