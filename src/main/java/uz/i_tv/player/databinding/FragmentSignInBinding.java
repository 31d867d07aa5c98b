/*
 * Inflates fragment_sign_in and binds its two EditTextAuth inputs, the enter card and its label,
 * three text actions and two social icons. inflate feeds the new tree into bind. bind walks nine
 * ids in a fixed order and throws on the first it cannot find. Several field names differ from
 * their layout ids, so bind is the place to check which id fills which field.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import uz.i_tv.player.customView.EditTextAuth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/**
 * Typed references to the views of fragment_sign_in.
 */
public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * emailEdit and passwordEdit use the app's own EditTextAuth type, so the layout must declare
   * that class or a subclass under these ids.
   */
  @NonNull
  public final EditTextAuth emailEdit;

  @NonNull
  public final EditTextAuth passwordEdit;

  /**
   * Filled from R.id.enter, not from an id named enterCard.
   */
  @NonNull
  public final CardView enterCard;

  @NonNull
  public final TextView enterText;

  /**
   * forgotPasswordText, enterByCodeText and doRegistrationText come from the ids forgotPassword,
   * enterByCode and doRegistration; renaming an id in the layout requires changing the matching
   * R.id reference in bind.
   */
  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView enterByCodeText;

  @NonNull
  public final TextView doRegistrationText;

  /**
   * googleIcon and facebookIcon come from the ids socialGoogle and socialFacebook.
   */
  @NonNull
  public final ImageView googleIcon;

  @NonNull
  public final ImageView facebookIcon;

  private FragmentSignInBinding(@NonNull LinearLayout rootView, @NonNull EditTextAuth emailEdit, @NonNull EditTextAuth passwordEdit, @NonNull CardView enterCard, @NonNull TextView enterText, @NonNull TextView forgotPasswordText, @NonNull TextView enterByCodeText, @NonNull TextView doRegistrationText, @NonNull ImageView googleIcon, @NonNull ImageView facebookIcon) {
    this.rootView = rootView;
    this.emailEdit = emailEdit;
    this.passwordEdit = passwordEdit;
    this.enterCard = enterCard;
    this.enterText = enterText;
    this.forgotPasswordText = forgotPasswordText;
    this.enterByCodeText = enterByCodeText;
    this.doRegistrationText = doRegistrationText;
    this.googleIcon = googleIcon;
    this.facebookIcon = facebookIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation; if attachToParent is true, the tree is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emailEdit;
      EditTextAuth emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      EditTextAuth passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      // R.id.enter is an app-wide constant, so the same id name can name other views in other
      // layouts; here it must resolve to a CardView.
      id = R.id.enter;
      CardView enterCard = ViewBindings.findChildViewById(rootView, id);
      if (enterCard == null) {
        break missingId;
      }

      id = R.id.enterText;
      TextView enterText = ViewBindings.findChildViewById(rootView, id);
      if (enterText == null) {
        break missingId;
      }

      // From here to the last lookup, each variable name differs from its id name, and the
      // exception message reports the id name, not the field name.
      id = R.id.forgotPassword;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.enterByCode;
      TextView enterByCodeText = ViewBindings.findChildViewById(rootView, id);
      if (enterByCodeText == null) {
        break missingId;
      }

      id = R.id.doRegistration;
      TextView doRegistrationText = ViewBindings.findChildViewById(rootView, id);
      if (doRegistrationText == null) {
        break missingId;
      }

      id = R.id.socialGoogle;
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.socialFacebook;
      ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      // The constructor arguments follow field order; since several are TextView or ImageView,
      // swapping two of them still compiles, so keep the order in step with the fields.
      return new FragmentSignInBinding((LinearLayout) rootView, emailEdit, passwordEdit, enterCard, enterText, forgotPasswordText, enterByCodeText, doRegistrationText, googleIcon, facebookIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
