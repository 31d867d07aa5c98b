/*
 * Binds the dialog_film_order layout, a ConstraintLayout holding three ImageViews, three
 * EditTexts, a CardView and two TextViews. The only inflate overload takes a parent and an attach
 * flag, so callers without a parent pass null and false explicitly. Inflation and direct binding
 * both end in bind. bind resolves all nine children in a fixed order and refuses to build the
 * object if any one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFilmOrderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Not every field name matches its id: backImage is looked up as back_img, logoImage as logo_img
   * and orderText as order_tv.
   */
  public final ImageView backImage;

  public final ImageView image;

  public final ImageView logoImage;

  public final EditText movieDesc;

  public final EditText movieLink;

  public final EditText movieName;

  public final CardView orderCard;

  public final TextView orderText;

  public final TextView titleView;

  private DialogFilmOrderBinding(ConstraintLayout rootView, ImageView backImage,
      ImageView image, ImageView logoImage, EditText movieDesc,
      EditText movieLink, EditText movieName, CardView orderCard,
      TextView orderText, TextView titleView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.image = image;
    this.logoImage = logoImage;
    this.movieDesc = movieDesc;
    this.movieLink = movieLink;
    this.movieName = movieName;
    this.orderCard = orderCard;
    this.orderText = orderText;
    this.titleView = titleView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with true fails in
   * addView. When parent is given, it supplies layout params for the dialog's root even though the
   * inflater does not attach it.
   */
  public static DialogFilmOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_film_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine checks run top to bottom and the first null ends the search. With movie_link and
   * title both absent, the exception names movie_link.
   */
  public static DialogFilmOrderBinding bind(View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.back_img;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.movie_desc;
      EditText movieDesc = ViewBindings.findChildViewById(rootView, id);
      if (movieDesc == null) {
        break missingId;
      }

      id = R.id.movie_link;
      EditText movieLink = ViewBindings.findChildViewById(rootView, id);
      if (movieLink == null) {
        break missingId;
      }

      id = R.id.movie_name;
      EditText movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.order_card;
      CardView orderCard = ViewBindings.findChildViewById(rootView, id);
      if (orderCard == null) {
        break missingId;
      }

      id = R.id.order_tv;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      // Several layouts use this same title id. findChildViewById searches only below the given
      // rootView, so each binding gets the title of its own layout.
      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The three EditTexts and the two
      // TextViews share types, so swapping two of them would still compile but would bind the
      // wrong views.
      return new DialogFilmOrderBinding((ConstraintLayout) rootView, backImage, image, logoImage,
          movieDesc, movieLink, movieName, orderCard, orderText, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
