/*
 * Wraps a grid_movie_item tree rooted in a ConstraintLayout and exposes its card, badges, texts
 * and images. Both inflate overloads create the tree and then call bind. bind checks the ten ids
 * one after another and either returns a binding over all of them or throws for the first one
 * absent. Four of the references are kept as plain View, so the layout may use any view class
 * under those ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/**
 * Views of the grid_movie_item layout, resolved once by bind.
 */
public final class MovieItemBinding implements ViewBinding {
  /**
   * getRoot narrows its return type to ConstraintLayout. This matches the cast done in bind, so
   * callers receive the concrete root type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cardView, isNew, view and premier are declared as View. Their lookups therefore accept any
   * view class, and callers can use only the methods View offers unless they cast.
   */
  @NonNull
  public final View cardView;

  @NonNull
  public final View isNew;

  @NonNull
  public final View view;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView ageLimit;

  @NonNull
  public final View premier;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final ImageView movieLabel;

  private MovieItemBinding(@NonNull ConstraintLayout rootView, @NonNull View cardView, @NonNull View isNew, @NonNull View view, @NonNull TextView desc, @NonNull TextView movieTitle, @NonNull ImageView image, @NonNull TextView ageLimit, @NonNull View premier, @NonNull TextView paymentType, @NonNull ImageView movieLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.isNew = isNew;
    this.view = view;
    this.desc = desc;
    this.movieTitle = movieTitle;
    this.image = image;
    this.ageLimit = ageLimit;
    this.premier = premier;
    this.paymentType = paymentType;
    this.movieLabel = movieLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps parent's layout params on the root even when
    // attachToParent is false. parent may only be null when attachToParent is false, because it is
    // dereferenced just below.
    View root = inflater.inflate(R.layout.grid_movie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from cardView to movieLabel. Because id is reassigned before each
    // one, a break leaves the failing id ready for the error below.
    missingId: {
      id = R.id.cardView;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.isNew;
      View isNew = ViewBindings.findChildViewById(rootView, id);
      if (isNew == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.movieTitle;
      TextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ageLimit;
      TextView ageLimit = ViewBindings.findChildViewById(rootView, id);
      if (ageLimit == null) {
        break missingId;
      }

      id = R.id.premier;
      View premier = ViewBindings.findChildViewById(rootView, id);
      if (premier == null) {
        break missingId;
      }

      id = R.id.paymentType;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.movieLabel;
      ImageView movieLabel = ViewBindings.findChildViewById(rootView, id);
      if (movieLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even after
      // all ten children were found.
      return new MovieItemBinding((ConstraintLayout) rootView, cardView, isNew, view, desc, movieTitle, image, ageLimit, premier, paymentType, movieLabel);
    }
    // Only the first missing id is reported. If both desc and movieLabel were absent, the message
    // would name desc, because its lookup runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
