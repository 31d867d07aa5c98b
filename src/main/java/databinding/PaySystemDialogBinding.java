/*
 * Wraps the pay_system_dialog tree, a LinearLayout with two lists and a heading between them.
 * inflate builds the tree and delegates to bind, which resolves each child by id in a fixed order.
 * bind either returns a binding holding all three views or throws naming the first missing one.
 */
package databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the pay_system_dialog layout, resolved once by bind.
 */
public final class PaySystemDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * paymentsRV and myCardsRV are separate RecyclerViews. Each one needs its own adapter and layout
   * manager, set by whoever holds the binding.
   */
  @NonNull
  public final RecyclerView paymentsRV;

  @NonNull
  public final TextView titleMyCards;

  @NonNull
  public final RecyclerView myCardsRV;

  private PaySystemDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView paymentsRV, @NonNull TextView titleMyCards, @NonNull RecyclerView myCardsRV) {
    this.rootView = rootView;
    this.paymentsRV = paymentsRV;
    this.titleMyCards = titleMyCards;
    this.myCardsRV = myCardsRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySystemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySystemDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent provide layout params without attaching the view. parent is
    // used again only when attachToParent is true, so it may be null in every other case.
    android.view.View root = inflater.inflate(R.layout.pay_system_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySystemDialogBinding bind(@NonNull android.view.View rootView) {
    int id;
    // id tracks the lookup in progress. When a search returns null, the break carries that id to
    // the throw below.
    missingId: {
      id = R.id.paymentsRV;
      RecyclerView paymentsRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (paymentsRV == null) {
        break missingId;
      }

      id = R.id.titleMyCards;
      TextView titleMyCards = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleMyCards == null) {
        break missingId;
      }

      id = R.id.myCardsRV;
      RecyclerView myCardsRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (myCardsRV == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the root type of this layout. Another root type throws
      // ClassCastException here.
      return new PaySystemDialogBinding((LinearLayout) rootView, paymentsRV, titleMyCards, myCardsRV);
    }
    // If titleMyCards is the first absent view, the message ends with ":id/titleMyCards", and
    // myCardsRV is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
