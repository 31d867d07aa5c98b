/*
 * Builds a typed view holder from a LinearLayout root with seven children: ImageViews, TextViews,
 * a TabLayout and a ViewPager2. inflate reads the layout, bind looks up all seven children in a
 * fixed order, and the private constructor stores them. A missing child ends bind with a
 * NullPointerException naming its id.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import uz.i_tv.player.R;

/**
 * Nothing here links tabLayout to viewPager; the class only holds the references.
 */
public final class FragmentActorDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView headerTitleTv;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView actorImage;

  @NonNull
  public final TextView actorNameTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentActorDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage, @NonNull TextView headerTitleTv, @NonNull ImageView shareButton, @NonNull ImageView actorImage, @NonNull TextView actorNameTv, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.headerTitleTv = headerTitleTv;
    this.shareButton = shareButton;
    this.actorImage = actorImage;
    this.actorNameTv = actorNameTv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout read is fragment_actor_details2, so every id looked up in bind must exist in that
    // file. attachToRoot stays false, and adding the root to the parent is done separately.
    View root = inflater.inflate(R.layout.fragment_actor_details2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActorDetailsBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it names the first absent view. For example,
    // if tabLayout is missing, id is R.id.tabLayout and viewPager is never searched.
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.headerTitleTv;
      TextView headerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTv == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.actorImage;
      ImageView actorImage = ViewBindings.findChildViewById(rootView, id);
      if (actorImage == null) {
        break missingId;
      }

      id = R.id.actorNameTv;
      TextView actorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (actorNameTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails with ClassCastException at this assignment, not at the constructor.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new FragmentActorDetailsBinding((LinearLayout) rootView, backImage, headerTitleTv, shareButton, actorImage, actorNameTv, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
