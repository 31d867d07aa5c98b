/*
 * Binds the dialog_auto_renewal_change_status layout, exposing a RadioGroup and two RadioButtons,
 * radioOn and radioOff, next to the LinearLayout root. inflate creates the tree and delegates to
 * bind. bind fails fast with a NullPointerException naming the first required ID it cannot find.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the dialog_auto_renewal_change_status layout, resolved once by bind.
 */
public final class DialogAutoRenewalChangeStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind finds each of the three radio views by its own ID under the root. It does not check how
   * the buttons are nested relative to this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOn;

  @NonNull
  public final RadioButton radioOff;

  private DialogAutoRenewalChangeStatusBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioOn, @NonNull RadioButton radioOff) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.radioOn = radioOn;
    this.radioOff = radioOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoRenewalChangeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoRenewalChangeStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.dialog_auto_renewal_change_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoRenewalChangeStatusBinding bind(@NonNull android.view.View rootView) {
    int id;
    // The order is group, then radioOn, then radioOff. For example, if only radioOff is missing,
    // the first two lookups succeed and the exception names radioOff.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioOn;
      RadioButton radioOn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioOn == null) {
        break missingId;
      }

      id = R.id.radioOff;
      RadioButton radioOff = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioOff == null) {
        break missingId;
      }

      return new DialogAutoRenewalChangeStatusBinding((LinearLayout) rootView, radioGroup, radioOn, radioOff);
    }
    // getResourceName runs only on the failure path, so a successful bind never reads Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
