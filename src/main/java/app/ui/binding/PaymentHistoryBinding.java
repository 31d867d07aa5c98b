/*
 * Binds a ConstraintLayout root with five required children, among them a RecyclerView, a
 * FrameLayout and a back button. Only bind is available, so the caller inflates the layout and
 * passes its root. bind fetches the children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. The class only holds references, so deciding which views are
 * visible is left to callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentHistoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final ConstraintLayout headerLayout;

  public final FrameLayout noPaymentsLayout;

  public final RecyclerView paymentHistoryList;

  public final TextView titleView;

  private PaymentHistoryBinding(ConstraintLayout rootView, ImageButton backButton,
      ConstraintLayout headerLayout, FrameLayout noPaymentsLayout,
      RecyclerView paymentHistoryList, TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.noPaymentsLayout = noPaymentsLayout;
    this.paymentHistoryList = paymentHistoryList;
    this.titleView = titleView;
  }

  /**
   * The covariant ConstraintLayout return type lets callers use ConstraintLayout methods without
   * casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run in the order back, header_layout, no_payments, paymentHistoryRV, title. If only
   * paymentHistoryRV and title are absent, the message names paymentHistoryRV. The root must be a
   * ConstraintLayout for the final cast.
   */
  public static PaymentHistoryBinding bind(View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.no_payments;
      FrameLayout noPaymentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentsLayout == null) {
        break missingId;
      }

      id = R.id.paymentHistoryRV;
      RecyclerView paymentHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new PaymentHistoryBinding((ConstraintLayout) rootView, backButton, headerLayout,
          noPaymentsLayout, paymentHistoryList, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
