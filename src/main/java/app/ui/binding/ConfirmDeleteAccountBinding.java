/*
 * Wraps the confirm_delete_account layout, a RelativeLayout root with a cancel card, an ok card
 * and a ConstraintLayout description area. inflate builds the tree and passes it to bind. bind
 * looks up the three children in order and fails with the name of the first one missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;

public final class ConfirmDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cancelCard;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final CardView okCard;

  private ConfirmDeleteAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cancelCard, @NonNull ConstraintLayout descLayout,
      @NonNull CardView okCard) {
    this.rootView = rootView;
    this.cancelCard = cancelCard;
    this.descLayout = descLayout;
    this.okCard = okCard;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_delete_account, parent, false);
    // Attaching is separate from inflation, so when attachToParent is true the parent must be
    // non-null. With false, the root is returned unattached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_card;
      CardView cancelCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cancelCard == null) {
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

      // The RelativeLayout cast runs last, after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-ID message.
      return new ConfirmDeleteAccountBinding((RelativeLayout) rootView, cancelCard, descLayout,
          okCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
