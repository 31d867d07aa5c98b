/*
 * Holds direct references to the seven child views of the confirm_buy_ticket_live layout, which
 * sit under a LinearLayout root. Either inflate overload creates the view tree and hands it to
 * bind. bind looks up each view once by ID and builds the binding, and a caller that already has
 * the tree can call bind directly. Once built, every field is final, so callers read views from
 * the binding instead of repeating ID lookups.
 */
package uz.i_tv.player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the confirm_buy_ticket_live layout. */
public final class ConfirmBuyTicketLiveBinding implements ViewBinding {
  /**
   * Root view passed to bind and returned by getRoot. bind casts it, so the layout's root must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStreamName;

  @NonNull
  public final ImageView posterImg;

  @NonNull
  public final TextView tvStreamDescription;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final Button buyTvShortBtn;

  @NonNull
  public final Button amountPlusTv;

  private ConfirmBuyTicketLiveBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStreamName, @NonNull ImageView posterImg, @NonNull TextView tvStreamDescription, @NonNull TextView tvAccount, @NonNull TextView tvUserBalance, @NonNull Button buyTvShortBtn, @NonNull Button amountPlusTv) {
    this.rootView = rootView;
    this.tvStreamName = tvStreamName;
    this.posterImg = posterImg;
    this.tvStreamDescription = tvStreamDescription;
    this.tvAccount = tvAccount;
    this.tvUserBalance = tvUserBalance;
    this.buyTvShortBtn = buyTvShortBtn;
    this.amountPlusTv = amountPlusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmBuyTicketLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmBuyTicketLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the inflater build layout params from
    // parent. Attaching is then done only by the explicit addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.confirm_buy_ticket_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmBuyTicketLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a break leaves this block, id still names the
    // first view that was not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.tvStreamName;
      TextView tvStreamName = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamName == null) {
        break missingId;
      }

      id = R.id.posterImg;
      ImageView posterImg = ViewBindings.findChildViewById(rootView, id);
      if (posterImg == null) {
        break missingId;
      }

      id = R.id.tvStreamDescription;
      TextView tvStreamDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamDescription == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvUserBalance;
      TextView tvUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBalance == null) {
        break missingId;
      }

      id = R.id.buyTvShortBtn;
      Button buyTvShortBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyTvShortBtn == null) {
        break missingId;
      }

      id = R.id.amountPlusTv;
      Button amountPlusTv = ViewBindings.findChildViewById(rootView, id);
      if (amountPlusTv == null) {
        break missingId;
      }

      return new ConfirmBuyTicketLiveBinding((LinearLayout) rootView, tvStreamName, posterImg, tvStreamDescription, tvAccount, tvUserBalance, buyTvShortBtn, amountPlusTv);
    }
    // Turns the failing ID into its full resource name for the message; for example, a missing
    // posterImg gives a name ending in id/posterImg. The local missingId and the block label share
    // a name but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
