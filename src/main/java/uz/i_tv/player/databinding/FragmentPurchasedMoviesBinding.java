/*
 * Inflates fragment_purchased_movies and binds five views: an empty-state container, its text, an
 * auth button, a swipe-refresh wrapper and a list. inflate creates the tree and hands it to bind.
 * bind looks up each id from the root in field order, casts the root to LinearLayout and throws on
 * the first absent view. The instance keeps these references and has no other state.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/**
 * The fields are final and set once in the private constructor, so a binding always points at one
 * view tree; inflating again gives a new binding.
 */
public final class FragmentPurchasedMoviesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LinearLayout container, separately from textNoBoughtFilms and authBtnBought, so
   * callers can toggle the whole block or its parts.
   */
  @NonNull
  public final LinearLayout emptyNoBoughtFilms;

  @NonNull
  public final TextView textNoBoughtFilms;

  @NonNull
  public final Button authBtnBought;

  /**
   * Each id is searched from rootView rather than from another bound view, so libraryRV is found
   * even if the layout nests it inside swipeRefresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView libraryRV;

  private FragmentPurchasedMoviesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyNoBoughtFilms, @NonNull TextView textNoBoughtFilms, @NonNull Button authBtnBought, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView libraryRV) {
    this.rootView = rootView;
    this.emptyNoBoughtFilms = emptyNoBoughtFilms;
    this.textNoBoughtFilms = textNoBoughtFilms;
    this.authBtnBought = authBtnBought;
    this.swipeRefresh = swipeRefresh;
    this.libraryRV = libraryRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasedMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasedMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent non-null and attachToParent false, the new tree gets the parent's layout
    // parameters but is not added to it.
    View root = inflater.inflate(R.layout.fragment_purchased_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasedMoviesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyNoBoughtFilms;
      // findChildViewById's generic return is assigned to LinearLayout here, so a different widget
      // under this id throws ClassCastException instead of reaching the missing-id path.
      LinearLayout emptyNoBoughtFilms = ViewBindings.findChildViewById(rootView, id);
      if (emptyNoBoughtFilms == null) {
        break missingId;
      }

      id = R.id.textNoBoughtFilms;
      TextView textNoBoughtFilms = ViewBindings.findChildViewById(rootView, id);
      if (textNoBoughtFilms == null) {
        break missingId;
      }

      id = R.id.authBtnBought;
      Button authBtnBought = ViewBindings.findChildViewById(rootView, id);
      if (authBtnBought == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.libraryRV;
      RecyclerView libraryRV = ViewBindings.findChildViewById(rootView, id);
      if (libraryRV == null) {
        break missingId;
      }

      return new FragmentPurchasedMoviesBinding((LinearLayout) rootView, emptyNoBoughtFilms, textNoBoughtFilms, authBtnBought, swipeRefresh, libraryRV);
    }
    // Runs only after a break, and id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
