/*
 * Holds typed references to a layout's root and its two required child views, built either by
 * inflating the layout or by binding an existing view. inflate always inflates detached and then
 * hands the result to bind. bind looks up each child by ID and either returns a fully populated
 * binding or throws, so a binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.i_tv.player.R;

public final class ActiveSubscribeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activeRv;

  @NonNull
  public final FrameLayout noActiveSubs;

  private ActiveSubscribeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activeRv, @NonNull FrameLayout noActiveSubs) {
    this.rootView = rootView;
    this.activeRv = activeRv;
    this.noActiveSubs = noActiveSubs;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveSubscribeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params from
    // parent. Attaching is done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_active_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveSubscribeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call, while id
    // still holds the ID that was not found.
    missingId: {
      id = R.id.active_rv;
      RecyclerView activeRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (activeRv == null) {
        break missingId;
      }

      id = R.id.no_active_subs;
      FrameLayout noActiveSubs = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (noActiveSubs == null) {
        break missingId;
      }

      return new ActiveSubscribeFragmentBinding((ConstraintLayout) rootView, activeRv,
          noActiveSubs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
