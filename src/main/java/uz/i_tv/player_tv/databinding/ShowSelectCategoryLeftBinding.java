/*
 * Holds the category grid of the show_select_category_left layout and its FrameLayout root. Both
 * inflate overloads end in bind, which looks the grid up by id once and throws if it is absent, so
 * callers can use rvCategories without null checks.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.FrameLayout;
import androidx.leanback.widget.VerticalGridView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/**
 * Views of the show_select_category_left layout: the channel category list.
 */
public final class ShowSelectCategoryLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VerticalGridView rvCategories;

  private ShowSelectCategoryLeftBinding(@NonNull FrameLayout rootView, @NonNull VerticalGridView rvCategories) {
    this.rootView = rootView;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectCategoryLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectCategoryLeftBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout params to the root
    // without adding it yet. The next line adds the root only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.show_select_category_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectCategoryLeftBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves id holding the id that was not found, and the exception
    // after the block names it.
    missingId: {
      id = R.id.rvCategories;
      VerticalGridView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      return new ShowSelectCategoryLeftBinding((FrameLayout) rootView, rvCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
