/*
 * Binds an already inflated CoordinatorLayout holding a back ImageButton, a title TextView, a
 * ViewPager and the project's SlidingTabLayout. bind looks up back, tabLayout, title and
 * view_pager in turn and throws with the first missing ID's name. A successful binding therefore
 * has all four views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import uz.i_tv.core.utils.tab_layout.SlidingTabLayout;
import uz.i_tv.player.R;

public final class SlidingTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * The type is the project's SlidingTabLayout, so a layout that puts another tab widget under
   * tabLayout fails the cast in bind.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  private SlidingTabsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton backButton,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      // The cast targets the older ViewPager class, so a ViewPager2 under view_pager does not pass
      // it.
      if (viewPager == null) {
        break missingId;
      }

      // The root's CoordinatorLayout cast comes last, after every child has been found.
      return new SlidingTabsBinding((CoordinatorLayout) rootView, backButton, tabLayout, title,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
