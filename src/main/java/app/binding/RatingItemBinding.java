/*
 * Binds a rating item layout made of a cover image, a divider, a ScaleRatingBar, a RecyclerView
 * list and a title text under a ConstraintLayout root. Instances come only from bind on an
 * existing view, which finds each child by id and throws naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import uz.i_tv.player_tv.ResourceIds;

public final class RatingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View ratingDivider;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final RecyclerView ratingList;

  @NonNull
  public final TextView titleText;

  private RatingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
      @NonNull View ratingDivider, @NonNull ScaleRatingBar ratingBar,
      @NonNull RecyclerView ratingList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.ratingDivider = ratingDivider;
    this.ratingBar = ratingBar;
    this.ratingList = ratingList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go coverImage, ratingDivider, ratingBar, ratingList, titleText. With both ratingBar
    // and titleText missing, the break at ratingBar leaves its id in id, so the message names it
    // alone.
    missingId: {
      id = ResourceIds.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ResourceIds.ratingDivider;
      View ratingDivider = ViewBindings.findChildViewById(rootView, id);
      if (ratingDivider == null) {
        break missingId;
      }

      id = ResourceIds.ratingBar;
      // The found view is cast to ScaleRatingBar on assignment, so any other widget class under
      // this id throws ClassCastException instead of the missing-view error.
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ResourceIds.ratingList;
      RecyclerView ratingList = ViewBindings.findChildViewById(rootView, id);
      if (ratingList == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RatingItemBinding((ConstraintLayout) rootView, coverImage, ratingDivider,
          ratingBar, ratingList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
