/*
 * Binds the five required views of a movie-quality list item under a ConstraintLayout root: an
 * icon, a progress bar, two text views and a plain View. The inflate overloads build the item from
 * the item_movie_quality layout and hand it to bind, and bind may also be called on an existing
 * root. A lookup that returns null ends binding with an exception naming the missing id, so a
 * successful result has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class MovieQualityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fileImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView quality;

  @NonNull
  public final TextView textViewed;

  /**
   * Typed as a plain View, so the layout may use any view class for this id without the assignment
   * failing.
   */
  @NonNull
  public final View viewCompleted;

  private MovieQualityItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fileImg,
      @NonNull ProgressBar progressBar, @NonNull TextView quality, @NonNull TextView textViewed,
      @NonNull View viewCompleted) {
    this.rootView = rootView;
    this.fileImg = fileImg;
    this.progressBar = progressBar;
    this.quality = quality;
    this.textViewed = textViewed;
    this.viewCompleted = viewCompleted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieQualityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which gives a detached root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieQualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the item root and the
    // addView below is the only attach.
    View root = inflater.inflate(R.layout.item_movie_quality, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieQualityItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exception after the block can name whichever one
    // returned null.
    int id;
    missingId: {
      id = R.id.fileImg;
      ImageView fileImg = ViewBindings.findChildViewById(rootView, id);
      if (fileImg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quality;
      TextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.textViewed;
      TextView textViewed = ViewBindings.findChildViewById(rootView, id);
      if (textViewed == null) {
        break missingId;
      }

      id = R.id.viewCompleted;
      View viewCompleted = ViewBindings.findChildViewById(rootView, id);
      if (viewCompleted == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast needs a ConstraintLayout root.
      return new MovieQualityItemBinding((ConstraintLayout) rootView, fileImg, progressBar, quality,
          textViewed, viewCompleted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
