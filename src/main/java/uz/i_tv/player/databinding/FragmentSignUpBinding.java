/*
 * Inflates fragment_sign_up and binds its eleven child views into final fields: back image, four
 * EditTextAuth inputs, a checkbox, terms text, enter text, two social images and a link back to
 * sign-in. inflate passes the new tree to bind. bind looks up each id in declaration order and
 * throws a NullPointerException naming the first one absent. The binding holds only these
 * references.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import uz.i_tv.player.customView.EditTextAuth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/**
 * Typed references to the views of fragment_sign_up.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * emailField, nameField, newPasswordField and confirmPasswordField share the EditTextAuth type;
   * nothing here compares the two password fields, which is left to the caller.
   */
  @NonNull
  public final EditTextAuth emailField;

  @NonNull
  public final EditTextAuth nameField;

  @NonNull
  public final EditTextAuth newPasswordField;

  @NonNull
  public final EditTextAuth confirmPasswordField;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final TextView termsOfUseText;

  /**
   * A TextView under R.id.enter in this layout; R ids are app-wide, so the same name can have a
   * different widget type in another layout's binding.
   */
  @NonNull
  public final TextView enter;

  @NonNull
  public final ImageView socialGoogleImage;

  @NonNull
  public final ImageView socialFacebookImage;

  @NonNull
  public final TextView enterMyAccountText;

  /**
   * The order of its eleven child parameters matches the order in which bind looks them up and the
   * order of the fields.
   */
  private FragmentSignUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage, @NonNull EditTextAuth emailField, @NonNull EditTextAuth nameField, @NonNull EditTextAuth newPasswordField, @NonNull EditTextAuth confirmPasswordField, @NonNull CheckBox rememberCheckBox, @NonNull TextView termsOfUseText, @NonNull TextView enter, @NonNull ImageView socialGoogleImage, @NonNull ImageView socialFacebookImage, @NonNull TextView enterMyAccountText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.emailField = emailField;
    this.nameField = nameField;
    this.newPasswordField = newPasswordField;
    this.confirmPasswordField = confirmPasswordField;
    this.rememberCheckBox = rememberCheckBox;
    this.termsOfUseText = termsOfUseText;
    this.enter = enter;
    this.socialGoogleImage = socialGoogleImage;
    this.socialFacebookImage = socialFacebookImage;
    this.enterMyAccountText = enterMyAccountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // attachToParent true with a null parent would fail at addView, so a parent is required
    // whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; with several ids absent, only the first in this sequence
      // appears in the message, for example backImage ahead of emailField.
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.emailField;
      EditTextAuth emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.nameField;
      EditTextAuth nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.newPasswordField;
      EditTextAuth newPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordField == null) {
        break missingId;
      }

      id = R.id.confirmPasswordField;
      EditTextAuth confirmPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordField == null) {
        break missingId;
      }

      id = R.id.rememberCheckBox;
      CheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = R.id.termsOfUseText;
      TextView termsOfUseText = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseText == null) {
        break missingId;
      }

      // The id and the variable share the name enter; the missing-id message would read
      // …:id/enter.
      id = R.id.enter;
      TextView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.socialGoogleImage;
      ImageView socialGoogleImage = ViewBindings.findChildViewById(rootView, id);
      if (socialGoogleImage == null) {
        break missingId;
      }

      id = R.id.socialFacebookImage;
      ImageView socialFacebookImage = ViewBindings.findChildViewById(rootView, id);
      if (socialFacebookImage == null) {
        break missingId;
      }

      id = R.id.enterMyAccountText;
      TextView enterMyAccountText = ViewBindings.findChildViewById(rootView, id);
      if (enterMyAccountText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, and the cast requires the inflated root to
      // be a LinearLayout.
      return new FragmentSignUpBinding((LinearLayout) rootView, backImage, emailField, nameField, newPasswordField, confirmPasswordField, rememberCheckBox, termsOfUseText, enter, socialGoogleImage, socialFacebookImage, enterMyAccountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
