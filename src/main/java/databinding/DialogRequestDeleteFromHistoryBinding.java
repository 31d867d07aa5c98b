/*
 * Wraps the dialog_request_delete_from_history tree: a subtitle text and two AppCompatButtons.
 * inflate builds the tree and hands it to bind, which resolves subtitleText, firstButton and
 * secondButton in that order, then either returns a binding with all three set or throws
 * NullPointerException naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the dialog_request_delete_from_history layout. */
public final class DialogRequestDeleteFromHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  private DialogRequestDeleteFromHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleText, @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestDeleteFromHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestDeleteFromHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here; addView does when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_request_delete_from_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestDeleteFromHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the throw after the block can name whichever lookup
    // failed.
    missingId: {
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // If subtitleText was missing, this lookup is skipped; for example, a layout lacking both
      // subtitleText and firstButton reports only subtitleText.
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

      // The root must be a LinearLayout or this cast throws.
      return new DialogRequestDeleteFromHistoryBinding((LinearLayout) rootView, subtitleText, firstButton, secondButton);
    }
    // getResourceName gives the package:type/entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
