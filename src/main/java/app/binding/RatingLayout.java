/*
 * Binds a rating block rooted in a ConstraintLayout: title, count and value TextViews plus a
 * ScaleRatingBar. bind looks up the four children by id in order and throws NullPointerException
 * naming the first missing one. Otherwise the private constructor stores them as non-null fields,
 * and getRoot returns the root given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.willy.ratingbar.ScaleRatingBar;

import uz.i_tv.player_tv.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingLayout implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ScaleRatingBar ratingBar;

  /**
   * valueText is looked up under ResourceIds.labelText, the same id ImageInfoLayout uses for its
   * labelText, not under an id named after this field.
   */
  @NonNull
  public final TextView valueText;

  private RatingLayout(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView countText, @NonNull ScaleRatingBar ratingBar,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.countText = countText;
    this.ratingBar = ratingBar;
    this.valueText = valueText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingLayout bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.ratingTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.countText;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ResourceIds.ratingBar;
      // A view under ResourceIds.ratingBar that is not a ScaleRatingBar throws ClassCastException
      // here instead of reaching the break.
      ScaleRatingBar ratingBar = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new RatingLayout((ConstraintLayout) rootView, titleText, countText, ratingBar,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
