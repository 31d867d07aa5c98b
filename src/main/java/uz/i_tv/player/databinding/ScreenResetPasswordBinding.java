package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import uz.i_tv.player.customView.EditTextAuth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/**
 * Typed references to the views of screen_reset_password.
 */
public final class ScreenResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final EditTextAuth etPassword;

  @NonNull
  public final EditTextAuth etConfirmPassword;

  @NonNull
  public final TextView btReset;

  private ScreenResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack, @NonNull EditTextAuth etPassword, @NonNull EditTextAuth etConfirmPassword, @NonNull TextView btReset) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.etPassword = etPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.btReset = btReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btBack;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditTextAuth etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditTextAuth etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.btReset;
      TextView btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      return new ScreenResetPasswordBinding((LinearLayout) rootView, btBack, etPassword, etConfirmPassword, btReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
