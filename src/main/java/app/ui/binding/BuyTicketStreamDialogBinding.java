/*
 * Gives typed access to the views of the stream ticket purchase dialog layout, rooted in a
 * NestedScrollView. It covers account and balance rows, two CardViews, a checkbox, texts, an image
 * and two dividers. inflate produces the view tree and passes it to bind, which resolves all
 * fourteen IDs one by one before building the binding. The private constructor only stores what
 * bind found, so either every field is set or no binding is returned at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.i_tv.player.R;

public final class BuyTicketStreamDialogBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, whose return type is narrowed from
   * View to NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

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
  public final CheckBox checkboxBuy;

  @NonNull
  public final TextView descTv;

  /**
   * Held as a plain View, so the layout may use any view class for this ID without breaking the
   * binding; the same holds for dividerView2.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final CardView fastPayBtn;

  @NonNull
  public final ImageView imageStream;

  @NonNull
  public final TextView titleStream;

  /**
   * Private so that instances only come from bind, which makes sure every argument was found and
   * cast before it reaches here.
   */
  private BuyTicketStreamDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout accountNumberLayout, @NonNull TextView accountNumberTv,
      @NonNull ConstraintLayout balanceDescLayout, @NonNull LinearLayout balanceLayout,
      @NonNull TextView balanceTv, @NonNull TextView buyBtnTv, @NonNull CardView buyCard,
      @NonNull CheckBox checkboxBuy, @NonNull TextView descTv, @NonNull View dividerView,
      @NonNull View dividerView2, @NonNull CardView fastPayBtn, @NonNull ImageView imageStream,
      @NonNull TextView titleStream) {
    this.rootView = rootView;
    this.accountNumberLayout = accountNumberLayout;
    this.accountNumberTv = accountNumberTv;
    this.balanceDescLayout = balanceDescLayout;
    this.balanceLayout = balanceLayout;
    this.balanceTv = balanceTv;
    this.buyBtnTv = buyBtnTv;
    this.buyCard = buyCard;
    this.checkboxBuy = checkboxBuy;
    this.descTv = descTv;
    this.dividerView = dividerView;
    this.dividerView2 = dividerView2;
    this.fastPayBtn = fastPayBtn;
    this.imageStream = imageStream;
    this.titleStream = titleStream;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyTicketStreamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attachToParent only decides whether it is
    // added afterwards. With attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_buy_ticket_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyTicketStreamDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the code after it and skips the constructor,
    // while id keeps the last ID tried.
    missingId: {
      id = R.id.account_number_layout;
      // The cast happens before the null check. A null casts fine, but a view of another class
      // under this ID throws ClassCastException rather than the missing-view error.
      LinearLayout accountNumberLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLayout == null) {
        break missingId;
      }

      id = R.id.account_number_tv;
      TextView accountNumberTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTv == null) {
        break missingId;
      }

      id = R.id.balance_desc_layout;
      ConstraintLayout balanceDescLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (balanceDescLayout == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.buyBtnTv;
      TextView buyBtnTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyBtnTv == null) {
        break missingId;
      }

      id = R.id.buy_card;
      CardView buyCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (buyCard == null) {
        break missingId;
      }

      id = R.id.checkboxBuy;
      CheckBox checkboxBuy = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxBuy == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.divider_view2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.fastPayBtn;
      CardView fastPayBtn = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (fastPayBtn == null) {
        break missingId;
      }

      id = R.id.imageStream;
      ImageView imageStream = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageStream == null) {
        break missingId;
      }

      id = R.id.titleStream;
      TextView titleStream = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleStream == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root class shows up only after all fourteen lookups
      // succeed.
      return new BuyTicketStreamDialogBinding((NestedScrollView) rootView, accountNumberLayout,
          accountNumberTv, balanceDescLayout, balanceLayout, balanceTv, buyBtnTv, buyCard,
          checkboxBuy, descTv, dividerView, dividerView2, fastPayBtn, imageStream, titleStream);
    }
    // Reached only through a break. For example, if every view up to buy_card is found but
    // checkboxBuy is not, id equals R.id.checkboxBuy here. Its full resource name, in the
    // package:type/entry form that getResourceName returns, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
