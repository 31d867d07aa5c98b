/*
 * Binds the layout R.layout.item_renewal_subscribe. inflate creates its view tree under an
 * optional parent, and bind collects eight required descendants into final fields over a
 * ConstraintLayout root. One of these is a LabeledSwitch from the toggle library. Only the
 * three-argument inflate exists, so callers must always pass a parent argument and an attach flag.
 * A missing descendant ends bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;

import uz.i_tv.player.R;

public final class RenewalSubscribeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final LinearLayout descLayout;

  /**
   * Typed as plain View, so a view of any type at divider_view satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * A third-party LabeledSwitch from com.github.angads25.toggle, not a framework Switch, so its
   * state and listener methods come from that library.
   */
  @NonNull
  public final LabeledSwitch isRenewal;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout renewalLayout;

  /**
   * Filled from the id title, whereas OrderDetailsBinding fills its titleText from title_tv.
   */
  @NonNull
  public final TextView titleText;

  private RenewalSubscribeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateText, @NonNull TextView daysText, @NonNull LinearLayout descLayout,
      @NonNull View dividerView, @NonNull LabeledSwitch isRenewal, @NonNull TextView priceText,
      @NonNull ConstraintLayout renewalLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.daysText = daysText;
    this.descLayout = descLayout;
    this.dividerView = dividerView;
    this.isRenewal = isRenewal;
    this.priceText = priceText;
    this.renewalLayout = renewalLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, so a parent, possibly null, must be passed explicitly. A
   * non-null parent lets the inflater create layout params suited to it without adding the view.
   */
  @NonNull
  public static RenewalSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_renewal_subscribe, parent, false);
    if (attachToParent) {
      // When attachToParent is true the item is appended as the parent's last child. parent must
      // be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewalSubscribeItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Eight lookups run in the order date_tv, days_tv, desc_layout, divider_view, is_renewal,
    // price_tv, renewal_layout, title. The first one that fails decides the reported id.
    missingId: {
      id = R.id.date_tv;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.days_tv;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.is_renewal;
      LabeledSwitch isRenewal = ViewBindings.findChildViewById(rootView, id);
      if (isRenewal == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.renewal_layout;
      ConstraintLayout renewalLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewalLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All eight views are present at this point. The only step left that can fail is the
      // ConstraintLayout cast of the root.
      return new RenewalSubscribeItemBinding((ConstraintLayout) rootView, dateText, daysText,
          descLayout, dividerView, isRenewal, priceText, renewalLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
