/*
 * Binds the fragment_item_channels layout: a FrameLayout root with a SwipeRefreshLayout, an error
 * TextView and the channelsListRv list. The inflate overloads inflate the layout and call bind,
 * which looks up the three views in order and builds the instance or throws naming the first one
 * missing.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class FragmentItemChannelsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView errorNoFavouriteChannels;

  @NonNull
  public final RecyclerView channelsListRv;

  private FragmentItemChannelsBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView errorNoFavouriteChannels, @NonNull RecyclerView channelsListRv) {
    this.rootView = rootView;
    this.swipeToRefresh = swipeToRefresh;
    this.errorNoFavouriteChannels = errorNoFavouriteChannels;
    this.channelsListRv = channelsListRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout root for bind; the parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.fragment_item_channels, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemChannelsBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break jumps past the constructor to the throw, with id naming the view
    // that failed.
    missingId: {
      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.errorNoFavouriteChannels;
      TextView errorNoFavouriteChannels = ViewBindings.findChildViewById(rootView, id);
      if (errorNoFavouriteChannels == null) {
        break missingId;
      }

      id = R.id.channelsListRv;
      RecyclerView channelsListRv = ViewBindings.findChildViewById(rootView, id);
      if (channelsListRv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast needs a FrameLayout.
      return new FragmentItemChannelsBinding((FrameLayout) rootView, swipeToRefresh, errorNoFavouriteChannels, channelsListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking errorNoFavouriteChannels passes the first lookup, breaks at the
    // second and reports that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
