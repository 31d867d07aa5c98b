/*
 * Binds the eleven required views of a grid movie-poster item under a ConstraintLayout root: three
 * poster cards, three poster images, a label image and four text views. Either inflate overload
 * builds the item view from the item_movie_poster_for_grid layout and passes it to bind. bind can
 * also be called directly on a view that is already inflated. It looks up each id in order and
 * throws on the first one missing. The returned instance keeps final references, so later access
 * needs no further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class MoviePosterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageLimitTv;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView isNew;

  @NonNull
  public final ImageView movieLabel;

  @NonNull
  public final AppCompatImageView moviePoster2;

  @NonNull
  public final AppCompatImageView moviePoster3;

  @NonNull
  public final TextView movieTitle;

  /**
   * Field names differ from the layout ids: posterCard, posterCard2 and posterCard3 come from the
   * ids poster, poster2 and poster3.
   */
  @NonNull
  public final CardView posterCard;

  @NonNull
  public final CardView posterCard2;

  @NonNull
  public final CardView posterCard3;

  @NonNull
  public final TextView premier;

  private MoviePosterItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ageLimitTv,
      @NonNull AppCompatImageView image, @NonNull TextView isNew, @NonNull ImageView movieLabel,
      @NonNull AppCompatImageView moviePoster2, @NonNull AppCompatImageView moviePoster3,
      @NonNull TextView movieTitle, @NonNull CardView posterCard, @NonNull CardView posterCard2,
      @NonNull CardView posterCard3, @NonNull TextView premier) {
    this.rootView = rootView;
    this.ageLimitTv = ageLimitTv;
    this.image = image;
    this.isNew = isNew;
    this.movieLabel = movieLabel;
    this.moviePoster2 = moviePoster2;
    this.moviePoster3 = moviePoster3;
    this.movieTitle = movieTitle;
    this.posterCard = posterCard;
    this.posterCard2 = posterCard2;
    this.posterCard3 = posterCard3;
    this.premier = premier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent. The inflater then has no parent to build
   * layout params from, and the view stays detached.
   */
  @NonNull
  public static MoviePosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static MoviePosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while returning the item root itself. With true it would return parent
    // instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_movie_poster_for_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same inflated view is bound whether or not it was attached, so getRoot returns the item
    // root, never the parent.
    return bind(root);
  }

  @NonNull
  public static MoviePosterItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Eleven lookups follow in order, and the first one that returns
    // null stops the search.
    int id;
    missingId: {
      id = R.id.ageLimit_tv;
      TextView ageLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (ageLimitTv == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.is_new;
      TextView isNew = ViewBindings.findChildViewById(rootView, id);
      if (isNew == null) {
        break missingId;
      }

      id = R.id.movieLabel;
      ImageView movieLabel = ViewBindings.findChildViewById(rootView, id);
      if (movieLabel == null) {
        break missingId;
      }

      id = R.id.moviePoster2;
      AppCompatImageView moviePoster2 = ViewBindings.findChildViewById(rootView, id);
      if (moviePoster2 == null) {
        break missingId;
      }

      id = R.id.moviePoster3;
      AppCompatImageView moviePoster3 = ViewBindings.findChildViewById(rootView, id);
      if (moviePoster3 == null) {
        break missingId;
      }

      id = R.id.movieTitle;
      TextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.poster;
      CardView posterCard = ViewBindings.findChildViewById(rootView, id);
      if (posterCard == null) {
        break missingId;
      }

      id = R.id.poster2;
      CardView posterCard2 = ViewBindings.findChildViewById(rootView, id);
      if (posterCard2 == null) {
        break missingId;
      }

      id = R.id.poster3;
      CardView posterCard3 = ViewBindings.findChildViewById(rootView, id);
      if (posterCard3 == null) {
        break missingId;
      }

      id = R.id.premier;
      TextView premier = ViewBindings.findChildViewById(rootView, id);
      if (premier == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new MoviePosterItemBinding((ConstraintLayout) rootView, ageLimitTv, image, isNew,
          movieLabel, moviePoster2, moviePoster3, movieTitle, posterCard, posterCard2, posterCard3,
          premier);
    }
    // Runs only after a break out of the block, with id still naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
