/*
 * Wraps the profile_unauth_screen layout, whose root must be a LinearLayout, and gives callers
 * typed references to its two EditText fields and five AppCompatButton views. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id once and
 * stores it in a final field, so later code reads fields instead of searching the tree. bind can
 * also be called on a tree inflated elsewhere, and it throws as soon as a required child is
 * absent.
 */
package uz.i_tv.player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the profile_unauth_screen layout. */
public final class ProfileUnauthScreenBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so a root of another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final AppCompatButton btnSignIn;

  @NonNull
  public final AppCompatButton btnQr;

  @NonNull
  public final AppCompatButton btnSignUp;

  @NonNull
  public final AppCompatButton btnGoogle;

  @NonNull
  public final AppCompatButton btnForgotPassword;

  private ProfileUnauthScreenBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull AppCompatButton btnSignIn, @NonNull AppCompatButton btnQr, @NonNull AppCompatButton btnSignUp, @NonNull AppCompatButton btnGoogle, @NonNull AppCompatButton btnForgotPassword) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.btnSignIn = btnSignIn;
    this.btnQr = btnQr;
    this.btnSignUp = btnSignUp;
    this.btnGoogle = btnGoogle;
    this.btnForgotPassword = btnForgotPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ProfileUnauthScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUnauthScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout
    // attributes. Passing false stops the inflater from attaching and leaves that to the check
    // below. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.profile_unauth_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUnauthScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves the id of the first missing view
    // for the message below. Lookups run in field order: if etEmail exists but etPassword does
    // not, the error names etPassword.
    missingId: {
      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      AppCompatButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnQr;
      AppCompatButton btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      AppCompatButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      AppCompatButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      AppCompatButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      return new ProfileUnauthScreenBinding((LinearLayout) rootView, etEmail, etPassword, btnSignIn, btnQr, btnSignUp, btnGoogle, btnForgotPassword);
    }
    // getResourceName turns the int id into its full resource name for the message; control
    // reaches here only when a required view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
