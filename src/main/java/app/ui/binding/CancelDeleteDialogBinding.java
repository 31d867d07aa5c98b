/*
 * Binds the views of a dialog layout to typed fields: inflate builds the layout's view tree and
 * passes its root to bind, which looks up four required child views by id and wraps them with the
 * root. A missing child stops binding with a NullPointerException naming the absent id, so callers
 * get either a fully populated binding or an exception, never a partial one.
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

public final class CancelDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cancelCard;

  @NonNull
  public final TextView decsText;

  @NonNull
  public final TextView deleteLabelText;

  @NonNull
  public final CardView okCard;

  private CancelDeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cancelCard, @NonNull TextView decsText, @NonNull TextView deleteLabelText,
      @NonNull CardView okCard) {
    this.rootView = rootView;
    this.cancelCard = cancelCard;
    this.decsText = decsText;
    this.deleteLabelText = deleteLabelText;
    this.okCard = okCard;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout root itself; when
    // attachToParent is true, parent must be non-null because the root is then added to it by
    // hand.
    View root = inflater.inflate(uz.i_tv.player.R.layout.dialog_delete_lib_favorites_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelDeleteDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so after a break id names the first
    // missing view in lookup order.
    missingId: {
      id = R.id.cancel_card;
      CardView cancelCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cancelCard == null) {
        break missingId;
      }

      id = R.id.decs_text;
      TextView decsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (decsText == null) {
        break missingId;
      }

      id = R.id.delete_label_tv;
      TextView deleteLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteLabelText == null) {
        break missingId;
      }

      id = R.id.ok_card;
      CardView okCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (okCard == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new CancelDeleteDialogBinding((ConstraintLayout) rootView, cancelCard, decsText,
          deleteLabelText, okCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
