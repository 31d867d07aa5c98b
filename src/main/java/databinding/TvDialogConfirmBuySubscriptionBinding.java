/*
 * Binds the tv_dialog_confirm_buy_subscription layout to typed fields: a LinearLayout with three
 * texts (textSubscriptionName, textPaySum, textBalance) and two buttons (btnPay, btnCancel). The
 * inflate overloads create the tree and pass it to bind. bind resolves the five children once, in
 * field order. It either returns a binding with all five or throws naming the first absent ID.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the tv_dialog_confirm_buy_subscription layout, resolved once by bind.
 */
public final class TvDialogConfirmBuySubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSubscriptionName;

  @NonNull
  public final TextView textPaySum;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnCancel;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private TvDialogConfirmBuySubscriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView textSubscriptionName, @NonNull TextView textPaySum, @NonNull TextView textBalance, @NonNull Button btnPay, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.textSubscriptionName = textSubscriptionName;
    this.textPaySum = textPaySum;
    this.textBalance = textBalance;
    this.btnPay = btnPay;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvDialogConfirmBuySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogConfirmBuySubscriptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. With attachToParent set to true, a null parent fails
    // at addView below.
    android.view.View root = inflater.inflate(R.layout.tv_dialog_confirm_buy_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogConfirmBuySubscriptionBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Each step sets id first, so a break leaves the failing ID for the message. For example, a
    // layout with all three texts but no btnPay breaks at that step and reports btnPay, never
    // reaching the btnCancel lookup.
    missingId: {
      id = R.id.textSubscriptionName;
      TextView textSubscriptionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubscriptionName == null) {
        break missingId;
      }

      id = R.id.textPaySum;
      TextView textPaySum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPaySum == null) {
        break missingId;
      }

      id = R.id.textBalance;
      TextView textBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.btnPay;
      // The cast to Button throws ClassCastException if the view with this ID is of some other
      // class.
      Button btnPay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a LinearLayout.
      return new TvDialogConfirmBuySubscriptionBinding((LinearLayout) rootView, textSubscriptionName, textPaySum, textBalance, btnPay, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
