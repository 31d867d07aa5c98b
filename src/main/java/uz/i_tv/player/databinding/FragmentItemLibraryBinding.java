/*
 * Binds the fragment_item_library layout, a LinearLayout root whose views are an empty-state group
 * (emptyNoFavouriteMovies, noFavoritesText, authBtnFavorites), a SwipeRefreshLayout and the
 * libraryRV list. inflate creates the tree. bind then resolves the five views in field order and
 * builds the instance, or throws naming the first id it cannot resolve.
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

public final class FragmentItemLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyNoFavouriteMovies;

  @NonNull
  public final TextView noFavoritesText;

  @NonNull
  public final Button authBtnFavorites;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView libraryRV;

  private FragmentItemLibraryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyNoFavouriteMovies, @NonNull TextView noFavoritesText, @NonNull Button authBtnFavorites, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView libraryRV) {
    this.rootView = rootView;
    this.emptyNoFavouriteMovies = emptyNoFavouriteMovies;
    this.noFavoritesText = noFavoritesText;
    this.authBtnFavorites = authBtnFavorites;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.libraryRV = libraryRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which bind and
    // the root cast rely on.
    View root = inflater.inflate(R.layout.fragment_item_library, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemLibraryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that at the throw it holds the id of the failed
    // lookup.
    missingId: {
      id = R.id.emptyNoFavouriteMovies;
      LinearLayout emptyNoFavouriteMovies = ViewBindings.findChildViewById(rootView, id);
      if (emptyNoFavouriteMovies == null) {
        break missingId;
      }

      id = R.id.noFavoritesText;
      TextView noFavoritesText = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesText == null) {
        break missingId;
      }

      id = R.id.authBtnFavorites;
      // The found view is cast to Button; a view of another class under this id throws
      // ClassCastException.
      Button authBtnFavorites = ViewBindings.findChildViewById(rootView, id);
      if (authBtnFavorites == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.libraryRV;
      RecyclerView libraryRV = ViewBindings.findChildViewById(rootView, id);
      if (libraryRV == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentItemLibraryBinding((LinearLayout) rootView, emptyNoFavouriteMovies, noFavoritesText, authBtnFavorites, swipeRefreshLayout, libraryRV);
    }
    // Example: if only libraryRV is missing, four lookups pass, the fifth breaks, and
    // getResourceName turns R.id.libraryRV into a name of the form package:id/libraryRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
