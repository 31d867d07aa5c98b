/*
 * Binds the payment_history_item layout. inflate creates the tree under a LinearLayout root, and
 * bind resolves its five TextViews by ID into final fields. Callers can then set the type, price,
 * info, date and ID texts without further lookups, and getRoot gives the view to attach or return.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the payment_history_item layout, resolved once by bind.
 */
public final class ControllerCallbacksStub implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtHistoryType;

  @NonNull
  public final TextView txtHistoryPrice;

  @NonNull
  public final TextView txtHistoryInfo;

  @NonNull
  public final TextView txtHistoryDate;

  @NonNull
  public final TextView txtHistoryId;

  private ControllerCallbacksStub(@NonNull LinearLayout rootView, @NonNull TextView txtHistoryType, @NonNull TextView txtHistoryPrice, @NonNull TextView txtHistoryInfo, @NonNull TextView txtHistoryDate, @NonNull TextView txtHistoryId) {
    this.rootView = rootView;
    this.txtHistoryType = txtHistoryType;
    this.txtHistoryPrice = txtHistoryPrice;
    this.txtHistoryInfo = txtHistoryInfo;
    this.txtHistoryDate = txtHistoryDate;
    this.txtHistoryId = txtHistoryId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerCallbacksStub inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent carries no nullability annotation, but the one-argument overload passes null. A null
   * parent works only while attachToParent is false, because addView is called on it otherwise.
   */
  @NonNull
  public static ControllerCallbacksStub inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.payment_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerCallbacksStub bind(@NonNull android.view.View rootView) {
    int id;
    // Lookups run in declaration order. A failed lookup breaks out with id left at that view's ID
    // and skips the rest.
    missingId: {
      id = R.id.txtHistoryType;
      // The explicit cast matches the generic return of findChildViewById. A view with this ID
      // that is not a TextView raises ClassCastException here.
      TextView txtHistoryType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryType == null) {
        break missingId;
      }

      id = R.id.txtHistoryPrice;
      TextView txtHistoryPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryPrice == null) {
        break missingId;
      }

      id = R.id.txtHistoryInfo;
      TextView txtHistoryInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryInfo == null) {
        break missingId;
      }

      id = R.id.txtHistoryDate;
      TextView txtHistoryDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryDate == null) {
        break missingId;
      }

      id = R.id.txtHistoryId;
      TextView txtHistoryId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryId == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views. The root cast requires the
      // payment_history_item root to be a LinearLayout.
      return new ControllerCallbacksStub((LinearLayout) rootView, txtHistoryType, txtHistoryPrice, txtHistoryInfo, txtHistoryDate, txtHistoryId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
