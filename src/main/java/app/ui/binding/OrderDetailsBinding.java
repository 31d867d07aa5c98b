/*
 * Exposes nine views of an order layout as final fields over a ConstraintLayout root: two nested
 * containers and seven text views. bind looks up all nine in their declared order before
 * constructing anything, so a binding either holds every view or is never created. The first
 * missing id ends the method with a NullPointerException carrying its resource name. There is no
 * inflate method, so the caller must inflate the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class OrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentary;

  @NonNull
  public final TextView commentaryText;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderedDate;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  private OrderDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commentary,
      @NonNull TextView commentaryText, @NonNull LinearLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull TextView orderDate,
      @NonNull TextView orderedDate, @NonNull TextView status, @NonNull TextView statusText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.commentary = commentary;
    this.commentaryText = commentaryText;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.orderDate = orderDate;
    this.orderedDate = orderedDate;
    this.status = status;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Each of the nine lookups overwrites id before it searches, so the exception below names the
    // view that failed and not one found earlier.
    missingId: {
      id = R.id.commentary;
      TextView commentary = ViewBindings.findChildViewById(rootView, id);
      if (commentary == null) {
        break missingId;
      }

      // commentary and commentary_tv are distinct ids, each bound to its own TextView field. The
      // same pairing holds for status and status_tv.
      id = R.id.commentary_tv;
      TextView commentaryText = ViewBindings.findChildViewById(rootView, id);
      if (commentaryText == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.ordered_date;
      TextView orderedDate = ViewBindings.findChildViewById(rootView, id);
      if (orderedDate == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all nine checks pass, so every argument is non-null as the
      // constructor's annotations require.
      return new OrderDetailsBinding((ConstraintLayout) rootView, commentary, commentaryText,
          layout1, layout2, orderDate, orderedDate, status, statusText, titleText);
    }
    // getResourceName runs only on the failure path, so a successful bind does no name resolution.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
