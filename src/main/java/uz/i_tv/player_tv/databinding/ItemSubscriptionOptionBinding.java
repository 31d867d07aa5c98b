/*
 * Exposes the day count and price text views of one subscription option row, rooted in a
 * LinearLayout. Both inflate forms feed bind, which requires tvDays and then tvPrice. It produces
 * the holder only when both exist, and otherwise throws with the first missing name.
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
 * Views of the item_subscription_option layout, resolved once by bind.
 */
public final class ItemSubscriptionOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvPrice;

  private ItemSubscriptionOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDays, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvDays = tvDays;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so the row's layout parameters resolve against it.
    // Attaching stays a separate step controlled by attachToParent.
    android.view.View root = inflater.inflate(R.layout.item_subscription_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionOptionBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.tvDays;
      TextView tvDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemSubscriptionOptionBinding((LinearLayout) rootView, tvDays, tvPrice);
    }
    // getResourceName turns the numeric ID into its full resource name. If tvPrice is the missing
    // view, the name has the form package:id/tvPrice, so the message reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
