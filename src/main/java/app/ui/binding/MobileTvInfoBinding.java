/*
 * Holds typed references to the views of the dialog_mobile_tv_info layout, whose root is a
 * NestedScrollView. inflate builds the view tree from that layout and passes its root to bind.
 * bind looks up each expected child id in a fixed order, casts each view to its declared type and
 * hands the results to the private constructor, or throws on the first id it cannot find. So an
 * instance exists only with every field non-null, and its fields never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import uz.i_tv.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MobileTvInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The field and its resource id share the exact name MobileTvDecsText, leading capital included,
   * and bind refers to R.id.MobileTvDecsText by that name.
   */
  @NonNull
  public final TextView MobileTvDecsText;

  @NonNull
  public final TextView about;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CardView confirmCardBtn;

  @NonNull
  public final TextView confirmCodeSentTo;

  /**
   * The code entry is an EditText bound from R.id.confirm_phone_numberCode. confirmPhoneNumberTV,
   * from R.id.confirm_phone_numberTV, is a plain TextView; the two ids differ only in their
   * suffix.
   */
  @NonNull
  public final EditText confirmPhoneNumberCode;

  @NonNull
  public final TextView confirmPhoneNumberTV;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final EditText enterPhoneNumber;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView logoCard;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final ConstraintLayout mobileTvConfirmLayout;

  @NonNull
  public final ConstraintLayout mobileTvDecsLayout;

  @NonNull
  public final TextView operatorLabel;

  /**
   * A TextView, not an EditText; of the number-related fields, only enterPhoneNumber and
   * confirmPhoneNumberCode are EditText.
   */
  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final CardView sendSms;

  @NonNull
  public final TextView sendSmsTV;

  @NonNull
  public final TextView textDesk;

  /**
   * Private, so only bind creates instances. Most parameters are TextView, so a swapped argument
   * in bind's call compiles and wires the wrong view.
   */
  private MobileTvInfoBinding(@NonNull NestedScrollView rootView, @NonNull TextView MobileTvDecsText,
      @NonNull TextView about, @NonNull ImageView closeBtn, @NonNull CardView confirmCardBtn,
      @NonNull TextView confirmCodeSentTo, @NonNull EditText confirmPhoneNumberCode,
      @NonNull TextView confirmPhoneNumberTV, @NonNull TextView confirmText,
      @NonNull EditText enterPhoneNumber, @NonNull FrameLayout frameLayout2,
      @NonNull ImageView image, @NonNull CardView logoCard, @NonNull ImageView logoImg,
      @NonNull ConstraintLayout mobileTvConfirmLayout, @NonNull ConstraintLayout mobileTvDecsLayout,
      @NonNull TextView operatorLabel, @NonNull TextView phoneNumber, @NonNull CardView sendSms,
      @NonNull TextView sendSmsTV, @NonNull TextView textDesk) {
    this.rootView = rootView;
    this.MobileTvDecsText = MobileTvDecsText;
    this.about = about;
    this.closeBtn = closeBtn;
    this.confirmCardBtn = confirmCardBtn;
    this.confirmCodeSentTo = confirmCodeSentTo;
    this.confirmPhoneNumberCode = confirmPhoneNumberCode;
    this.confirmPhoneNumberTV = confirmPhoneNumberTV;
    this.confirmText = confirmText;
    this.enterPhoneNumber = enterPhoneNumber;
    this.frameLayout2 = frameLayout2;
    this.image = image;
    this.logoCard = logoCard;
    this.logoImg = logoImg;
    this.mobileTvConfirmLayout = mobileTvConfirmLayout;
    this.mobileTvDecsLayout = mobileTvDecsLayout;
    this.operatorLabel = operatorLabel;
    this.phoneNumber = phoneNumber;
    this.sendSms = sendSms;
    this.sendSmsTV = sendSmsTV;
    this.textDesk = textDesk;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Setting attachToParent to true needs a non-null parent, since the code calls parent.addView
   * directly.
   */
  @NonNull
  public static MobileTvInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new layout root rather than
    // parent, while a given parent still supplies layout parameters. bind needs that root; passing
    // true would hand it the parent instead.
    View root = inflater.inflate(R.layout.dialog_mobile_tv_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from the same layout. Its top view must be a NestedScrollView,
   * and only that view's descendants are searched for the ids.
   */
  @NonNull
  public static MobileTvInfoBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before every lookup, so after a break it names the missing view. The lookup
      // order decides which id is reported when several are absent.
      id = R.id.MobileTvDecsText;
      TextView MobileTvDecsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (MobileTvDecsText == null) {
        break missingId;
      }

      id = R.id.about;
      TextView about = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirmCardBtn;
      CardView confirmCardBtn = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (confirmCardBtn == null) {
        break missingId;
      }

      id = R.id.confirm_code_sent_to;
      TextView confirmCodeSentTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeSentTo == null) {
        break missingId;
      }

      id = R.id.confirm_phone_numberCode;
      EditText confirmPhoneNumberCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneNumberCode == null) {
        break missingId;
      }

      id = R.id.confirm_phone_numberTV;
      TextView confirmPhoneNumberTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneNumberTV == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.enter_phone_number;
      EditText enterPhoneNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneNumber == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo_card;
      CardView logoCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.mobileTvConfirmLayout;
      // If a view carries this id but has another class, the cast throws ClassCastException, and
      // the missing-view message is never built.
      ConstraintLayout mobileTvConfirmLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mobileTvConfirmLayout == null) {
        break missingId;
      }

      id = R.id.mobileTvDecsLayout;
      ConstraintLayout mobileTvDecsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mobileTvDecsLayout == null) {
        break missingId;
      }

      id = R.id.operatorLabel;
      TextView operatorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (operatorLabel == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.send_sms;
      CardView sendSms = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (sendSms == null) {
        break missingId;
      }

      id = R.id.send_smsTV;
      TextView sendSmsTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendSmsTV == null) {
        break missingId;
      }

      id = R.id.text_desk;
      TextView textDesk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDesk == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type shows up here as
      // ClassCastException.
      return new MobileTvInfoBinding((NestedScrollView) rootView, MobileTvDecsText, about,
          closeBtn, confirmCardBtn, confirmCodeSentTo, confirmPhoneNumberCode, confirmPhoneNumberTV,
          confirmText, enterPhoneNumber, frameLayout2, image, logoCard, logoImg,
          mobileTvConfirmLayout, mobileTvDecsLayout, operatorLabel, phoneNumber, sendSms,
          sendSmsTV, textDesk);
    }
    // getResourceName yields package:type/entry, so a missing send_sms view gives a message ending
    // in :id/send_sms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
