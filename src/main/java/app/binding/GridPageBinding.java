/*
 * Binds a ConstraintLayout page holding a VerticalGridView and a title TextView. inflate creates
 * the page from LayoutIds.gridPage and hands it to bind, which finds both children or throws
 * naming the absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.LayoutIds;
import uz.i_tv.player_tv.ResourceIds;

public final class GridPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalGridView verticalGrid;

  @NonNull
  public final TextView titleText;

  private GridPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalGridView verticalGrid, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.verticalGrid = verticalGrid;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPageBinding bind(@NonNull View rootView) {
    int id;
    // The grid is checked before the title, so if both are absent the message names verticalGrid;
    // id is set before each search so that a break leaves the failing id in it.
    missingId: {
      id = ResourceIds.verticalGrid;
      VerticalGridView verticalGrid = ViewBindings.findChildViewById(rootView, id);
      if (verticalGrid == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new GridPageBinding((ConstraintLayout) rootView, verticalGrid, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GridPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the page root itself for bind; parent still
    // supplies layout params, and addView attaches only on request, which then needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.gridPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
