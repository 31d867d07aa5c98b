/*
 * Gives typed access to a library screen whose ConstraintLayout root holds three cards, three
 * empty-state cards each with an image and a text, a RecyclerView and a SwipeRefreshLayout. bind
 * is the only way to get an instance. It resolves fourteen children by id in a fixed order and
 * throws a NullPointerException naming the first missing one. Otherwise it passes every reference
 * to the private constructor. Callers then read the public final fields directly, and none of them
 * is reassigned after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class LibraryFragmentBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.authBtnBought; favoritesCard and viewHistoryCard pair with the other two authBtn
   * ids in the same way.
   */
  @NonNull
  public final CardView boughtCard;

  @NonNull
  public final CardView favoritesCard;

  @NonNull
  public final CardView viewHistoryCard;

  /**
   * These three cards, the three images and the three texts below are bound to the empty_, image_
   * and text_ ids respectively, one of each per list.
   */
  @NonNull
  public final CardView noBoughtFilmsCard;

  @NonNull
  public final CardView noFavoritesCard;

  @NonNull
  public final CardView noViewsHistoryCard;

  @NonNull
  public final ImageView boughtImage;

  @NonNull
  public final ImageView favoritesImage;

  @NonNull
  public final ImageView viewsImage;

  @NonNull
  public final RecyclerView libraryList;

  /**
   * Not looked up by id: bind stores the root itself here, so this field and getRoot() refer to
   * the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView noBoughtFilmsText;

  @NonNull
  public final TextView noFavoritesText;

  @NonNull
  public final TextView noViewsText;

  /**
   * Several parameters share a type, so swapping two arguments in a call would still compile but
   * bind the wrong views; the order here must match the call in bind.
   */
  private LibraryFragmentBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CardView boughtCard, @NonNull CardView favoritesCard,
      @NonNull CardView viewHistoryCard, @NonNull CardView noBoughtFilmsCard,
      @NonNull CardView noFavoritesCard, @NonNull CardView noViewsHistoryCard,
      @NonNull ImageView boughtImage, @NonNull ImageView favoritesImage,
      @NonNull ImageView viewsImage, @NonNull RecyclerView libraryList,
      @NonNull ConstraintLayout contentLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView noBoughtFilmsText, @NonNull TextView noFavoritesText,
      @NonNull TextView noViewsText) {
    this.rootView = rootView;
    this.boughtCard = boughtCard;
    this.favoritesCard = favoritesCard;
    this.viewHistoryCard = viewHistoryCard;
    this.noBoughtFilmsCard = noBoughtFilmsCard;
    this.noFavoritesCard = noFavoritesCard;
    this.noViewsHistoryCard = noViewsHistoryCard;
    this.boughtImage = boughtImage;
    this.favoritesImage = favoritesImage;
    this.viewsImage = viewsImage;
    this.libraryList = libraryList;
    this.contentLayout = contentLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.noBoughtFilmsText = noBoughtFilmsText;
    this.noFavoritesText = noFavoritesText;
    this.noViewsText = noViewsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the inflated library layout itself as rootView, not a parent of it. On success every
   * field is non-null; on the first absent id it throws, and a child of the wrong class throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public static LibraryFragmentBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.authBtnBought;
      CardView boughtCard = ViewBindings.findChildViewById(rootView, id);
      if (boughtCard == null) {
        break missingId;
      }

      id = R.id.authBtnFavorites;
      CardView favoritesCard = ViewBindings.findChildViewById(rootView, id);
      if (favoritesCard == null) {
        break missingId;
      }

      id = R.id.authBtnViewHistory;
      CardView viewHistoryCard = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryCard == null) {
        break missingId;
      }

      id = R.id.empty_noBoughtFilms;
      CardView noBoughtFilmsCard = ViewBindings.findChildViewById(rootView, id);
      if (noBoughtFilmsCard == null) {
        break missingId;
      }

      id = R.id.empty_noFavouriteMovies;
      CardView noFavoritesCard = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesCard == null) {
        break missingId;
      }

      id = R.id.empty_noVieesHistory;
      CardView noViewsHistoryCard = ViewBindings.findChildViewById(rootView, id);
      if (noViewsHistoryCard == null) {
        break missingId;
      }

      id = R.id.image_noBoughtFilms;
      ImageView boughtImage = ViewBindings.findChildViewById(rootView, id);
      if (boughtImage == null) {
        break missingId;
      }

      id = R.id.image_noFavorites;
      ImageView favoritesImage = ViewBindings.findChildViewById(rootView, id);
      if (favoritesImage == null) {
        break missingId;
      }

      id = R.id.image_noViewFilms;
      ImageView viewsImage = ViewBindings.findChildViewById(rootView, id);
      if (viewsImage == null) {
        break missingId;
      }

      id = R.id.libraryRV;
      RecyclerView libraryList = ViewBindings.findChildViewById(rootView, id);
      if (libraryList == null) {
        break missingId;
      }

      // This cast runs before the swipe_to_refresh lookup, so a root of another type throws
      // ClassCastException here even if later views are also absent.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_noBoughtFilms;
      TextView noBoughtFilmsText = ViewBindings.findChildViewById(rootView, id);
      if (noBoughtFilmsText == null) {
        break missingId;
      }

      id = R.id.text_noFavouriteMovies;
      TextView noFavoritesText = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesText == null) {
        break missingId;
      }

      id = R.id.text_noViewsHistory;
      TextView noViewsText = ViewBindings.findChildViewById(rootView, id);
      if (noViewsText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through contentLayout, and the
      // argument order mirrors the constructor's parameter list.
      return new LibraryFragmentBinding2((ConstraintLayout) rootView, boughtCard, favoritesCard,
          viewHistoryCard, noBoughtFilmsCard, noFavoritesCard, noViewsHistoryCard, boughtImage,
          favoritesImage, viewsImage, libraryList, contentLayout, swipeRefreshLayout,
          noBoughtFilmsText, noFavoritesText, noViewsText);
    }
    // For example, with every card and image present but libraryRV absent, id is R.id.libraryRV
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
