/*
 * Binds the confirm_traffic_rate_dialog_tv layout. inflate builds the view tree, then bind finds
 * its two AppCompatButtons by ID and stores them, with the LinearLayout root, in final fields for
 * the caller.
 */
package uz.i_tv.player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the confirm_traffic_rate_dialog_tv layout. */
public final class ConfirmTrafficRateDialogTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  /**
   * Private, so bind is the only way to get an instance, and both buttons are known to be
   * non-null.
   */
  private ConfirmTrafficRateDialogTvBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmTrafficRateDialogTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmTrafficRateDialogTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached only when attachToParent is
    // true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.confirm_traffic_rate_dialog_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmTrafficRateDialogTvBinding bind(@NonNull View rootView) {
    int id;
    // firstButton is searched first. If it is absent, the block exits with id still
    // R.id.firstButton, and secondButton is never looked up.
    missingId: {
      id = R.id.firstButton;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      return new ConfirmTrafficRateDialogTvBinding((LinearLayout) rootView, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
