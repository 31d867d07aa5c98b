/*
 * Gives typed access to the seven views of one credit-card row. inflate builds the row from
 * R.layout.item_credit_cards and passes it to bind, or a caller can bind an existing row view
 * directly. bind looks up the children in a fixed order and stops at the first one that is absent.
 * If it reaches the end, it wraps the RelativeLayout root and the found views in an immutable
 * holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditCardItemBinding2 implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the row layout's top element must be one.
   */
  private final RelativeLayout rootView;

  public final TextView cardExpDate;

  public final ImageView cardIcon;

  public final TextView cardNumber;

  public final TextView cardOwnerName;

  public final ImageView deleteCard;

  public final LinearLayout leftSide;

  public final FrameLayout rightSide;

  private CreditCardItemBinding2(RelativeLayout rootView, TextView cardExpDate,
      ImageView cardIcon, TextView cardNumber, TextView cardOwnerName,
      ImageView deleteCard, LinearLayout leftSide,
      FrameLayout rightSide) {
    this.rootView = rootView;
    this.cardExpDate = cardExpDate;
    this.cardIcon = cardIcon;
    this.cardNumber = cardNumber;
    this.cardOwnerName = cardOwnerName;
    this.deleteCard = deleteCard;
    this.leftSide = leftSide;
    this.rightSide = rightSide;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CreditCardItemBinding2 inflate(LayoutInflater inflater) {
    // No parent: the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  public static CreditCardItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the row root itself; attaching is done by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_credit_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreditCardItemBinding2 bind(View rootView) {
    int id;
    // The labelled block turns any missing view into a single exit: each break skips the return
    // and falls through to the throw, with id still holding the id that failed. For example, if
    // cardIcon is missing, the message names cardIcon, and cardNumber through rightSide are not
    // searched.
    missingId: {
      id = R.id.cardExpDate;
      TextView cardExpDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardExpDate == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      ImageView cardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardOwnerName;
      TextView cardOwnerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardOwnerName == null) {
        break missingId;
      }

      id = R.id.deleteCard;
      ImageView deleteCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.leftSide;
      LinearLayout leftSide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftSide == null) {
        break missingId;
      }

      id = R.id.rightSide;
      FrameLayout rightSide = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightSide == null) {
        break missingId;
      }

      // Every field is non-null at this point because each lookup was checked. The holder keeps
      // these references for its whole life.
      return new CreditCardItemBinding2((RelativeLayout) rootView, cardExpDate, cardIcon,
          cardNumber, cardOwnerName, deleteCard, leftSide, rightSide);
    }
    // id is the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
