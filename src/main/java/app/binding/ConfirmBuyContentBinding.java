/*
 * Holds direct references to the four required child views of the confirm_buy_content layout and
 * to its LinearLayout root, so callers do not repeat view lookups. A caller gets an instance
 * through inflate, which builds the view tree and hands it to bind, or calls bind on a tree it
 * already has. bind resolves every view once and throws if any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the confirm_buy_content layout. */
public final class ConfirmBuyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paySumText;

  @NonNull
  public final TextView accountInfo;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Private, so instances only come from bind, which has already null-checked every argument.
   */
  private ConfirmBuyContentBinding(@NonNull LinearLayout rootView, @NonNull TextView paySumText, @NonNull TextView accountInfo, @NonNull AppCompatButton okButton, @NonNull AppCompatButton cancelButton) {
    this.rootView = rootView;
    this.paySumText = paySumText;
    this.accountInfo = accountInfo;
    this.okButton = okButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmBuyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmBuyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root the parent's layout params without adding
    // it to the parent; the add happens below, only when asked. A true attachToParent needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.confirm_buy_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmBuyContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first
    // missing view in this order; if okButton and cancelButton are both absent, only okButton is
    // reported.
    missingId: {
      id = R.id.paySumText;
      TextView paySumText = ViewBindings.findChildViewById(rootView, id);
      if (paySumText == null) {
        break missingId;
      }

      id = R.id.accountInfo;
      TextView accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new ConfirmBuyContentBinding((LinearLayout) rootView, paySumText, accountInfo, okButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
