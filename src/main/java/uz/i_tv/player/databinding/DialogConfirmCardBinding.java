/*
 * Binds the dialog_confirm_card layout to typed fields under a ConstraintLayout root: two
 * CardViews, cancelCard and okCard, two TextViews, cardNumber and text, and an inner
 * ConstraintLayout, descLayout. Both inflate methods end in bind. bind looks up the five ids in
 * order and builds the binding, or throws a NullPointerException naming the first one missing.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player.R;

/**
 * Typed references to the views of dialog_confirm_card.
 */
public final class DialogConfirmCardBinding implements ViewBinding {
  /**
   * The same view that bind received; getRoot returns it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.cardview.widget.CardView cancelCard;

  @NonNull
  public final android.widget.TextView cardNumber;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout descLayout;

  @NonNull
  public final androidx.cardview.widget.CardView okCard;

  @NonNull
  public final android.widget.TextView text;

  private DialogConfirmCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.cardview.widget.CardView cancelCard, @NonNull android.widget.TextView cardNumber, @NonNull androidx.constraintlayout.widget.ConstraintLayout descLayout, @NonNull androidx.cardview.widget.CardView okCard, @NonNull android.widget.TextView text) {
    this.rootView = rootView;
    this.cancelCard = cancelCard;
    this.cardNumber = cardNumber;
    this.descLayout = descLayout;
    this.okCard = okCard;
    this.text = text;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the result, which bind casts; attaching is
    // done next by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the first missing view.
    missingId: {
      // The layout ids here are snake_case, such as cancel_card and ok_card, while the fields are
      // camelCase; renaming an id in the layout means changing its lookup here.
      id = R.id.cancel_card;
      androidx.cardview.widget.CardView cancelCard = ViewBindings.findChildViewById(rootView, id);
      if (cancelCard == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      android.widget.TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      androidx.constraintlayout.widget.ConstraintLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.ok_card;
      androidx.cardview.widget.CardView okCard = ViewBindings.findChildViewById(rootView, id);
      if (okCard == null) {
        break missingId;
      }

      id = R.id.text;
      android.widget.TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type makes this cast throw.
      return new DialogConfirmCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cancelCard, cardNumber, descLayout, okCard, text);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
