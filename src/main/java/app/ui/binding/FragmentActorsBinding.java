/*
 * Binds the fragment_actors layout, whose root is a ConstraintLayout, into typed fields for its
 * back image, header layout and title, tab layout and view pager. Both inflate overloads end in
 * bind, and the one-argument form inflates with no parent and no attach. bind resolves each child
 * by id in a fixed order, reuses the root itself as contentLayout, and throws an exception naming
 * the first id it cannot find. All fields are final and set once in the private constructor, so an
 * instance reflects a single view tree.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import uz.i_tv.player.R;

public final class FragmentActorsBinding implements ViewBinding {
  /**
   * Same object as contentLayout, since both come from the one root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentActorsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView headerTitle,
      @NonNull ConstraintLayout contentLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActorsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from the XML are not generated here, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_actors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActorsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // contentLayout is not looked up because it is the root itself, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, which gives getRoot its ConstraintLayout
      // return type.
      return new FragmentActorsBinding((ConstraintLayout) rootView, backImg, headerLayout,
          headerTitle, contentLayout, tabLayout, viewPager);
    }
    // Reached only by a break, at which point id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
