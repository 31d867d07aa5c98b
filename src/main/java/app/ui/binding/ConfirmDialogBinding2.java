/*
 * Binds the five required views of a confirmation layout under a ConstraintLayout root: two
 * CardView controls, two text views and a nested ConstraintLayout. bind looks each one up in a
 * fixed order. It either returns an instance with every field set or throws an exception naming
 * the first id it could not find. No inflate method is offered, so the caller supplies a root that
 * is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class ConfirmDialogBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cancelCard;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final CardView okCard;

  @NonNull
  public final TextView text;

  private ConfirmDialogBinding2(@NonNull ConstraintLayout rootView, @NonNull CardView cancelCard,
      @NonNull TextView cardNumber, @NonNull ConstraintLayout descLayout, @NonNull CardView okCard,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.cancelCard = cancelCard;
    this.cardNumber = cardNumber;
    this.descLayout = descLayout;
    this.okCard = okCard;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding2 bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a failed lookup it tells the message which view
    // to name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names
      // cancel_card first, then cardNumber, and so on.
      id = R.id.cancel_card;
      CardView cancelCard = ViewBindings.findChildViewById(rootView, id);
      if (cancelCard == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      ConstraintLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.ok_card;
      CardView okCard = ViewBindings.findChildViewById(rootView, id);
      if (okCard == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ConfirmDialogBinding2((ConstraintLayout) rootView, cancelCard, cardNumber,
          descLayout, okCard, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
