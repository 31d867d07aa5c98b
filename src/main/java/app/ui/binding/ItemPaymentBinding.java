/*
 * Gives typed access to the views of a payment row whose root is a RelativeLayout. There is no
 * inflate, so bind is the only entry point and needs a view already inflated from a matching
 * layout. bind finds a container and five text views beneath that root, then builds the holder;
 * any missing one aborts with an exception naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.linearLayout26. It is the one container among the bound views; the other five
   * are text views.
   */
  @NonNull
  public final LinearLayout linearLayout26;

  @NonNull
  public final TextView payDate;

  /**
   * Filled from R.id.payDetailTV, and the number and sum come from R.id.payNumberTV and
   * R.id.paySumTV.
   */
  @NonNull
  public final TextView payDetailText;

  @NonNull
  public final TextView payNumberText;

  @NonNull
  public final TextView paySumText;

  /**
   * Filled from R.id.payTitileTV, spelled that way in the id.
   */
  @NonNull
  public final TextView payTitleText;

  private ItemPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout26, @NonNull TextView payDate,
      @NonNull TextView payDetailText, @NonNull TextView payNumberText,
      @NonNull TextView paySumText, @NonNull TextView payTitleText) {
    this.rootView = rootView;
    this.linearLayout26 = linearLayout26;
    this.payDate = payDate;
    this.payDetailText = payDetailText;
    this.payNumberText = payNumberText;
    this.paySumText = paySumText;
    this.payTitleText = payTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is linearLayout26, payDate, payDetailTV, payNumberTV, paySumTV, payTitileTV, and only
    // the first missing id is reported.
    missingId: {
      id = R.id.linearLayout26;
      LinearLayout linearLayout26 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout26 == null) {
        break missingId;
      }

      id = R.id.payDate;
      TextView payDate = ViewBindings.findChildViewById(rootView, id);
      if (payDate == null) {
        break missingId;
      }

      id = R.id.payDetailTV;
      TextView payDetailText = ViewBindings.findChildViewById(rootView, id);
      if (payDetailText == null) {
        break missingId;
      }

      id = R.id.payNumberTV;
      TextView payNumberText = ViewBindings.findChildViewById(rootView, id);
      if (payNumberText == null) {
        break missingId;
      }

      id = R.id.paySumTV;
      TextView paySumText = ViewBindings.findChildViewById(rootView, id);
      if (paySumText == null) {
        break missingId;
      }

      id = R.id.payTitileTV;
      TextView payTitleText = ViewBindings.findChildViewById(rootView, id);
      if (payTitleText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view passed in has a root other than
      // RelativeLayout.
      return new ItemPaymentBinding((RelativeLayout) rootView, linearLayout26, payDate,
          payDetailText, payNumberText, paySumText, payTitleText);
    }
    // For example, if payDate and paySumTV are both missing, the break happens at payDate, so only
    // R.id.payDate appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
