/*
 * Binds four child views of a layout rooted at a ConstraintLayout to final fields: an ImageView, a
 * RelativeLayout, a RecyclerView and a TextView. bind finds them below the given root in
 * declaration order, stops at the first ID that is absent and throws with its resource name, so a
 * partly found set never yields an instance. getRoot returns the root that bind cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound from R.id.all, so searching the layout for allImage will not find it.
   */
  @NonNull
  public final ImageView allImage;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView selectionContentList;

  @NonNull
  public final TextView selectionTitle;

  private SelectionBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView allImage,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView selectionContentList,
      @NonNull TextView selectionTitle) {
    this.rootLayout = rootLayout;
    this.allImage = allImage;
    this.relativeLayout = relativeLayout;
    this.selectionContentList = selectionContentList;
    this.selectionTitle = selectionTitle;
  }

  @NonNull
  public static SelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.all;
      // The cast runs before the null check, so a view of another type under R.id.all throws
      // ClassCastException rather than the missing-view exception.
      ImageView allImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.all);
      if (allImage == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.selectionContentList;
      RecyclerView selectionContentList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.selectionContentList);
      if (selectionContentList == null) {
        break missingId;
      }

      id = R.id.selectionTitle;
      TextView selectionTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.selectionTitle);
      if (selectionTitle == null) {
        break missingId;
      }

      // The root cast comes last, after every child lookup has passed.
      return new SelectionBinding((ConstraintLayout) rootView, allImage, relativeLayout,
          selectionContentList, selectionTitle);
    }
    // Example: if only selectionTitle is absent, id is R.id.selectionTitle here, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
