/*
 * Binds the page_unauth_profile layout: a LinearLayout root with two EditTexts, tvUsername and
 * tvPassword, and five Buttons for sign in, QR sign in, Google, forgotten password and sign up.
 * bind resolves the seven children in declared order and returns a holder only when all exist. The
 * first missing ID stops the lookups and is named in the thrown NullPointerException. Both inflate
 * overloads inflate the layout and pass its root to bind.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the page_unauth_profile layout, resolved once by bind.
 */
public final class PageUnauthProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so input is read through this field; bind's cast requires an EditText or
   * subclass under this ID.
   */
  @NonNull
  public final EditText tvUsername;

  @NonNull
  public final EditText tvPassword;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignInQr;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnForgotPassword;

  @NonNull
  public final Button btnSignUp;

  /**
   * The constructor is private, so instances come only from bind, which passes in views it has
   * already checked for null.
   */
  private PageUnauthProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText tvUsername, @NonNull EditText tvPassword, @NonNull Button btnSignIn, @NonNull Button btnSignInQr, @NonNull Button btnGoogle, @NonNull Button btnForgotPassword, @NonNull Button btnSignUp) {
    this.rootView = rootView;
    this.tvUsername = tvUsername;
    this.tvPassword = tvPassword;
    this.btnSignIn = btnSignIn;
    this.btnSignInQr = btnSignInQr;
    this.btnGoogle = btnGoogle;
    this.btnForgotPassword = btnForgotPassword;
    this.btnSignUp = btnSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageUnauthProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageUnauthProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here and adding is done separately. The returned binding therefore
    // wraps the inflated LinearLayout whether or not it was attached.
    android.view.View root = inflater.inflate(R.layout.page_unauth_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageUnauthProfileBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Example: a layout lacking btnGoogle passes the first four checks and breaks with id set to
    // R.id.btnGoogle. btnForgotPassword and btnSignUp are then not looked up.
    missingId: {
      id = R.id.tvUsername;
      EditText tvUsername = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      EditText tvPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      Button btnSignIn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignInQr;
      Button btnSignInQr = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSignInQr == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      Button btnGoogle = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      Button btnForgotPassword = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // Five Button arguments sit side by side here, so their order must follow the constructor
      // parameters; the compiler would not catch a swap.
      return new PageUnauthProfileBinding((LinearLayout) rootView, tvUsername, tvPassword, btnSignIn, btnSignInQr, btnGoogle, btnForgotPassword, btnSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
