/*
 * Holds typed references to a phone login screen rooted in a CoordinatorLayout. The screen has a
 * back button, title and phone number texts, a frame around the number, a change-number text, a
 * TabLayout and a ViewPager. bind resolves all seven children by id before constructing the
 * holder. A missing child therefore ends in an exception rather than a half-filled binding. No
 * inflate method is offered, so callers must inflate the layout themselves and pass its root to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import uz.i_tv.player.R;

public final class PhoneLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView changePhoneNumberText;

  @NonNull
  public final FrameLayout phoneNumberFrame;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  private PhoneLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton backButton,
      @NonNull TextView changePhoneNumberText, @NonNull FrameLayout phoneNumberFrame,
      @NonNull TextView phoneNumberText, @NonNull TabLayout tabLayout, @NonNull TextView titleText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.changePhoneNumberText = changePhoneNumberText;
    this.phoneNumberFrame = phoneNumberFrame;
    this.phoneNumberText = phoneNumberText;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run back, change_phoneNumber, phone_number_frame, phone_number_tv, tabLayout, title,
   * view_pager, and the first that yields null stops the search. A view whose class differs from
   * the declared variable type throws ClassCastException instead.
   */
  @NonNull
  public static PhoneLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The ids back and title also appear in other layouts; the search is confined to this
      // rootView, so only views inside it can match.
      id = R.id.back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.change_phoneNumber;
      TextView changePhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneNumberText == null) {
        break missingId;
      }

      id = R.id.phone_number_frame;
      FrameLayout phoneNumberFrame = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberFrame == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all seven lookups succeed, so an absent
      // child is reported before a wrong root type.
      return new PhoneLoginBinding((CoordinatorLayout) rootView, backButton, changePhoneNumberText,
          phoneNumberFrame, phoneNumberText, tabLayout, titleText, viewPager);
    }
    // For example, if tabLayout is absent, id is R.id.tabLayout, and getResourceName turns it into
    // the readable name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
