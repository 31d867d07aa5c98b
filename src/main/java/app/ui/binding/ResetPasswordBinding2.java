/*
 * Binds the child views of a layout whose root is a ConstraintLayout: an image back button, a
 * reset button, two EditTextAuth inputs and a RelativeLayout. bind takes an already inflated view,
 * resolves the five children by id in a fixed order, and either builds the binding or throws
 * naming the first id it could not find. Some field names differ from the ids they are read from,
 * so use the lookups in bind to trace a field to its view in the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;
import uz.i_tv.player.customView.EditTextAuth;

public final class ResetPasswordBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id btBack, not from an id named backButton.
   */
  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Filled from the id btReset, not from an id named resetButton.
   */
  @NonNull
  public final AppCompatButton resetButton;

  /**
   * Both inputs are typed as EditTextAuth; the generic lookup casts to that class, so a view of
   * another class with either id throws ClassCastException.
   */
  @NonNull
  public final EditTextAuth inputNewPassword;

  @NonNull
  public final EditTextAuth inputNewPasswordConfirm;

  @NonNull
  public final RelativeLayout toolbarSearch;

  private ResetPasswordBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatButton resetButton,
      @NonNull EditTextAuth inputNewPassword, @NonNull EditTextAuth inputNewPasswordConfirm,
      @NonNull RelativeLayout toolbarSearch) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.resetButton = resetButton;
    this.inputNewPassword = inputNewPassword;
    this.inputNewPasswordConfirm = inputNewPasswordConfirm;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding2 bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw below, and id keeps the failing value for the
    // message.
    missingId: {
      id = R.id.btBack;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btReset;
      AppCompatButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.inputNewPassword;
      EditTextAuth inputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPassword == null) {
        break missingId;
      }

      id = R.id.inputNewPasswordConfirm;
      EditTextAuth inputNewPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      RelativeLayout toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed.
      return new ResetPasswordBinding2((ConstraintLayout) rootView, backButton, resetButton,
          inputNewPassword, inputNewPasswordConfirm, toolbarSearch);
    }
    // The message reports the first missing id in lookup order, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
