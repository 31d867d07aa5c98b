/*
 * Binds the four text fields of the sign_up_screen layout under its LinearLayout root. inflate
 * creates the view tree and hands it to bind. bind resolves the email, username, password and
 * confirm-password fields in that order and builds the binding only when all four exist.
 */
package uz.i_tv.player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the sign_up_screen layout. */
public final class SignUpScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText confirmPasswordInput;

  private SignUpScreenBinding(@NonNull LinearLayout rootView, @NonNull EditText emailInput, @NonNull EditText usernameInput, @NonNull EditText passwordInput, @NonNull EditText confirmPasswordInput) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not applied; use the three-argument
    // form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_up_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves the first missing field's id. For
    // example, if usernameInput is absent, the exception names usernameInput and the two password
    // fields are never searched.
    missingId: {
      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.usernameInput;
      EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInput;
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new SignUpScreenBinding((LinearLayout) rootView, emailInput, usernameInput, passwordInput, confirmPasswordInput);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
