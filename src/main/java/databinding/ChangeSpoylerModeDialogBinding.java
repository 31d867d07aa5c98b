/*
 * Holds the inflated change_spoyler_mode_dialog tree with its two buttons found up front, so
 * callers reach them as fields. The inflate overloads build the tree and pass it to bind, which
 * looks up each button and fails fast if one is absent.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the change_spoyler_mode_dialog layout, resolved once by bind.
 */
public final class ChangeSpoylerModeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button enableButton;

  @NonNull
  public final Button disableButton;

  private ChangeSpoylerModeDialogBinding(@NonNull LinearLayout rootView, @NonNull Button enableButton, @NonNull Button disableButton) {
    this.rootView = rootView;
    this.enableButton = enableButton;
    this.disableButton = disableButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeSpoylerModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeSpoylerModeDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.change_spoyler_mode_dialog, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeSpoylerModeDialogBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found; lookups run in field order, so if both are missing the message names enableButton.
    missingId: {
      id = R.id.enableButton;
      Button enableButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.disableButton;
      Button disableButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (disableButton == null) {
        break missingId;
      }

      return new ChangeSpoylerModeDialogBinding((LinearLayout) rootView, enableButton, disableButton);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
