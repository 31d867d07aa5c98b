package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;

import y0.a_2;
import y0.b_2;

/**
 * Typed references to a movie item's views with a ConstraintLayout root. bind takes a view that is
 * already inflated.
 */
public final class MovieItemBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textViewed;

  /**
   * Held as a plain View, so any view type at this ID is accepted.
   */
  @NonNull
  public final View viewCompleted;

  private MovieItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull TextView duration, @NonNull ImageView image, @NonNull CardView imageCard,
      @NonNull ImageView menu, @NonNull TextView movieName, @NonNull ProgressBar progress,
      @NonNull TextView textViewed, @NonNull View viewCompleted) {
    this.rootView = rootView;
    this.desc = desc;
    this.duration = duration;
    this.image = image;
    this.imageCard = imageCard;
    this.menu = menu;
    this.movieName = movieName;
    this.progress = progress;
    this.textViewed = textViewed;
    this.viewCompleted = viewCompleted;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieItemBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.desc;
      TextView desc = (TextView) b_2.a(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.ViewIds.duration;
      TextView duration = (TextView) b_2.a(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ImageView image = (ImageView) b_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.imageCard;
      CardView imageCard = (CardView) b_2.a(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.ViewIds.menu;
      ImageView menu = (ImageView) b_2.a(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.ViewIds.movieName;
      TextView movieName = (TextView) b_2.a(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.ViewIds.progress;
      ProgressBar progress = (ProgressBar) b_2.a(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.ViewIds.textViewed;
      TextView textViewed = (TextView) b_2.a(rootView, id);
      if (textViewed == null) {
        break missingId;
      }

      id = R.ViewIds.viewCompleted;
      // No cast here: the lookup result is used as it is, so only its absence can fail.
      View viewCompleted = b_2.a(rootView, id);
      if (viewCompleted == null) {
        break missingId;
      }

      // The root is cast directly, so a root of another type throws ClassCastException rather than
      // the missing-ID report.
      return new MovieItemBinding((ConstraintLayout) rootView, desc, duration, image, imageCard,
          menu, movieName, progress, textViewed, viewCompleted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
