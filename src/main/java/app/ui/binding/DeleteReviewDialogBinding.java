/*
 * Binds the dialog_delete_my_review layout, rooted at a ConstraintLayout, to cancel and ok cards,
 * a label and a description layout. It uses the same cancel_card, delete_label_tv and ok_card ids
 * as ConfirmDialogBinding. In place of a description text view, it requires desc_layout as a
 * ConstraintLayout. inflate hands the root to bind, which throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeleteReviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cancelCard;

  @NonNull
  public final TextView deleteLabel;

  /**
   * Bound from the desc_layout id; it must be a ConstraintLayout, or the cast in bind throws.
   */
  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final CardView okCard;

  private DeleteReviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cancelCard, @NonNull TextView deleteLabel,
      @NonNull ConstraintLayout descLayout, @NonNull CardView okCard) {
    this.rootView = rootView;
    this.cancelCard = cancelCard;
    this.deleteLabel = deleteLabel;
    this.descLayout = descLayout;
    this.okCard = okCard;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_delete_my_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteReviewDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Order matters for the error: with cancel_card present and delete_label_tv missing, the
    // exception names delete_label_tv even if desc_layout and ok_card are also missing.
    missingId: {
      id = R.id.cancel_card;
      CardView cancelCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cancelCard == null) {
        break missingId;
      }

      id = R.id.delete_label_tv;
      TextView deleteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteLabel == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      ConstraintLayout descLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.ok_card;
      CardView okCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (okCard == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DeleteReviewDialogBinding((ConstraintLayout) rootView, cancelCard, deleteLabel,
          descLayout, okCard);
    }
    // id still holds the last identifier tried, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
