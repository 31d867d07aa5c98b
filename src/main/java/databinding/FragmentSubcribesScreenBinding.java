/*
 * Binds fragment_subcribes_screen, a LinearLayout root with a back ImageButton, a SlidingTabLayout
 * from the core tab_layout package and a ViewPager. Both inflate overloads end in bind. bind
 * resolves the three children by id and builds the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player.R;

/**
 * Typed references to the views of fragment_subcribes_screen.
 */
public final class FragmentSubcribesScreenBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageButton backButton;

  /**
   * The view with id tabLayout must be this SlidingTabLayout class. A different tab widget under
   * that id would make the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final uz.i_tv.core.utils.tab_layout.SlidingTabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  private FragmentSubcribesScreenBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageButton backButton, @NonNull uz.i_tv.core.utils.tab_layout.SlidingTabLayout tabLayout, @NonNull androidx.viewpager.widget.ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubcribesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubcribesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the LinearLayout root, which bind casts. If
    // attachToParent is true, parent is then used directly and must be non-null.
    View root = inflater.inflate(R.layout.fragment_subcribes_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubcribesScreenBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: the first id that finds nothing is left in id and named by
    // the throw below.
    missingId: {
      id = R.id.backButton;
      android.widget.ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      uz.i_tv.core.utils.tab_layout.SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      androidx.viewpager.widget.ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one; otherwise this
      // throws ClassCastException.
      return new FragmentSubcribesScreenBinding((android.widget.LinearLayout) rootView, backButton, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
