/*
 * Binds a NestedScrollView root to five required children: a title TextView, a HorizontalGridView,
 * a RecyclerView and two more TextViews. bind finds each by id in that order, throws with the
 * resource name of the first one missing, and otherwise builds the binding through the private
 * constructor. Every field of a returned instance therefore refers to a view that was found under
 * rootView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollGridBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final HorizontalGridView gridList;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView statusText;

  /**
   * Private; three arguments are TextViews, so their order must match the call at the end of bind.
   */
  private ScrollGridBinding(@NonNull NestedScrollView rootView, @NonNull TextView titleText,
      @NonNull HorizontalGridView gridList, @NonNull RecyclerView itemList,
      @NonNull TextView footerText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.gridList = gridList;
    this.itemList = itemList;
    this.footerText = footerText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a NestedScrollView; the cast comes last, so a wrong root type throws
   * ClassCastException only after all five children were found.
   */
  @NonNull
  public static ScrollGridBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = uz.i_tv.player_tv.ResourceIds.resLowerR;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperB3;
      // The generic result is cast on assignment, so a view with this id that is not a
      // HorizontalGridView throws ClassCastException here.
      HorizontalGridView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resLowerG4;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperW6;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperX6;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ScrollGridBinding((NestedScrollView) rootView, titleText, gridList, itemList,
          footerText, statusText);
    }
    // For example, with only statusText missing, the first four lookups pass and id still holds
    // the statusText id, so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
