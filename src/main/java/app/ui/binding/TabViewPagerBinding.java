/*
 * Binds an already inflated ConstraintLayout containing a Material TabLayout and a ViewPager2,
 * found by the IDs tabLayout and viewPager. bind fails with the first missing ID's resource name,
 * so callers get either both views or an exception.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import uz.i_tv.player.R;

public final class TabViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private TabViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tabLayout is checked first, so when both views are missing the message names tabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The cast requires a ViewPager2, so the older ViewPager under this ID throws
      // ClassCastException.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after both children are found.
      return new TabViewPagerBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
