/*
 * Holds the views of one purchased_file_item row: a LinearLayout root plus the quality and expiry
 * text views. Both inflate overloads end in bind. bind looks up each required child by id and
 * either builds the binding or throws with the id of the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the purchased_file_item layout. */
public final class PurchasedFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final TextView expiresText;

  private PurchasedFileItemBinding(@NonNull LinearLayout rootView, @NonNull TextView qualityText, @NonNull TextView expiresText) {
    this.rootView = rootView;
    this.qualityText = qualityText;
    this.expiresText = expiresText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so the parent only supplies layout params. The
    // addView below attaches the view when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.purchased_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedFileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the view that was
      // absent. For example, if qualityText is found but expiresText is not, the message names the
      // expiresText resource.
      id = R.id.qualityText;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.expiresText;
      TextView expiresText = ViewBindings.findChildViewById(rootView, id);
      if (expiresText == null) {
        break missingId;
      }

      return new PurchasedFileItemBinding((LinearLayout) rootView, qualityText, expiresText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
