/*
 * Binds an already-built library screen view to typed fields; it has no inflate methods, so
 * callers must supply the root. bind checks six children by id, in order, and stops at the first
 * absent one. The contentLayout field is not looked up: it is the root view itself, cast to
 * ConstraintLayout. A missing child ends in a NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LibraryFragmentBinding implements ViewBinding {
  /**
   * contentLayout refers to this same object, so changes made through either field affect the same
   * view.
   */
  private final ConstraintLayout rootView;

  public final CardView authBtnBought;

  public final CardView emptyNoBoughtFilms;

  public final ImageView imageNoBoughtFilms;

  public final RecyclerView libraryRecycler;

  public final ConstraintLayout contentLayout;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView textNoBoughtFilms;

  private LibraryFragmentBinding(ConstraintLayout rootView,
      CardView authBtnBought, CardView emptyNoBoughtFilms,
      ImageView imageNoBoughtFilms, RecyclerView libraryRecycler,
      ConstraintLayout contentLayout, SwipeRefreshLayout swipeRefresh,
      TextView textNoBoughtFilms) {
    this.rootView = rootView;
    this.authBtnBought = authBtnBought;
    this.emptyNoBoughtFilms = emptyNoBoughtFilms;
    this.imageNoBoughtFilms = imageNoBoughtFilms;
    this.libraryRecycler = libraryRecycler;
    this.contentLayout = contentLayout;
    this.swipeRefresh = swipeRefresh;
    this.textNoBoughtFilms = textNoBoughtFilms;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LibraryFragmentBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id first, so a break leaves the id of the first missing view
    // for the message at the end.
    missingId: {
      id = R.id.authBtnBought;
      CardView authBtnBought = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (authBtnBought == null) {
        break missingId;
      }

      id = R.id.empty_noBoughtFilms;
      CardView emptyNoBoughtFilms = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (emptyNoBoughtFilms == null) {
        break missingId;
      }

      id = R.id.image_noBoughtFilms;
      ImageView imageNoBoughtFilms = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNoBoughtFilms == null) {
        break missingId;
      }

      id = R.id.libraryRV;
      RecyclerView libraryRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (libraryRecycler == null) {
        break missingId;
      }

      // No lookup or null check here: the root is reused as contentLayout, so this step can never
      // break, and id still holds libraryRV. A non-ConstraintLayout root throws ClassCastException
      // at this point, before swipe_to_refresh is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Fetched after the root cast, so a wrong root type is reported before any missing-view
      // error for this id or text_noBoughtFilms.
      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_noBoughtFilms;
      TextView textNoBoughtFilms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNoBoughtFilms == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once through contentLayout.
      return new LibraryFragmentBinding((ConstraintLayout) rootView, authBtnBought,
          emptyNoBoughtFilms, imageNoBoughtFilms, libraryRecycler, contentLayout, swipeRefresh,
          textNoBoughtFilms);
    }
    // Only breaks reach here; the numeric id is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
