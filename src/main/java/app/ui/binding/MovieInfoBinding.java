/*
 * Keeps typed handles to the six required views of a movie-information layout: two image views,
 * three text views and a LinearLayoutCompat. bind fills every field by searching below a
 * ConstraintLayout root and throws if any view is missing, so a returned instance never holds a
 * null view. The caller inflates the layout itself, because only bind is offered, and getRoot
 * hands back that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class MovieInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, while movieNameImage is a plain ImageView. The generic lookup
   * result is cast on assignment, so the layout must use a matching class or binding throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView movieInformation;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final ImageView movieNameImage;

  @NonNull
  public final TextView watchMovie;

  @NonNull
  public final LinearLayoutCompat watchMovieBtn;

  private MovieInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull TextView movieInformation, @NonNull TextView movieName,
      @NonNull ImageView movieNameImage, @NonNull TextView watchMovie,
      @NonNull LinearLayoutCompat watchMovieBtn) {
    this.rootView = rootView;
    this.image = image;
    this.movieInformation = movieInformation;
    this.movieName = movieName;
    this.movieNameImage = movieNameImage;
    this.watchMovie = watchMovie;
    this.watchMovieBtn = watchMovieBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieInfoBinding bind(@NonNull View rootView) {
    // Tracks the id tried most recently; the error path after the block reads it to build the
    // message.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.movieInformation;
      TextView movieInformation = ViewBindings.findChildViewById(rootView, id);
      if (movieInformation == null) {
        break missingId;
      }

      id = R.id.movieName;
      TextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.movieNameImage;
      ImageView movieNameImage = ViewBindings.findChildViewById(rootView, id);
      if (movieNameImage == null) {
        break missingId;
      }

      id = R.id.watchMovie;
      TextView watchMovie = ViewBindings.findChildViewById(rootView, id);
      if (watchMovie == null) {
        break missingId;
      }

      id = R.id.watchMovieBtn;
      LinearLayoutCompat watchMovieBtn = ViewBindings.findChildViewById(rootView, id);
      if (watchMovieBtn == null) {
        break missingId;
      }

      return new MovieInfoBinding((ConstraintLayout) rootView, image, movieInformation, movieName,
          movieNameImage, watchMovie, watchMovieBtn);
    }
    // Example: if watchMovie is absent, id equals R.id.watchMovie here and the message ends with
    // that resource's entry name, watchMovie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
