/*
 * Binds the title text and two buttons of the tv_confirm_card_dialog layout under a LinearLayout
 * root. Both inflate overloads end in bind, which finds titleText, primaryButton and
 * secondaryButton in that order. It returns a binding only when every one is present, and
 * otherwise throws naming the first missing id.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the tv_confirm_card_dialog layout, resolved once by bind.
 */
public final class TvConfirmCardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private TvConfirmCardDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvConfirmCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvConfirmCardDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately, so
    // bind receives the inflated root rather than the parent.
    android.view.View root = inflater.inflate(R.layout.tv_confirm_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvConfirmCardDialogBinding bind(@NonNull android.view.View rootView) {
    int id;
    // id is assigned before each lookup so that on a break it still holds the missing view's id.
    // For example, a layout lacking secondaryButton fails after the first two lookups succeed,
    // with a message naming secondaryButton.
    missingId: {
      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new TvConfirmCardDialogBinding((LinearLayout) rootView, titleText, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
