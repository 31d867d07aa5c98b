/*
 * Binds a dialog layout rooted in a LinearLayout with an auth button, a cancel button and an auth
 * text, all TextViews. inflate builds the view tree and hands its root to bind. bind looks up the
 * three children and either returns the holder or throws, naming the first missing id. The holder
 * keeps the views it was given and nothing else.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class UnauthUserDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView authText;

  private UnauthUserDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView authButton,
      @NonNull TextView cancelButton, @NonNull TextView authText) {
    this.rootView = rootView;
    this.authButton = authButton;
    this.cancelButton = cancelButton;
    this.authText = authText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates R.layout.dialog_unauth_user. A null parent works only with attachToParent
   * false; true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static UnauthUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so root is always the dialog's own
    // LinearLayout. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_unauth_user, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same result as attaching during it, while root keeps
      // pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks authBtn, cancelBtn and textAuth in that order, then casts the root to LinearLayout. Any
   * other root type throws ClassCastException after the lookups succeed.
   */
  @NonNull
  public static UnauthUserDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.authBtn;
      TextView authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.textAuth;
      TextView authText = ViewBindings.findChildViewById(rootView, id);
      if (authText == null) {
        break missingId;
      }

      return new UnauthUserDialogBinding((LinearLayout) rootView, authButton, cancelButton,
          authText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
