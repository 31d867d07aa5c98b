/*
 * Binds a LinearLayout root that holds a back button, two TextViews named phoneNumberText and
 * changePhoneNumberText, a TabLayout and a ViewPager. The inflate overloads inflate the layout and
 * hand the root to bind. bind resolves the five child views in order and throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player.R;

/**
 * Typed references to the views of mobile_tv_subscribe_screen.
 */
public final class MobileTvSubscribeScreenBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageButton backButton;

  @NonNull
  public final android.widget.TextView phoneNumberText;

  @NonNull
  public final android.widget.TextView changePhoneNumberText;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * The binding keeps tabLayout and viewPager as separate references and does not connect them or
   * give the pager an adapter.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already found.
   */
  private MobileTvSubscribeScreenBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageButton backButton, @NonNull android.widget.TextView phoneNumberText, @NonNull android.widget.TextView changePhoneNumberText, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull androidx.viewpager.widget.ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.phoneNumberText = phoneNumberText;
    this.changePhoneNumberText = changePhoneNumberText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileTvSubscribeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileTvSubscribeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. With attachToParent true the root is added
    // once below, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.mobile_tv_subscribe_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileTvSubscribeScreenBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup and is read after the labelled block to name whichever
    // view was missing.
    int id;
    missingId: {
      id = R.id.backButton;
      android.widget.ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.phoneNumberText;
      android.widget.TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.changePhoneNumberText;
      android.widget.TextView changePhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNumberText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      androidx.viewpager.widget.ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new MobileTvSubscribeScreenBinding((android.widget.LinearLayout) rootView, backButton, phoneNumberText, changePhoneNumberText, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
