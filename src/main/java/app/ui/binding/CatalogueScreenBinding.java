/*
 * Exposes the views of a catalogue screen under a CoordinatorLayout root: an app bar, a collapsing
 * toolbar, a title, a search text, a swipe-to-refresh view, a nested scroll view and two
 * RecyclerViews. Only bind is offered, so the caller inflates the layout and passes its root. bind
 * resolves the eight children in turn. Once all are present it returns a binding; otherwise it
 * throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CatalogueScreenBinding implements ViewBinding {
  /**
   * Private and returned through getRoot(), so the root is reached the same way as in every other
   * ViewBinding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView catalogueRV;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Declared as a TextView, so bind accepts any TextView subclass placed under R.id.inputSearch.
   */
  @NonNull
  public final TextView inputSearch;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView storiesRV;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppBarLayout toolBarLayoutSearch;

  private CatalogueScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView catalogueRV, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView inputSearch, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView storiesRV, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull TextView title, @NonNull AppBarLayout toolBarLayoutSearch) {
    this.rootView = rootView;
    this.catalogueRV = catalogueRV;
    this.collapsingToolbar = collapsingToolbar;
    this.inputSearch = inputSearch;
    this.nsv = nsv;
    this.storiesRV = storiesRV;
    this.swipeToRefresh = swipeToRefresh;
    this.title = title;
    this.toolBarLayoutSearch = toolBarLayoutSearch;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches the descendants of rootView, so a required id carried only by the
   * root itself would not be found.
   */
  @NonNull
  public static CatalogueScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // ids are checked in this order: catalogueRV, collapsingToolbar, inputSearch, nsv, storiesRV,
    // swipe_to_refresh, title, toolBarLayoutSearch. For example, a layout lacking both nsv and
    // title reports nsv, and title is never looked at.
    missingId: {
      id = R.id.catalogueRV;
      RecyclerView catalogueRV = ViewBindings.findChildViewById(rootView, id);
      if (catalogueRV == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      TextView inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.storiesRV;
      RecyclerView storiesRV = ViewBindings.findChildViewById(rootView, id);
      if (storiesRV == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBarLayoutSearch;
      AppBarLayout toolBarLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayoutSearch == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The CoordinatorLayout cast throws
      // ClassCastException for any other root type.
      return new CatalogueScreenBinding((CoordinatorLayout) rootView, catalogueRV, collapsingToolbar,
          inputSearch, nsv, storiesRV, swipeToRefresh, title, toolBarLayoutSearch);
    }
    // id still holds the value assigned just before the failed lookup. Each break happens right
    // after its own assignment, so the message names the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
