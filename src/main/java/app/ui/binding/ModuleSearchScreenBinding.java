/*
 * Provides typed access to the module search screen. It is a CoordinatorLayout root with an
 * AppBarLayout, collapsing toolbar, back button, title, search input, category list, and an
 * empty-state image, text and Group. Callers either inflate the layout, with or without a parent,
 * or pass an existing tree to bind. Both paths end in bind, which resolves nine IDs in order and
 * returns only when every one is present; a missing ID stops the search at once with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.i_tv.player.R;

public final class ModuleSearchScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from R.id.back, so the field name and the layout ID differ.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of every view it
   * references in the layout.
   */
  @NonNull
  public final Group emptyViewGroup;

  @NonNull
  public final AppCompatEditText inputSearchModule;

  @NonNull
  public final AppCompatImageView ivEmptySearchModule;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppBarLayout toolBarLayout;

  @NonNull
  public final TextView tvEmptyTextModule;

  private ModuleSearchScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull Group emptyViewGroup, @NonNull AppCompatEditText inputSearchModule,
      @NonNull AppCompatImageView ivEmptySearchModule, @NonNull RecyclerView rvCategories,
      @NonNull TextView title, @NonNull AppBarLayout toolBarLayout,
      @NonNull TextView tvEmptyTextModule) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyViewGroup = emptyViewGroup;
    this.inputSearchModule = inputSearchModule;
    this.ivEmptySearchModule = ivEmptySearchModule;
    this.rvCategories = rvCategories;
    this.title = title;
    this.toolBarLayout = toolBarLayout;
    this.tvEmptyTextModule = tvEmptyTextModule;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attachment. With no parent, the root element's layout_
    // attributes are not turned into layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. parent, when given, only supplies layout params, and attaching
    // happens through the addView call below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.screen_search_by_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below assigns id first, so after any break id holds exactly the ID that was not
    // found.
    missingId: {
      id = R.id.back;
      ImageButton back = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      // A view found under this ID but of another class throws ClassCastException from the cast,
      // not the missing-view NullPointerException.
      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.emptyViewGroup;
      Group emptyViewGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (emptyViewGroup == null) {
        break missingId;
      }

      id = R.id.inputSearchModule;
      AppCompatEditText inputSearchModule = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputSearchModule == null) {
        break missingId;
      }

      id = R.id.ivEmptySearchModule;
      AppCompatImageView ivEmptySearchModule =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmptySearchModule == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBarLayout;
      AppBarLayout toolBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.tvEmptyTextModule;
      TextView tvEmptyTextModule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTextModule == null) {
        break missingId;
      }

      // The local named back becomes the backButton field. The argument order must match the
      // constructor's parameters, because title and tvEmptyTextModule are both TextView and a swap
      // would still compile.
      return new ModuleSearchScreenBinding((CoordinatorLayout) rootView, back, collapsingToolbar,
          emptyViewGroup, inputSearchModule, ivEmptySearchModule, rvCategories, title,
          toolBarLayout, tvEmptyTextModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
