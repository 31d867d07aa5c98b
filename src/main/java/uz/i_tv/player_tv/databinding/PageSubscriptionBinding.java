/*
 * Binds the subscription page: a NestedScrollView root holding two RecyclerViews,
 * rvSubscriptionsPrimary and rvSubscriptionsSecondary. bind requires the primary list and then the
 * secondary one. It returns the holder when both exist and otherwise throws with the first missing
 * name. inflate only builds page_subscription and delegates to bind.
 */
package uz.i_tv.player_tv.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the page_subscription layout, resolved once by bind.
 */
public final class PageSubscriptionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Nothing here sets an adapter or layout manager on either list; the binding only holds the
   * references.
   */
  @NonNull
  public final RecyclerView rvSubscriptionsPrimary;

  @NonNull
  public final RecyclerView rvSubscriptionsSecondary;

  private PageSubscriptionBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView rvSubscriptionsPrimary, @NonNull RecyclerView rvSubscriptionsSecondary) {
    this.rootView = rootView;
    this.rvSubscriptionsPrimary = rvSubscriptionsPrimary;
    this.rvSubscriptionsSecondary = rvSubscriptionsSecondary;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSubscriptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters. The third argument, false, keeps
    // the returned view as the page root, which bind then casts to NestedScrollView.
    android.view.View root = inflater.inflate(R.layout.page_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSubscriptionBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.rvSubscriptionsPrimary;
      RecyclerView rvSubscriptionsPrimary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionsPrimary == null) {
        break missingId;
      }

      id = R.id.rvSubscriptionsSecondary;
      // This lookup is reached only after the primary list was found, so a layout missing both
      // lists reports rvSubscriptionsPrimary.
      RecyclerView rvSubscriptionsSecondary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionsSecondary == null) {
        break missingId;
      }

      return new PageSubscriptionBinding((NestedScrollView) rootView, rvSubscriptionsPrimary, rvSubscriptionsSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
