/*
 * Binds the dialog_enter_sum layout: a title TextView, the EditText amountInput and a cancel
 * Button under a LinearLayout root. inflate creates the tree and passes it to bind. bind resolves
 * each view by ID once, or throws naming the first ID it cannot find.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the dialog_enter_sum layout, resolved once by bind.
 */
public final class DialogEnterSumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  /**
   * Typed as EditText, so the layout's amountInput must be an EditText or a subclass for the cast
   * in bind to succeed.
   */
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final Button cancelButton;

  private DialogEnterSumBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull EditText amountInput, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.amountInput = amountInput;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterSumBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.dialog_enter_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterSumBinding bind(@NonNull android.view.View rootView) {
    int id;
    // A labeled block replaces nested ifs. Each null check leaves with break and keeps the last
    // assigned id for the error message.
    missingId: {
      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.amountInput;
      EditText amountInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only when all three views were found. rootView must be a LinearLayout for this
      // cast.
      return new DialogEnterSumBinding((LinearLayout) rootView, titleView, amountInput, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
