/*
 * Wraps the active-subscriptions layout: a ConstraintLayout root holding a RecyclerView and a
 * FrameLayout. Callers either inflate the layout or pass an existing tree to bind. Both paths
 * throw NullPointerException if either child id is absent, so both public fields are always set.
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
 * Typed references to the views of fragment_active_subscribe.
 */
public final class FragmentActiveSubscribeBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView activeRv;

  @NonNull
  public final android.widget.FrameLayout noActiveSubs;

  private FragmentActiveSubscribeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView activeRv, @NonNull android.widget.FrameLayout noActiveSubs) {
    this.rootView = rootView;
    this.activeRv = activeRv;
    this.noActiveSubs = noActiveSubs;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate addView below, and a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_active_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveSubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id active_rv backs the activeRv field, and no_active_subs backs noActiveSubs.
      id = R.id.active_rv;
      androidx.recyclerview.widget.RecyclerView activeRv = ViewBindings.findChildViewById(rootView, id);
      if (activeRv == null) {
        break missingId;
      }

      id = R.id.no_active_subs;
      android.widget.FrameLayout noActiveSubs = ViewBindings.findChildViewById(rootView, id);
      if (noActiveSubs == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentActiveSubscribeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, activeRv, noActiveSubs);
    }
    // id still holds the failing lookup, so the message names active_rv or no_active_subs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
