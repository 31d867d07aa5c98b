/*
 * Binds R.layout.fragment_series_list, a layout rooted at a CoordinatorLayout. It holds a back
 * button, a title, a menu image, a material TabLayout and a ViewPager2. inflate creates the tree,
 * optionally adds it to a parent, and hands the root to bind. bind finds the five descendants in
 * order or throws a NullPointerException with the first missing id's resource name. The class only
 * holds the tab and pager references and does not connect them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import uz.i_tv.player.R;

public final class SeriesListFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up by back_img, the same id FragmentReviewsBinding binds as an ImageView. Here the view
   * must be an ImageButton.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView headerTitle;

  /**
   * Filled from the id menu.
   */
  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private SeriesListFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView headerTitle, @NonNull ImageView menuImage,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerTitle = headerTitle;
    this.menuImage = menuImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_series_list, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesListFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout. A layout whose root is another type fails here with
      // ClassCastException after all five lookups succeed.
      return new SeriesListFragmentBinding((CoordinatorLayout) rootView, backButton, headerTitle,
          menuImage, tabLayout, viewPager);
    }
    // Reachable only by a break. id then holds the id of the failed lookup, for example
    // R.id.viewpager if only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
