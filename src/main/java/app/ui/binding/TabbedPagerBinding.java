/*
 * Binds an already inflated tabbed pager screen to a CoordinatorLayout root holding an
 * ExtendedFloatingActionButton, a SlidingTabLayout, a title and a ViewPager; there is no inflate
 * method. bind resolves delete, tabLayout, title and viewPager in that order and builds the
 * binding only if all four exist. Otherwise it throws a NullPointerException naming the first
 * absent ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.i_tv.core.utils.tab_layout.SlidingTabLayout;
import uz.i_tv.player.R;

public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton deleteButton;

  /**
   * This SlidingTabLayout comes from the uz.i_tv.core.utils.tab_layout package rather than from
   * the platform or the Material library.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  private TabbedPagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton deleteButton, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding root type to CoordinatorLayout.
   */
  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The deleteButton field is filled from R.id.delete, so the field name and the layout ID
      // differ.
      id = R.id.delete;
      ExtendedFloatingActionButton deleteButton =
          (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after all four
      // lookups have succeeded.
      return new TabbedPagerBinding((CoordinatorLayout) rootView, deleteButton, tabLayout, title,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
