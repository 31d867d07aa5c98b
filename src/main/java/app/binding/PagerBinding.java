/*
 * Binds an already inflated ConstraintLayout holding a ViewPager2 and a title TextView; bind is
 * the only way to get an instance, and getRoot returns the view it was given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import uz.i_tv.player_tv.ResourceIds;

public final class PagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView titleText;

  private PagerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.pager = pager;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fails with NullPointerException naming pager or titleText, whichever is missing first in
   * that order.
   */
  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager field is found under the viewPager id, so a layout must keep that id rather than
      // one matching the field name.
      id = ResourceIds.viewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after both lookups succeed, so a
      // wrong root type surfaces as ClassCastException rather than the missing-view error.
      return new PagerBinding((ConstraintLayout) rootView, pager, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
