/*
 * Binds an already inflated login screen to thirteen typed view fields; callers inflate the layout
 * themselves and pass its root to bind. bind checks each id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so any returned instance has every
 * field set. The root must be a ConstraintLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;
import uz.i_tv.player.customView.EditTextAuth;

public final class LoginBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Bound to id bottom_layout.
     */
    public final LinearLayout bottomLayout;

    public final TextView doRegistrationText;

    /**
     * Typed as the app's EditTextAuth, so the view under id emailEditText must be that class or a
     * subclass; any other class fails with ClassCastException during bind. The same holds for
     * passwordEdit and id passwordEditText.
     */
    public final EditTextAuth emailEdit;

    /**
     * Bound to id enter as a CardView; the TextView under id enterTv is held separately in
     * enterText.
     */
    public final CardView enterCard;

    public final TextView enterByCodeText;

    public final TextView enterText;

    public final TextView forgotPasswordText;

    public final EditTextAuth passwordEdit;

    /**
     * facebookIcon and googleIcon come from ids socialFacebook and socialGoogle. socialsLayout,
     * from id socialsContainer, is looked up on its own, so binding does not depend on the icons
     * sitting inside it.
     */
    public final ImageView facebookIcon;

    public final ImageView googleIcon;

    public final LinearLayout socialsLayout;

    /**
     * Bound to id toolbarSearch and must be a RelativeLayout.
     */
    public final RelativeLayout toolbarSearchLayout;

    public final TextView txtLoginSocialsText;

    /**
     * Private, so bind is the only caller, and every argument it passes has already been checked
     * for null.
     */
    private LoginBinding(ConstraintLayout rootView, LinearLayout bottomLayout,
            TextView doRegistrationText, EditTextAuth emailEdit, CardView enterCard,
            TextView enterByCodeText, TextView enterText, TextView forgotPasswordText,
            EditTextAuth passwordEdit, ImageView facebookIcon, ImageView googleIcon,
            LinearLayout socialsLayout, RelativeLayout toolbarSearchLayout,
            TextView txtLoginSocialsText) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.doRegistrationText = doRegistrationText;
        this.emailEdit = emailEdit;
        this.enterCard = enterCard;
        this.enterByCodeText = enterByCodeText;
        this.enterText = enterText;
        this.forgotPasswordText = forgotPasswordText;
        this.passwordEdit = passwordEdit;
        this.facebookIcon = facebookIcon;
        this.googleIcon = googleIcon;
        this.socialsLayout = socialsLayout;
        this.toolbarSearchLayout = toolbarSearchLayout;
        this.txtLoginSocialsText = txtLoginSocialsText;
    }

    /**
     * Returns the same view given to bind, as a ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView is searched for each id below it, never for the root itself, so the root's own id
     * is irrelevant to binding.
     */
    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id naming the absent view; only the
        // first absence in this order is reported.
        missingId: {
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.doRegistration;
            TextView doRegistrationText = ViewBindings.findChildViewById(rootView, id);
            if (doRegistrationText == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            EditTextAuth emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }

            id = R.id.enter;
            CardView enterCard = ViewBindings.findChildViewById(rootView, id);
            if (enterCard == null) {
                break missingId;
            }

            id = R.id.enterByCode;
            TextView enterByCodeText = ViewBindings.findChildViewById(rootView, id);
            if (enterByCodeText == null) {
                break missingId;
            }

            id = R.id.enterTv;
            TextView enterText = ViewBindings.findChildViewById(rootView, id);
            if (enterText == null) {
                break missingId;
            }

            id = R.id.forgotPassword;
            TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordText == null) {
                break missingId;
            }

            id = R.id.passwordEditText;
            EditTextAuth passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.socialFacebook;
            ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
            if (facebookIcon == null) {
                break missingId;
            }

            id = R.id.socialGoogle;
            ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
            if (googleIcon == null) {
                break missingId;
            }

            id = R.id.socialsContainer;
            LinearLayout socialsLayout = ViewBindings.findChildViewById(rootView, id);
            if (socialsLayout == null) {
                break missingId;
            }

            id = R.id.toolbarSearch;
            RelativeLayout toolbarSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSearchLayout == null) {
                break missingId;
            }

            id = R.id.txtLoginSocials;
            TextView txtLoginSocialsText = ViewBindings.findChildViewById(rootView, id);
            if (txtLoginSocialsText == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all thirteen lookups succeed, so a wrong
            // root type surfaces as ClassCastException, not as a missing view.
            return new LoginBinding((ConstraintLayout) rootView, bottomLayout, doRegistrationText,
                    emailEdit, enterCard, enterByCodeText, enterText, forgotPasswordText,
                    passwordEdit, facebookIcon, googleIcon, socialsLayout, toolbarSearchLayout,
                    txtLoginSocialsText);
        }
        // Produces a name such as package:id/enter for the message; an id the resources do not
        // know makes this call throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
