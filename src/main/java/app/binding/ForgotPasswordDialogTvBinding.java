/*
 * Exposes only the LinearLayout root of forgot_password_dialog_tv; no child views are looked up,
 * so bind cannot fail on a missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the forgot_password_dialog_tv layout. */
public final class ForgotPasswordDialogTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ForgotPasswordDialogTvBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordDialogTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordDialogTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forgot_password_dialog_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordDialogTvBinding bind(@NonNull View rootView) {
    // With no lookups, the cast is the only check: a root that is not a LinearLayout throws
    // ClassCastException, and a null rootView yields a binding whose getRoot returns null.
    return new ForgotPasswordDialogTvBinding((LinearLayout) rootView);
  }
}
