/*
 * Binds the child views of a layout rooted in a ConstraintLayout to typed, final fields. bind
 * searches below the given root for each id in a fixed order. It then returns a fully populated
 * instance through the private constructor, or throws on the first id it cannot find. No inflate
 * method is offered, so callers pass in a view they inflated themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MovieItemBinding implements ViewBinding {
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
   * Typed as plain View, so bind stores whatever class carries R.id.viewCompleted without a cast,
   * and no type mismatch can fail for it.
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

  /**
   * If a view of the wrong class carries one of the cast ids, bind throws ClassCastException
   * instead of the missing-id message.
   */
  @NonNull
  public static MovieItemBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.movieName;
      TextView movieName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textViewed;
      TextView textViewed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewed == null) {
        break missingId;
      }

      id = R.id.viewCompleted;
      // The only lookup without a cast, so only a missing view can stop bind at this step.
      View viewCompleted = ViewBindings.findChildViewById(rootView, id);
      if (viewCompleted == null) {
        break missingId;
      }

      return new MovieItemBinding((ConstraintLayout) rootView, desc, duration, image, imageCard,
          menu, movieName, progress, textViewed, viewCompleted);
    }
    // If, for example, textViewed is absent, id still holds R.id.textViewed and the message ends
    // in :id/textViewed. viewCompleted is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
