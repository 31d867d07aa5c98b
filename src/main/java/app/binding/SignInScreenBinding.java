/*
 * Binds the sign_in_screen layout: a LinearLayout root with two EditText fields, a CheckBox and an
 * AppCompatButton, stored in the fields c, e, f and d. inflate creates the view, and bind looks
 * each child up under its layout id, throwing for the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the sign_in_screen layout. */
public final class SignInScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * c holds the view found under R.id.emailInput and e the one under R.id.passwordInput. The field
   * names differ from the ids, so search by id when tracing a layout change.
   */
  @NonNull
  public final EditText c;

  @NonNull
  public final EditText e;

  @NonNull
  public final CheckBox f;

  /**
   * d holds the view under R.id.signInButton, which bind resolves last, and f holds the one under
   * R.id.showPasswordCheck.
   */
  @NonNull
  public final AppCompatButton d;

  private SignInScreenBinding(@NonNull LinearLayout rootView, @NonNull EditText c, @NonNull EditText e, @NonNull CheckBox f, @NonNull AppCompatButton d) {
    this.rootView = rootView;
    this.c = c;
    this.e = e;
    this.f = f;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_in_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go emailInput, passwordInput, showPasswordCheck, then signInButton. id is updated
      // before each one, so the exception names whichever lookup returned null first.
      id = R.id.emailInput;
      EditText c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.showPasswordCheck;
      CheckBox f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.signInButton;
      AppCompatButton d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      return new SignInScreenBinding((LinearLayout) rootView, c, e, f, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
