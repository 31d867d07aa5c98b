/*
 * Holds typed references to the cancel card, ok card, description layout and description text of
 * the dialog_confirm_buy_or_rent layout. inflate builds the view tree from that resource,
 * optionally adds it to a parent, and passes the root to bind. bind resolves each child by id and
 * builds the immutable instance. Callers that already have the inflated tree can call bind
 * directly, and a missing child stops construction with an exception that names its id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;

public final class DialogConfirmBuyOrRentBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts a root of any type and makes no cast on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cancelCard;

  @NonNull
  public final ConstraintLayout descLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final CardView okCard;

  private DialogConfirmBuyOrRentBinding(@NonNull View rootView, @NonNull CardView cancelCard,
      @NonNull ConstraintLayout descLayout, @NonNull TextView descText,
      @NonNull CardView okCard) {
    this.rootView = rootView;
    this.cancelCard = cancelCard;
    this.descLayout = descLayout;
    this.descText = descText;
    this.okCard = okCard;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBuyOrRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // leaving the add to the explicit step below; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_confirm_buy_or_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBuyOrRentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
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

      id = R.id.desc_text;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.ok_card;
      CardView okCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (okCard == null) {
        break missingId;
      }

      return new DialogConfirmBuyOrRentBinding(rootView, cancelCard, descLayout, descText, okCard);
    }
    // id still holds the last id tried, so the exception names the first missing view in lookup
    // order; if desc_layout is absent, it is reported even when ok_card is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
