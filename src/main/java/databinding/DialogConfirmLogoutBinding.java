/*
 * Wraps the dialog_confirm_logout tree and resolves its accept and cancel buttons as fields.
 * inflate builds the tree, and bind finds acceptCompl and then cancelCompl, throwing
 * NullPointerException naming the first id it cannot find; otherwise it returns a binding whose
 * fields are all non-null.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the dialog_confirm_logout layout, resolved once by bind.
 */
public final class DialogConfirmLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptCompl;

  @NonNull
  public final Button cancelCompl;

  private DialogConfirmLogoutBinding(@NonNull LinearLayout rootView, @NonNull Button acceptCompl, @NonNull Button cancelCompl) {
    this.rootView = rootView;
    this.acceptCompl = acceptCompl;
    this.cancelCompl = cancelCompl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmLogoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so it happens only when attachToParent is true, and parent
    // must then be non-null.
    android.view.View root = inflater.inflate(R.layout.dialog_confirm_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmLogoutBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Every break exits with id set to the id whose lookup just returned null.
    missingId: {
      id = R.id.acceptCompl;
      Button acceptCompl = (Button) ViewBindings.findChildViewById(rootView, id);
      if (acceptCompl == null) {
        break missingId;
      }

      id = R.id.cancelCompl;
      // The explicit cast throws ClassCastException if this id names a view that is not a Button.
      Button cancelCompl = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelCompl == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new DialogConfirmLogoutBinding((LinearLayout) rootView, acceptCompl, cancelCompl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
