/*
 * Gives typed access to the eleven views of the profile-editing screen inside a NestedScrollView.
 * inflate builds R.layout.fragment_change_profil_info, which is spelled as it stands, and passes
 * its root to bind. bind resolves each view in a fixed order and creates the holder only when none
 * is missing. Two of the views are bound as plain View, so any widget type under those ids is
 * accepted, while the rest are cast to specific widget classes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Provides direct and type-safe access to views.
 */
public final class FragmentChangeProfileInfoBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Filled from R.id.back, the same id the downloads and pay-systems layouts use for an
     * ImageButton. Here it must be an ImageView.
     */
    @NonNull
    public final ImageView backImage;

    /**
     * Filled from R.id.birthDataTV, and the gender label below comes from R.id.genderText.
     */
    @NonNull
    public final TextView birthDataText;

    /**
     * Declared as View, so this lookup cannot fail with a ClassCastException. It only fails when
     * R.id.edit_birthData is absent.
     */
    @NonNull
    public final View editBirthData;

    @NonNull
    public final View editGender;

    /**
     * Filled from R.id.editName.
     */
    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final ImageView imageView21;

    @NonNull
    public final ImageView logo;

    /**
     * The save control is a CardView at R.id.saveBtn, and its label is the TextView at
     * R.id.saveTV.
     */
    @NonNull
    public final CardView saveCard;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView title;

    private FragmentChangeProfileInfoBinding(@NonNull NestedScrollView rootView,
                                             @NonNull ImageView backImage, @NonNull TextView birthDataText,
                                             @NonNull View editBirthData, @NonNull View editGender, @NonNull EditText nameInput,
                                             @NonNull TextView genderText, @NonNull ImageView imageView21, @NonNull ImageView logo,
                                             @NonNull CardView saveCard, @NonNull TextView saveText, @NonNull TextView title) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.birthDataText = birthDataText;
        this.editBirthData = editBirthData;
        this.editGender = editGender;
        this.nameInput = nameInput;
        this.genderText = genderText;
        this.imageView21 = imageView21;
        this.logo = logo;
        this.saveCard = saveCard;
        this.saveText = saveText;
        this.title = title;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangeProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, and the root only becomes a child of parent through the addView below
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_change_profil_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeProfileInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order is back, birthDataTV, edit_birthData, edit_gender, editName, genderText,
        // imageView21, logo, saveBtn, saveTV, title. The first absent id in this order is the one
        // reported.
        missingId: {
            id = R.id.back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.birthDataTV;
            TextView birthDataText = ViewBindings.findChildViewById(rootView, id);
            if (birthDataText == null) {
                break missingId;
            }

            id = R.id.edit_birthData;
            // The assignment is to View, so the generic lookup returns whatever view carries this
            // id with no narrowing cast.
            View editBirthData = ViewBindings.findChildViewById(rootView, id);
            if (editBirthData == null) {
                break missingId;
            }

            id = R.id.edit_gender;
            View editGender = ViewBindings.findChildViewById(rootView, id);
            if (editGender == null) {
                break missingId;
            }

            id = R.id.editName;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.genderText;
            TextView genderText = ViewBindings.findChildViewById(rootView, id);
            if (genderText == null) {
                break missingId;
            }

            id = R.id.imageView21;
            ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
            if (imageView21 == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            CardView saveCard = ViewBindings.findChildViewById(rootView, id);
            if (saveCard == null) {
                break missingId;
            }

            id = R.id.saveTV;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed, and the root must be a
            // NestedScrollView for the cast to succeed.
            return new FragmentChangeProfileInfoBinding((NestedScrollView) rootView, backImage,
                    birthDataText, editBirthData, editGender, nameInput, genderText, imageView21, logo,
                    saveCard, saveText, title);
        }
        // For example, if edit_gender is absent, the first three lookups pass, id becomes
        // R.id.edit_gender, the break skips the remaining seven, and the message names
        // edit_gender.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
