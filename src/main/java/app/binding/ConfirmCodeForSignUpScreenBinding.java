/*
 * Gives a caller typed, non-null handles on this layout's description text, code EditText, timer
 * text and resend button, plus the LinearLayout root returned by getRoot. Both inflate overloads
 * end in bind, which looks up each view once in a fixed order and throws if any is absent, so a
 * built binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the confirm_code_for_sign_up_screen layout. */
public final class ConfirmCodeForSignUpScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final AppCompatButton resendButton;

  private ConfirmCodeForSignUpScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText, @NonNull EditText codeInput, @NonNull TextView timerText, @NonNull AppCompatButton resendButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.codeInput = codeInput;
    this.timerText = timerText;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmCodeForSignUpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmCodeForSignUpScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_code_for_sign_up_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmCodeForSignUpScreenBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the layout lacks timerText, the first two lookups succeed and id is left at
    // R.id.timerText when the block is exited. The message then ends with that id's resource name
    // in package:id/timerText form, and views after the first missing one are never searched.
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.resendButton;
      AppCompatButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // The cast assumes the root of the inflated or passed-in tree is a LinearLayout; any other
      // root class fails here with a ClassCastException even when all four views exist.
      return new ConfirmCodeForSignUpScreenBinding((LinearLayout) rootView, descriptionText, codeInput, timerText, resendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
