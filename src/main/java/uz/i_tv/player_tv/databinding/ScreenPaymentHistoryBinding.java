/*
 * Gives typed access to the RecyclerView with id itemList in the screen_payment_history layout
 * under a LinearLayout root. Both inflate overloads reach bind, which finds that list once. If it
 * is absent, bind throws a NullPointerException naming itemList.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the screen_payment_history layout, resolved once by bind.
 */
public final class ScreenPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  private ScreenPaymentHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    android.view.View root = inflater.inflate(R.layout.screen_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPaymentHistoryBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.itemList;
      // A view with id itemList that is not a RecyclerView fails this cast instead of taking the
      // missing-id path.
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ScreenPaymentHistoryBinding((LinearLayout) rootView, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
