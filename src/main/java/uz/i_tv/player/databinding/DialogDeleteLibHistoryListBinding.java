/*
 * Gives typed access to the cancelCard and okCard views of the dialog_delete_lib_history_list
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, and bind can also be
 * called on a root inflated elsewhere. bind looks up each required card under the root and builds
 * the binding only when every lookup succeeds, so a constructed instance never holds a null view.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class DialogDeleteLibHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cancelCard;

  @NonNull
  public final CardView okCard;

  private DialogDeleteLibHistoryListBinding(@NonNull LinearLayout rootView, @NonNull CardView cancelCard, @NonNull CardView okCard) {
    this.rootView = rootView;
    this.cancelCard = cancelCard;
    this.okCard = okCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteLibHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteLibHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params and attaching
    // happens by hand below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_delete_lib_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteLibHistoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelCard;
      CardView cancelCard = ViewBindings.findChildViewById(rootView, id);
      if (cancelCard == null) {
        break missingId;
      }

      id = R.id.okCard;
      CardView okCard = ViewBindings.findChildViewById(rootView, id);
      if (okCard == null) {
        break missingId;
      }

      return new DialogDeleteLibHistoryListBinding((LinearLayout) rootView, cancelCard, okCard);
    }
    // id still holds the ID of the lookup that came back null, so the message names that view; for
    // example, it names cancelCard when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
