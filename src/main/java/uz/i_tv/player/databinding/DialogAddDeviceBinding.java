/*
 * Binds the dialog_add_device layout: an EditText, etCode, and three Buttons, btActivate, btScan
 * and btClose, under a LinearLayout root. The inflate methods create the views and pass the root
 * to bind. bind finds the four ids in order and builds the binding, or throws a
 * NullPointerException naming the first one missing.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player.R;

/**
 * Typed references to the views of dialog_add_device.
 */
public final class DialogAddDeviceBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.Button btActivate;

  @NonNull
  public final android.widget.Button btScan;

  @NonNull
  public final android.widget.Button btClose;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private DialogAddDeviceBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText etCode, @NonNull android.widget.Button btActivate, @NonNull android.widget.Button btScan, @NonNull android.widget.Button btClose) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.btActivate = btActivate;
    this.btScan = btScan;
    this.btClose = btClose;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs; a true
    // attachToParent then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view and the ids
    // after it are not searched.
    missingId: {
      id = R.id.etCode;
      android.widget.EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.btActivate;
      android.widget.Button btActivate = ViewBindings.findChildViewById(rootView, id);
      if (btActivate == null) {
        break missingId;
      }

      id = R.id.btScan;
      android.widget.Button btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      id = R.id.btClose;
      android.widget.Button btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogAddDeviceBinding((android.widget.LinearLayout) rootView, etCode, btActivate, btScan, btClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
