/*
 * Binds a CoordinatorLayout-rooted layout that contains a ViewPager, a SlidingTabLayout and a
 * title TextView. bind resolves the three children in the order channels_viewPager, tabLayout,
 * title and builds the binding only when all three are found. The first absent child aborts the
 * call with a NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import uz.i_tv.core.utils.tab_layout.SlidingTabLayout;
import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChannelsTabsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ViewPager viewPager;

  /**
   * bind only stores this reference; linking the tabs to viewPager is left to callers.
   */
  public final SlidingTabLayout tabLayout;

  public final TextView titleView;

  private ChannelsTabsBinding(CoordinatorLayout rootView, ViewPager viewPager,
      SlidingTabLayout tabLayout, TextView titleView) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
  }

  /**
   * Narrows the return type to CoordinatorLayout. Because bind casts the passed view, a root of
   * another type throws ClassCastException.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ChannelsTabsBinding bind(View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.channels_viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ChannelsTabsBinding((CoordinatorLayout) rootView, viewPager, tabLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
