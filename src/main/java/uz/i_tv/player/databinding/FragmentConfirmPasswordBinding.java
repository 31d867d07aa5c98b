/*
 * Wraps a LinearLayout root with six children: the TextViews titleText, timer, resendCode and
 * confirmButton, the EditTextAuth codeInput, and the LinearLayout bottomLayout. inflate creates
 * the tree and calls bind. bind resolves the six children in that order and throws
 * NullPointerException on the first missing id, so a returned binding has every field set.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import uz.i_tv.player.customView.EditTextAuth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/**
 * Typed references to the views of fragment_confirm_password.
 */
public final class FragmentConfirmPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditTextAuth codeInput;

  @NonNull
  public final TextView timer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView resendCode;

  /**
   * Declared as TextView, so bind accepts any TextView or subclass with this id, and callers get
   * only TextView methods.
   */
  @NonNull
  public final TextView confirmButton;

  /**
   * The four TextView parameters share a type, so bind must pass them in the declared order; a
   * swap would still compile.
   */
  private FragmentConfirmPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull EditTextAuth codeInput, @NonNull TextView timer, @NonNull LinearLayout bottomLayout, @NonNull TextView resendCode, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.codeInput = codeInput;
    this.timer = timer;
    this.bottomLayout = bottomLayout;
    this.resendCode = resendCode;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching, if asked, is a separate addView that needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_confirm_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. After a break it names the absent view, for example
    // R.id.timer if timer is missing, and later ids are not searched.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditTextAuth codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.resendCode;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentConfirmPasswordBinding((LinearLayout) rootView, titleText, codeInput, timer, bottomLayout, resendCode, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
