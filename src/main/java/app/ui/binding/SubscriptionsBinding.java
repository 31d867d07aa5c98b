/*
 * Binds an already inflated subscriptions view, rooted at a NestedScrollView, to a text view and
 * two RecyclerViews. Only bind is offered, so the caller inflates the layout and passes in its
 * root. Each id is looked up in order, and the first one missing ends the lookup with an exception
 * naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from the additional_subscription id.
   */
  @NonNull
  public final TextView additionalSubscription;

  /**
   * Bound from the primary_rv id.
   */
  @NonNull
  public final RecyclerView primaryRecycler;

  /**
   * Bound from the secondary_rv id.
   */
  @NonNull
  public final RecyclerView secondaryRecycler;

  private SubscriptionsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView additionalSubscription, @NonNull RecyclerView primaryRecycler,
      @NonNull RecyclerView secondaryRecycler) {
    this.rootView = rootView;
    this.additionalSubscription = additionalSubscription;
    this.primaryRecycler = primaryRecycler;
    this.secondaryRecycler = secondaryRecycler;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Example: with additional_subscription and primary_rv present but secondary_rv absent, id
    // equals R.id.secondary_rv at the break and that name is reported.
    missingId: {
      id = R.id.additional_subscription;
      TextView additionalSubscription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalSubscription == null) {
        break missingId;
      }

      id = R.id.primary_rv;
      RecyclerView primaryRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (primaryRecycler == null) {
        break missingId;
      }

      id = R.id.secondary_rv;
      RecyclerView secondaryRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryRecycler == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException even after all
      // three children are found.
      return new SubscriptionsBinding((NestedScrollView) rootView, additionalSubscription,
          primaryRecycler, secondaryRecycler);
    }
    // id still holds the identifier whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
