/*
 * Wraps the confirm_buy_subscribe layout: a RelativeLayout root with cancel and ok cards, name,
 * description, delay and purchase-sum texts, and a LinearLayout. inflate creates the view tree and
 * passes it to bind. bind finds the seven children by ID in a fixed order, then either builds the
 * binding or throws naming the first absent ID. The fields are final, so a binding keeps the same
 * view objects for its whole life.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import uz.i_tv.player.R;

public final class ConfirmBuySubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cancelCard;

  @NonNull
  public final TextView delay;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView okCard;

  @NonNull
  public final TextView purchaseSum;

  private ConfirmBuySubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cancelCard, @NonNull TextView delay, @NonNull TextView descText,
      @NonNull LinearLayout linearLayout, @NonNull TextView name, @NonNull CardView okCard,
      @NonNull TextView purchaseSum) {
    this.rootView = rootView;
    this.cancelCard = cancelCard;
    this.delay = delay;
    this.descText = descText;
    this.linearLayout = linearLayout;
    this.name = name;
    this.okCard = okCard;
    this.purchaseSum = purchaseSum;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmBuySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. Attaching is done separately below, and then parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.confirm_buy_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmBuySubscribeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out leaves it holding the ID that failed.
    // The search order below is therefore the order in which missing views are reported.
    missingId: {
      id = R.id.cancel_card;
      CardView cancelCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cancelCard == null) {
        break missingId;
      }

      id = R.id.delay;
      TextView delay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (delay == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ok_card;
      CardView okCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (okCard == null) {
        break missingId;
      }

      id = R.id.purchaseSumTV;
      TextView purchaseSum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (purchaseSum == null) {
        break missingId;
      }

      return new ConfirmBuySubscribeBinding((RelativeLayout) rootView, cancelCard, delay, descText,
          linearLayout, name, okCard, purchaseSum);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
