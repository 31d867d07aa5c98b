/*
 * Binds the core module's toast layout, a LinearLayout holding one message TextView, and exposes
 * that view under two field names. bind checks the single child directly, without the labeled
 * block used elsewhere. It throws with the ID's name when the child is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.core.R;

/**
 * The toast the base screens show: one line of text.
 */
public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  /** The same text view as message; some screens name it so. */
  @NonNull
  public final TextView messageView;

  private ToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
    // Both fields refer to one view, so setting text through either one changes the same widget.
    this.messageView = message;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from uz.i_tv.core.R, not from the player module's R.
    View root = inflater.inflate(R.layout.core_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // Searches below the root for R.id.message. A null result means the layout lacks that ID.
    TextView message = (TextView) ViewBindings.findChildViewById(rootView, R.id.message);
    if (message == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message)));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ToastLayoutBinding((LinearLayout) rootView, message);
  }
}
