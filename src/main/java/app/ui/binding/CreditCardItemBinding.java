/*
 * Binds the item_choose_credit_cards layout, a RelativeLayout root with an icon, two text views
 * and two side containers. The class name differs from the layout name, so the layout is
 * identified through the R.layout reference in inflate. Items come either from inflate or from
 * bind on an existing view. Both paths share bind's ordered lookups, which fail at the first
 * missing view.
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

public final class CreditCardItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView cardIcon;

  public final TextView cardNumber;

  public final TextView cardOwnerName;

  public final LinearLayout leftSide;

  public final FrameLayout rightSide;

  private CreditCardItemBinding(RelativeLayout rootView, ImageView cardIcon,
      TextView cardNumber, TextView cardOwnerName,
      LinearLayout leftSide, FrameLayout rightSide) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardNumber = cardNumber;
    this.cardOwnerName = cardOwnerName;
    this.leftSide = leftSide;
    this.rightSide = rightSide;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not turned into layout params, so the
   * three-argument overload keeps them when a parent is available.
   */
  public static CreditCardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreditCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item's root instead of parent. When attachToParent
    // is true, the root is added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_credit_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cardIcon, cardNumber, cardOwnerName, leftSide and rightSide in that order. If
   * cardOwnerName and rightSide are both missing, the message names only cardOwnerName.
   */
  public static CreditCardItemBinding bind(View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.cardIcon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardOwnerName;
      TextView cardOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (cardOwnerName == null) {
        break missingId;
      }

      id = R.id.leftSide;
      LinearLayout leftSide = ViewBindings.findChildViewById(rootView, id);
      if (leftSide == null) {
        break missingId;
      }

      id = R.id.rightSide;
      FrameLayout rightSide = ViewBindings.findChildViewById(rootView, id);
      if (rightSide == null) {
        break missingId;
      }

      // The cast matches the RelativeLayout type of the private rootView field, so a root of a
      // different type throws ClassCastException here.
      return new CreditCardItemBinding((RelativeLayout) rootView, cardIcon, cardNumber,
          cardOwnerName, leftSide, rightSide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
