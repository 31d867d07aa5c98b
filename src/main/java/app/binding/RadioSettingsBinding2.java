/*
 * Holds an image, a title text, a RadioGroup and two radio buttons found under a ConstraintLayout
 * root. bind resolves the five ids in turn and returns a fully filled holder, or throws naming the
 * first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.R;

public final class RadioSettingsBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RadioButton radioOne;

    public final RadioButton radioTwo;

    public final RadioGroup radioGroup;

    public final ImageView image;

    public final TextView titleText;

    /**
     * Parameter order differs from field order; bind passes views in the order it looks them up.
     */
    private RadioSettingsBinding2(ConstraintLayout rootView, ImageView image, RadioButton radioOne,
    RadioGroup radioGroup, TextView titleText, RadioButton radioTwo) {
        this.rootView = rootView;
        this.radioOne = radioOne;
        this.radioGroup = radioGroup;
        this.image = image;
        this.titleText = titleText;
        this.radioTwo = radioTwo;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioSettingsBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The buttons and the group use settings-prefixed ids (settings_radio_one,
            // settingsRadioGroup), so a layout that uses plain radio ids throws here.
            id = R.id.settings_radio_one;
            RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
            if (radioOne == null) {
                break missingId;
            }

            id = R.id.settingsRadioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.settings_radio_two;
            RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioTwo == null) {
                break missingId;
            }

            // ClassCastException results if the root is not a ConstraintLayout.
            return new RadioSettingsBinding2((ConstraintLayout) rootView, image, radioOne,
                    radioGroup, titleText, radioTwo);
        }
        // id is still the id of the failed lookup; a layout without settings_radio_two fails only
        // after the other four lookups succeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
