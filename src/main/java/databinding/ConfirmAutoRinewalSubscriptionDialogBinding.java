/*
 * Gives typed access to the confirm_auto_rinewal_subscription_dialog tree and its yes and no
 * buttons. Callers inflate the layout or bind an existing root; either way bind resolves btnYes
 * and then btnNo once, and the final fields keep those views for the binding's life.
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
 * Views of the confirm_auto_rinewal_subscription_dialog layout, resolved once by bind.
 */
public final class ConfirmAutoRinewalSubscriptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final Button btnNo;

  private ConfirmAutoRinewalSubscriptionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnYes, @NonNull Button btnNo) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.btnNo = btnNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmAutoRinewalSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmAutoRinewalSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the view at most once, and only when
    // asked, while parent still supplies layout params.
    android.view.View root = inflater.inflate(R.layout.confirm_auto_rinewal_subscription_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmAutoRinewalSubscriptionDialogBinding bind(@NonNull android.view.View rootView) {
    int id;
    // If btnYes is missing, the lookup of btnNo never runs, so only the first absent button is
    // reported.
    missingId: {
      id = R.id.btnYes;
      Button btnYes = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ConfirmAutoRinewalSubscriptionDialogBinding((LinearLayout) rootView, btnYes, btnNo);
    }
    // Uses the resource name of id, so the message names the view rather than giving a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
