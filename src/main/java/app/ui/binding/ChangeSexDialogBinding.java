/*
 * Binds a dialog layout with a label and two CardView buttons, one for each option. inflate builds
 * it from its layout resource and calls bind, which needs all three children and throws with the
 * name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangeSexDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView femaleBtn;

  @NonNull
  public final TextView labelTV;

  @NonNull
  public final CardView maleBtn;

  private ChangeSexDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView femaleBtn,
      @NonNull TextView labelTV, @NonNull CardView maleBtn) {
    this.rootView = rootView;
    this.femaleBtn = femaleBtn;
    this.labelTV = labelTV;
    this.maleBtn = maleBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeSexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the dialog's own root. It is added to
    // parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_change_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeSexDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Checked as femaleBtn, then labelTV, then maleBtn. For example, a layout missing only maleBtn
    // passes the first two checks and reports maleBtn.
    missingId: {
      id = R.id.femaleBtn;
      CardView femaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (femaleBtn == null) {
        break missingId;
      }

      id = R.id.labelTV;
      TextView labelTV = ViewBindings.findChildViewById(rootView, id);
      if (labelTV == null) {
        break missingId;
      }

      id = R.id.maleBtn;
      CardView maleBtn = ViewBindings.findChildViewById(rootView, id);
      if (maleBtn == null) {
        break missingId;
      }

      // Reached with all three views non-null. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ChangeSexDialogBinding((ConstraintLayout) rootView, femaleBtn, labelTV, maleBtn);
    }
    // The resource name of the failed id goes into the message, so a layout edit that drops a view
    // shows up at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
