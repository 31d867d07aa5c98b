/*
 * Binds an already inflated confirmation dialog view, rooted at a ConstraintLayout, to two card
 * buttons and two text views. No inflate method is offered, so the caller supplies the root view.
 * bind looks up each id in turn and throws on the first that is absent, naming it, so a usable
 * binding always has every field set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cancelCard;

  /**
   * Bound from the decs_text id.
   */
  @NonNull
  public final TextView descText;

  /**
   * Bound from the delete_label_tv id.
   */
  @NonNull
  public final TextView deleteLabel;

  @NonNull
  public final CardView okCard;

  private ConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cancelCard,
      @NonNull TextView descText, @NonNull TextView deleteLabel, @NonNull CardView okCard) {
    this.rootView = rootView;
    this.cancelCard = cancelCard;
    this.descText = descText;
    this.deleteLabel = deleteLabel;
    this.okCard = okCard;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Example: if cancel_card is found but decs_text is not, id equals R.id.decs_text at the break
    // and the exception names it.
    missingId: {
      id = R.id.cancel_card;
      CardView cancelCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cancelCard == null) {
        break missingId;
      }

      id = R.id.decs_text;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.delete_label_tv;
      TextView deleteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteLabel == null) {
        break missingId;
      }

      id = R.id.ok_card;
      CardView okCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (okCard == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ConfirmDialogBinding((ConstraintLayout) rootView, cancelCard, descText,
          deleteLabel, okCard);
    }
    // id holds the failed identifier, which getResourceName converts for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
