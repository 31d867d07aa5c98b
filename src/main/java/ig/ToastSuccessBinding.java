/*
 * Binds the success toast layout: its LinearLayout root and the message text view. Callers inflate
 * it, or hand bind a root they already have; either way bind checks the message view before
 * building the instance.
 */
package ig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.core_tv.R;

/** Binding of the TV toast layout toast_success_tv: the message text. */
public final class ToastSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  private ToastSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the code below so the inflated toast, not the parent, reaches bind;
    // that branch calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.toast_success_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastSuccessBinding bind(@NonNull View rootView) {
    TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
    // A missing message view throws with its resource name rather than yielding a binding with a
    // null field.
    if (tvMessage == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.tvMessage));
    }
    return new ToastSuccessBinding((LinearLayout) rootView, tvMessage);
  }
}
