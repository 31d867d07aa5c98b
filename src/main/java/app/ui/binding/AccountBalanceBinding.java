/*
 * Holds typed references to the child views of a layout whose root is a NestedScrollView, so
 * callers reach each view as a field instead of repeating ID lookups. The static bind method is
 * the only way to get an instance. It walks a fixed list of IDs in order and collects each view
 * found below the given root. It then either passes all of them to the private constructor or
 * throws, naming the first ID it could not find. The fields are final and set once, so a binding
 * keeps pointing at the same view objects for its whole life, and getRoot returns the scroll view
 * the lookups started from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.github.angads25.toggle.widget.LabeledSwitch;

import uz.i_tv.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can accept any binding and call getRoot. Every child
 * field is public and final, while the root is private and reached only through getRoot.
 */
public final class AccountBalanceBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView. It is the root under which every lookup
   * searches, and it is not itself one of the looked-up children.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  /**
   * Bound from R.id.TV, so the field name and the layout ID differ; search the layout for TV, not
   * tvLabel.
   */
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final LinearLayout accountNumberLayout;

  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final ConstraintLayout balanceDescLayout;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView buyBtnTv;

  @NonNull
  public final CardView buyCard;

  @NonNull
  public final TextView cartoonTv;

  /**
   * Bound from R.id.creditCards. It is looked up on its own, apart from paymentTypeRadioGroup, so
   * bind does not check that this button or paymentSystemsRadio actually sits inside that group.
   */
  @NonNull
  public final RadioButton creditCardsRadio;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final TextView descTv;

  /**
   * Typed as plain View, so bind stores whatever view carries this ID without any cast; the same
   * holds for dividerView2, dividerView3 and view16.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final View dividerView3;

  @NonNull
  public final TextView filmTv;

  /**
   * Bound from R.id.image. image1 to image4 come from image_1 to image_4, and layout1 to layout4
   * and type1 to type4 follow the same mapping, where the underscore before the digit is dropped.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  /**
   * A LabeledSwitch from an external toggle library rather than a platform widget. The cast in
   * bind throws ClassCastException if the layout puts another view type at R.id.is_renewal_switch.
   */
  @NonNull
  public final LabeledSwitch isRenewalSwitch;

  @NonNull
  public final TextView isRenewalTv;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final TextView missingAmount;

  /**
   * A ConstraintLayout Group draws nothing itself. Visibility or elevation set on it is applied to
   * the views whose IDs it references in the layout, so toggling it changes several views at once.
   */
  @NonNull
  public final Group paymentMethodGroup;

  @NonNull
  public final RadioButton paymentSystemsRadio;

  /**
   * Bound from R.id.paymentTypeRG, and paymentTypeTv from R.id.paymentTypeTV; the capitalised
   * suffixes in the IDs differ from the field names.
   */
  @NonNull
  public final RadioGroup paymentTypeRadioGroup;

  @NonNull
  public final TextView paymentTypeTv;

  @NonNull
  public final TextView spinnerDesc;

  @NonNull
  public final Spinner spinnerTimeLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView type3;

  @NonNull
  public final TextView type4;

  @NonNull
  public final TextView uzVideo;

  @NonNull
  public final View view16;

  /**
   * Private, so bind is the only creator. Each argument is stored unchanged, in the same order
   * bind passes them. Because many parameters share a type, swapping two TextViews or two
   * ConstraintLayouts here or in bind's return call would compile and silently bind the wrong
   * views.
   */
  private AccountBalanceBinding(@NonNull NestedScrollView rootScrollView, @NonNull TextView tvLabel,
      @NonNull LinearLayout accountNumberLayout, @NonNull TextView accountNumberTv,
      @NonNull ConstraintLayout balanceDescLayout, @NonNull LinearLayout balanceLayout,
      @NonNull TextView balanceTv, @NonNull TextView buyBtnTv, @NonNull CardView buyCard,
      @NonNull TextView cartoonTv, @NonNull RadioButton creditCardsRadio,
      @NonNull LinearLayout descLayout, @NonNull TextView descTv, @NonNull View dividerView,
      @NonNull View dividerView2, @NonNull View dividerView3, @NonNull TextView filmTv,
      @NonNull ImageView image, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull LabeledSwitch isRenewalSwitch,
      @NonNull TextView isRenewalTv, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
      @NonNull ConstraintLayout layout4, @NonNull TextView missingAmount,
      @NonNull Group paymentMethodGroup, @NonNull RadioButton paymentSystemsRadio,
      @NonNull RadioGroup paymentTypeRadioGroup, @NonNull TextView paymentTypeTv,
      @NonNull TextView spinnerDesc, @NonNull Spinner spinnerTimeLine, @NonNull TextView title,
      @NonNull TextView type1, @NonNull TextView type2, @NonNull TextView type3,
      @NonNull TextView type4, @NonNull TextView uzVideo, @NonNull View view16) {
    this.rootScrollView = rootScrollView;
    this.tvLabel = tvLabel;
    this.accountNumberLayout = accountNumberLayout;
    this.accountNumberTv = accountNumberTv;
    this.balanceDescLayout = balanceDescLayout;
    this.balanceLayout = balanceLayout;
    this.balanceTv = balanceTv;
    this.buyBtnTv = buyBtnTv;
    this.buyCard = buyCard;
    this.cartoonTv = cartoonTv;
    this.creditCardsRadio = creditCardsRadio;
    this.descLayout = descLayout;
    this.descTv = descTv;
    this.dividerView = dividerView;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.filmTv = filmTv;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.isRenewalSwitch = isRenewalSwitch;
    this.isRenewalTv = isRenewalTv;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.missingAmount = missingAmount;
    this.paymentMethodGroup = paymentMethodGroup;
    this.paymentSystemsRadio = paymentSystemsRadio;
    this.paymentTypeRadioGroup = paymentTypeRadioGroup;
    this.paymentTypeTv = paymentTypeTv;
    this.spinnerDesc = spinnerDesc;
    this.spinnerTimeLine = spinnerTimeLine;
    this.title = title;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
    this.uzVideo = uzVideo;
    this.view16 = view16;
  }

  /**
   * Returns the root with its concrete NestedScrollView type, a covariant override of
   * ViewBinding.getRoot, so callers can use scroll methods without casting.
   */
  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Takes a view tree that is already built and finds 41 children by ID in a fixed order.
   * ViewBindings.findChildViewById searches below rootView. The first lookup that yields null ends
   * the search, and the IDs after it are never tried.
   */
  @NonNull
  public static AccountBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block replaces a chain of nested ifs. Every failed lookup breaks out of it and
    // skips the return, so control reaches the throw after the block only when some view was not
    // found.
    missingId: {
      id = R.id.TV;
      // The cast is applied to the lookup result before the null check. A null passes through the
      // cast, but a view of the wrong type under this ID throws ClassCastException instead of the
      // missing-view exception.
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.TV);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.account_number_layout;
      LinearLayout accountNumberLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.account_number_layout);
      if (accountNumberLayout == null) {
        break missingId;
      }

      id = R.id.account_number_tv;
      TextView accountNumberTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_number_tv);
      if (accountNumberTv == null) {
        break missingId;
      }

      id = R.id.balance_desc_layout;
      ConstraintLayout balanceDescLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.balance_desc_layout);
      if (balanceDescLayout == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.balance_layout);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.balance_tv);
      // Example: if every earlier view exists but balance_tv does not, id is R.id.balance_tv when
      // this break runs, so the exception names balance_tv, and buyBtnTv and everything after it
      // are never looked up.
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.buyBtnTv;
      TextView buyBtnTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.buyBtnTv);
      if (buyBtnTv == null) {
        break missingId;
      }

      id = R.id.buy_card;
      CardView buyCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.buy_card);
      if (buyCard == null) {
        break missingId;
      }

      id = R.id.cartoon_tv;
      TextView cartoonTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.cartoon_tv);
      if (cartoonTv == null) {
        break missingId;
      }

      id = R.id.creditCards;
      RadioButton creditCardsRadio = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.creditCards);
      if (creditCardsRadio == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      LinearLayout descLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.desc_layout);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_tv);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // No cast is needed here because the field is a plain View.
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider_view);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.divider_view2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, R.id.divider_view2);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.divider_view3;
      View dividerView3 = ViewBindings.findChildViewById(rootView, R.id.divider_view3);
      if (dividerView3 == null) {
        break missingId;
      }

      id = R.id.film_tv;
      TextView filmTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.film_tv);
      if (filmTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_1;
      ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_1);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_2);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_3);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_4;
      ImageView image4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_4);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.is_renewal_switch;
      // Lookups run one at a time in this order, so if two views are absent, only the one earlier
      // in the list is reported; fixing it and rerunning may reveal the next.
      LabeledSwitch isRenewalSwitch = (LabeledSwitch) ViewBindings.findChildViewById(rootView, R.id.is_renewal_switch);
      if (isRenewalSwitch == null) {
        break missingId;
      }

      id = R.id.is_renewal_tv;
      TextView isRenewalTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.is_renewal_tv);
      if (isRenewalTv == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_1);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_2);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      ConstraintLayout layout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_3);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      ConstraintLayout layout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_4);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.missingAmount;
      TextView missingAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.missingAmount);
      if (missingAmount == null) {
        break missingId;
      }

      // A Group is found by ID like any other view, so it must carry its own ID in the layout; the
      // IDs it references are not checked here.
      id = R.id.paymentMethodGroup;
      Group paymentMethodGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.paymentMethodGroup);
      if (paymentMethodGroup == null) {
        break missingId;
      }

      id = R.id.paymentSystems;
      RadioButton paymentSystemsRadio = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.paymentSystems);
      if (paymentSystemsRadio == null) {
        break missingId;
      }

      id = R.id.paymentTypeRG;
      RadioGroup paymentTypeRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.paymentTypeRG);
      if (paymentTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.paymentTypeTV;
      TextView paymentTypeTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.paymentTypeTV);
      if (paymentTypeTv == null) {
        break missingId;
      }

      id = R.id.spinner_desc;
      TextView spinnerDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.spinner_desc);
      if (spinnerDesc == null) {
        break missingId;
      }

      id = R.id.spinner_time_line;
      Spinner spinnerTimeLine = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinner_time_line);
      if (spinnerTimeLine == null) {
        break missingId;
      }

      // R.id.title is also bound by SupportFeedbackBinding. Each lookup is scoped to its own
      // rootView, so the same ID in different layouts does not collide.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_1;
      TextView type1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_1);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type_2;
      TextView type2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_2);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type_3;
      TextView type3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_3);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type_4;
      TextView type4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_4);
      if (type4 == null) {
        break missingId;
      }

      id = R.id.uz_video;
      TextView uzVideo = (TextView) ViewBindings.findChildViewById(rootView, R.id.uz_video);
      if (uzVideo == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, R.id.view16);
      if (view16 == null) {
        break missingId;
      }

      // All 41 lookups succeeded. rootView is cast to NestedScrollView only now, so a root of
      // another type fails here with ClassCastException, after the children were found, and not
      // with the missing-view message.
      return new AccountBalanceBinding((NestedScrollView) rootView, tvLabel, accountNumberLayout,
          accountNumberTv, balanceDescLayout, balanceLayout, balanceTv, buyBtnTv, buyCard,
          cartoonTv, creditCardsRadio, descLayout, descTv, dividerView, dividerView2, dividerView3,
          filmTv, image, image1, image2, image3, image4, isRenewalSwitch, isRenewalTv, layout1,
          layout2, layout3, layout4, missingAmount, paymentMethodGroup, paymentSystemsRadio,
          paymentTypeRadioGroup, paymentTypeTv, spinnerDesc, spinnerTimeLine, title, type1, type2,
          type3, type4, uzVideo, view16);
    }
    // Reached only through a break, with id holding the last ID tried. getResourceName turns it
    // into the package:type/entry form, for example a name ending in id/balance_tv, and throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance exists until every view is found, so a caller never receives a half-built
    // binding; failure surfaces only as this exception carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
