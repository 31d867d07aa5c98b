/*
 * Collects three child views of a layout rooted at a ConstraintLayout into final fields: a
 * RecyclerView, a FrameLayout and a SwipeRefreshLayout. bind looks them up below the given root in
 * that order and throws, naming the first ID it cannot find, before any instance exists. Otherwise
 * it casts the root, hands everything to the private constructor, and getRoot later returns that
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uz.i_tv.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChannelsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound from R.id.channelsListRV, whose capitalised suffix differs from the field name.
   */
  @NonNull
  public final RecyclerView channelsListRv;

  @NonNull
  public final FrameLayout errorNoFavouriteChannels;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private ChannelsBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView channelsListRv, @NonNull FrameLayout errorNoFavouriteChannels,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootLayout = rootLayout;
    this.channelsListRv = channelsListRv;
    this.errorNoFavouriteChannels = errorNoFavouriteChannels;
    this.swipeToRefresh = swipeToRefresh;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChannelsBinding2 bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.channelsListRV;
      RecyclerView channelsListRv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.channelsListRV);
      if (channelsListRv == null) {
        break missingId;
      }

      id = R.id.error_noFavouriteChannels;
      FrameLayout errorNoFavouriteChannels = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.error_noFavouriteChannels);
      if (errorNoFavouriteChannels == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipe_to_refresh);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ChannelsBinding2((ConstraintLayout) rootView, channelsListRv,
          errorNoFavouriteChannels, swipeToRefresh);
    }
    // Example: if swipe_to_refresh is absent but the other two exist, id is R.id.swipe_to_refresh,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
