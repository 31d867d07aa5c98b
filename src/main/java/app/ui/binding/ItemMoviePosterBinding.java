/*
 * Binds the item_movie_poster layout into eleven typed child views plus its ConstraintLayout root:
 * four TextViews, four image views of three types, and three CardViews. inflate creates the tree
 * from the layout resource and passes it to bind. bind looks up each child by id in the order of
 * its fields and builds the instance only if every one is present. No view here is optional, so a
 * layout lacking any one of these ids cannot be bound and instead raises an exception naming the
 * first absent id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;

public final class ItemMoviePosterBinding implements ViewBinding {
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

  /**
   * Declared as ImageFilterView rather than ImageView, so the cast in bind requires the layout's
   * view with this id to be that class or a subclass.
   */
  @NonNull
  public final ImageFilterView moviePoster2;

  @NonNull
  public final ImageView moviePoster3;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final CardView poster;

  @NonNull
  public final CardView poster2;

  @NonNull
  public final CardView poster3;

  @NonNull
  public final TextView premier;

  private ItemMoviePosterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ageLimitTv,
      @NonNull AppCompatImageView image, @NonNull TextView isNew, @NonNull ImageView movieLabel,
      @NonNull ImageFilterView moviePoster2, @NonNull ImageView moviePoster3,
      @NonNull TextView movieTitle, @NonNull CardView poster, @NonNull CardView poster2,
      @NonNull CardView poster3, @NonNull TextView premier) {
    this.rootView = rootView;
    this.ageLimitTv = ageLimitTv;
    this.image = image;
    this.isNew = isNew;
    this.movieLabel = movieLabel;
    this.moviePoster2 = moviePoster2;
    this.moviePoster3 = moviePoster3;
    this.movieTitle = movieTitle;
    this.poster = poster;
    this.poster2 = poster2;
    this.poster3 = poster3;
    this.premier = premier;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoviePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so nothing is attached and
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoviePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent,
    // which LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.item_movie_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoviePosterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.ageLimit_tv;
      TextView ageLimitTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ageLimitTv == null) {
        break missingId;
      }

      id = R.id.image;
      // Each cast assumes the layout declares this exact type or a subclass; a view of another
      // type with this id throws ClassCastException rather than the missing-view exception.
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.is_new;
      TextView isNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (isNew == null) {
        break missingId;
      }

      id = R.id.movieLabel;
      ImageView movieLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (movieLabel == null) {
        break missingId;
      }

      id = R.id.moviePoster2;
      ImageFilterView moviePoster2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (moviePoster2 == null) {
        break missingId;
      }

      id = R.id.moviePoster3;
      ImageView moviePoster3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moviePoster3 == null) {
        break missingId;
      }

      id = R.id.movieTitle;
      TextView movieTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.poster;
      CardView poster = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.poster2;
      CardView poster2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (poster2 == null) {
        break missingId;
      }

      id = R.id.poster3;
      CardView poster3 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (poster3 == null) {
        break missingId;
      }

      id = R.id.premier;
      TextView premier = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (premier == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, and adjacent parameters of
      // the same type, such as the three CardViews, would still compile if swapped.
      return new ItemMoviePosterBinding((ConstraintLayout) rootView, ageLimitTv, image, isNew,
          movieLabel, moviePoster2, moviePoster3, movieTitle, poster, poster2, poster3, premier);
    }
    // For example, if poster2 is absent, id is R.id.poster2 here, and poster3 and premier are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
