/*
 * Exposes the 16 required children of a layout whose root is a ConstraintLayout, among them four
 * EditTextAuth fields, a CheckBox and a Button, as final typed fields. The caller inflates the
 * tree; bind walks the ids in a fixed order and either builds the holder or throws naming the
 * first missing id. Every field is set once in the private constructor, and getRoot returns the
 * same root that was bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;
import uz.i_tv.player.customView.EditTextAuth;

public final class LoginFormBinding implements ViewBinding {
    /**
     * Same object as the rootView given to bind, after its cast to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Every public view field is non-null once bind returns. Several names differ from their ids:
     * backImage comes from R.id.back_img, rememberCheckBox from R.id.checkbox, enterButton from
     * R.id.enter and loginSocialsText from R.id.txtLoginSocials.
     */
    public final ImageView backImage;
    public final LinearLayout bottomLayout;
    public final CheckBox rememberCheckBox;
    /**
     * The four EditTextAuth fields come from R.id.confirm_passwordEditText, R.id.emailEditText,
     * R.id.nameEditText and R.id.newPasswordEditText; a view of another class at any of those ids
     * fails bind with ClassCastException.
     */
    public final EditTextAuth confirmPasswordField;
    public final EditTextAuth emailField;
    public final Button enterButton;
    public final TextView enterMyAccountText;
    public final EditTextAuth nameField;
    public final EditTextAuth newPasswordField;
    /**
     * publicOfferContainer is a ConstraintLayout found by R.id.public_offer_container, a separate
     * child and not the root, though both share the type.
     */
    public final ConstraintLayout publicOfferContainer;
    /**
     * socialFacebookImage and socialGoogleImage come from R.id.socialFacebook and
     * R.id.socialGoogle; bind attaches no listeners to them or to any other view.
     */
    public final ImageView socialFacebookImage;
    public final ImageView socialGoogleImage;
    public final LinearLayout socialsContainer;
    public final TextView termsOfUseText;
    public final RelativeLayout toolbarSearch;
    public final TextView loginSocialsText;

    /**
     * Called only from bind once all 16 lookups succeed; it stores references without checks.
     * Argument order must match that call, since several neighbours share a type and a swap still
     * compiles: confirmPasswordField and emailField, nameField and newPasswordField, and
     * socialFacebookImage and socialGoogleImage are adjacent pairs of the same class.
     */
    private LoginFormBinding(
            ConstraintLayout rootLayout,
            ImageView backImage,
            LinearLayout bottomLayout,
            CheckBox rememberCheckBox,
            EditTextAuth confirmPasswordField,
            EditTextAuth emailField,
            Button enterButton,
            TextView enterMyAccountText,
            EditTextAuth nameField,
            EditTextAuth newPasswordField,
            ConstraintLayout publicOfferContainer,
            ImageView socialFacebookImage,
            ImageView socialGoogleImage,
            LinearLayout socialsContainer,
            TextView termsOfUseText,
            RelativeLayout toolbarSearch,
            TextView loginSocialsText) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.bottomLayout = bottomLayout;
        this.rememberCheckBox = rememberCheckBox;
        this.confirmPasswordField = confirmPasswordField;
        this.emailField = emailField;
        this.enterButton = enterButton;
        this.enterMyAccountText = enterMyAccountText;
        this.nameField = nameField;
        this.newPasswordField = newPasswordField;
        this.publicOfferContainer = publicOfferContainer;
        this.socialFacebookImage = socialFacebookImage;
        this.socialGoogleImage = socialGoogleImage;
        this.socialsContainer = socialsContainer;
        this.termsOfUseText = termsOfUseText;
        this.toolbarSearch = toolbarSearch;
        this.loginSocialsText = loginSocialsText;
    }

    /**
     * Looks up each id under rootView in the order of the nested blocks, keeping the current id in
     * viewId so the single throw can name the one that failed. For example, if R.id.socialGoogle
     * is missing, the eleven lookups before it succeed, viewId holds R.id.socialGoogle at the
     * throw, and socialsContainer, terms_of_use, toolbarSearch and txtLoginSocials are never
     * searched.
     */
    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        // Reassign viewId right before each lookup when adding or moving one; otherwise a failure
        // reports the id of the previous lookup.
        int viewId = R.id.back_img;
        ImageView backImage = ViewBindings.findChildViewById(rootView, viewId);
        if (backImage != null) {
            viewId = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (bottomLayout != null) {
                viewId = R.id.checkbox;
                CheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, viewId);
                if (rememberCheckBox != null) {
                    viewId = R.id.confirm_passwordEditText;
                    EditTextAuth confirmPasswordField = ViewBindings.findChildViewById(rootView, viewId);
                    if (confirmPasswordField != null) {
                        viewId = R.id.emailEditText;
                        EditTextAuth emailField = ViewBindings.findChildViewById(rootView, viewId);
                        if (emailField != null) {
                            viewId = R.id.enter;
                            Button enterButton = ViewBindings.findChildViewById(rootView, viewId);
                            if (enterButton != null) {
                                viewId = R.id.enter_my_account;
                                TextView enterMyAccountText = ViewBindings.findChildViewById(rootView, viewId);
                                if (enterMyAccountText != null) {
                                    viewId = R.id.nameEditText;
                                    EditTextAuth nameField = ViewBindings.findChildViewById(rootView, viewId);
                                    if (nameField != null) {
                                        viewId = R.id.newPasswordEditText;
                                        EditTextAuth newPasswordField = ViewBindings.findChildViewById(rootView, viewId);
                                        if (newPasswordField != null) {
                                            viewId = R.id.public_offer_container;
                                            ConstraintLayout publicOfferContainer = ViewBindings.findChildViewById(rootView, viewId);
                                            if (publicOfferContainer != null) {
                                                viewId = R.id.socialFacebook;
                                                ImageView socialFacebookImage = ViewBindings.findChildViewById(rootView, viewId);
                                                if (socialFacebookImage != null) {
                                                    viewId = R.id.socialGoogle;
                                                    ImageView socialGoogleImage = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (socialGoogleImage != null) {
                                                        viewId = R.id.socialsContainer;
                                                        LinearLayout socialsContainer = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (socialsContainer != null) {
                                                            viewId = R.id.terms_of_use;
                                                            TextView termsOfUseText = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (termsOfUseText != null) {
                                                                viewId = R.id.toolbarSearch;
                                                                RelativeLayout toolbarSearch = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (toolbarSearch != null) {
                                                                    viewId = R.id.txtLoginSocials;
                                                                    // R.id.txtLoginSocials is the last of the 16 ids;
                                                                    // passing this check means every child was found.
                                                                    TextView loginSocialsText = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (loginSocialsText != null) {
                                                                        // The root cast comes after all lookups, so a root
                                                                        // that is not a ConstraintLayout fails here with
                                                                        // ClassCastException, not with the missing-view
                                                                        // message.
                                                                        return new LoginFormBinding(
                                                                                (ConstraintLayout) rootView,
                                                                                backImage,
                                                                                bottomLayout,
                                                                                rememberCheckBox,
                                                                                confirmPasswordField,
                                                                                emailField,
                                                                                enterButton,
                                                                                enterMyAccountText,
                                                                                nameField,
                                                                                newPasswordField,
                                                                                publicOfferContainer,
                                                                                socialFacebookImage,
                                                                                socialGoogleImage,
                                                                                socialsContainer,
                                                                                termsOfUseText,
                                                                                toolbarSearch,
                                                                                loginSocialsText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id; throwing
        // rather than returning null means no caller holds a partly filled binding.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    /**
     * Implements ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers
     * need no cast.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
