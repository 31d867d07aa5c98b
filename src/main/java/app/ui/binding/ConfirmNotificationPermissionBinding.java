/*
 * Wraps the confirm_notification_permission layout: a RelativeLayout root holding cancel and ok
 * cards around a ConstraintLayout description block. inflate produces the view tree and delegates
 * to bind. bind resolves cancel_card, desc_layout and ok_card in that order and constructs the
 * binding only once all three exist.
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

public final class ConfirmNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cancelCard;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final CardView okCard;

  private ConfirmNotificationPermissionBinding(@NonNull RelativeLayout rootView,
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
  public static ConfirmNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only to produce the root's layout params. The root joins the parent
    // through addView below, never during inflation.
    View root = inflater.inflate(R.layout.confirm_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmNotificationPermissionBinding bind(@NonNull View rootView) {
    int id;
    // If cancel_card and ok_card were both absent, only cancel_card is reported, because the first
    // null breaks out while id is still set to it.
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

      return new ConfirmNotificationPermissionBinding((RelativeLayout) rootView, cancelCard,
          descLayout, okCard);
    }
    // A missing view surfaces as a NullPointerException whose message ends with the resource name
    // of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
