/*
 * Binds the change_password layout: a LinearLayout root, two EditText fields for the new and
 * current password, and a save Button. Either inflate overload ends in bind. bind looks the three
 * views up in the order new password, current password, save button, and fails on the first one
 * missing. The returned object keeps direct references, so callers reach the fields without
 * further lookups.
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
 * Views of the change_password layout, resolved once by bind.
 */
public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText newPasswordText;

  @NonNull
  public final EditText currentPasswordText;

  @NonNull
  public final Button saveBtn;

  private ChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText newPasswordText, @NonNull EditText currentPasswordText, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.newPasswordText = newPasswordText;
    this.currentPasswordText = currentPasswordText;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, so parent must then
   * be non-null.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.newPasswordText;
      EditText newPasswordText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordText == null) {
        break missingId;
      }

      // Checked only after newPasswordText was found. If both fields are missing, the error names
      // newPasswordText, the first in order.
      id = R.id.currentPasswordText;
      EditText currentPasswordText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordText == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Each view is cast to its declared class when it is looked up. A view of another class
      // under the same id throws ClassCastException at that point, not a NullPointerException.
      return new ChangePasswordBinding((LinearLayout) rootView, newPasswordText, currentPasswordText, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
