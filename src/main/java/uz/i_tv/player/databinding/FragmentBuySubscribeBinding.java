/*
 * Wraps the buy-subscription layout, whose root is a NestedScrollView holding two RecyclerViews.
 * inflate produces the tree and passes it to bind. bind finds primaryRecycler, then
 * secondaryRecycler, and either builds the binding or throws NullPointerException naming the
 * missing id.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player.R;

/**
 * Typed references to the views of fragment_buy_subscribe.
 */
public final class FragmentBuySubscribeBinding implements ViewBinding {
  /**
   * getRoot returns this as NestedScrollView, the exact root type, so callers need no cast.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView primaryRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView secondaryRecycler;

  /**
   * Both RecyclerView parameters share a type, so bind must pass them in this order; swapped
   * arguments would still compile.
   */
  private FragmentBuySubscribeBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull androidx.recyclerview.widget.RecyclerView primaryRecycler, @NonNull androidx.recyclerview.widget.RecyclerView secondaryRecycler) {
    this.rootView = rootView;
    this.primaryRecycler = primaryRecycler;
    this.secondaryRecycler = secondaryRecycler;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the return value the inflated root itself; the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_buy_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuySubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primaryRecycler;
      androidx.recyclerview.widget.RecyclerView primaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (primaryRecycler == null) {
        break missingId;
      }

      id = R.id.secondaryRecycler;
      androidx.recyclerview.widget.RecyclerView secondaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRecycler == null) {
        break missingId;
      }

      // Any root other than a NestedScrollView fails here with ClassCastException.
      return new FragmentBuySubscribeBinding((androidx.core.widget.NestedScrollView) rootView, primaryRecycler, secondaryRecycler);
    }
    // Reached only through a break; id is whichever recycler lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
