/*
 * Inflates fragment_snapshot and binds its single ViewPager2 under a FrameLayout root. inflate
 * hands the tree to bind, which finds the pager by id and throws if it is absent.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class FragmentSnapshotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The pager is the only child this binding exposes; other views in the layout are reachable only
   * through getRoot.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSnapshotBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater choose layout parameters without attaching; attaching, if
    // asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_snapshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnapshotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager;
      // If no ViewPager2 carries this id, the break leads to an exception whose message names
      // viewPager.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so any other root type throws ClassCastException here.
      return new FragmentSnapshotBinding((FrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
