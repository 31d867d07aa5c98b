/*
 * Inflates fragment_payment_history and binds its back button, empty-state text and list into
 * final fields. The one-argument inflate passes no parent. The three-argument form inflates,
 * attaches if asked, then calls bind. bind checks the views in declaration order and throws at the
 * first id it cannot find.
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
 * Typed references to the views of fragment_payment_history.
 */
public final class FragmentPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageButton backButton;

  /**
   * The binding only holds this reference; nothing here shows or hides it relative to
   * recyclerView, so that is left to the caller.
   */
  @NonNull
  public final android.widget.TextView emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private FragmentPaymentHistoryBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageButton backButton, @NonNull android.widget.TextView emptyView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
    // Attaching here instead of passing true to the inflater matters: with true, inflate returns
    // the parent rather than the inflated layout, and bind's cast of the root would then apply to
    // the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      android.widget.ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      android.widget.TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPaymentHistoryBinding((android.widget.LinearLayout) rootView, backButton, emptyView, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the first id that was absent, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
