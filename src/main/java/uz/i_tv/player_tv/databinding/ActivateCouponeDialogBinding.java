/*
 * Inflates the activate_coupone_dialog layout, or wraps one already inflated, and keeps its promo
 * code EditText with the root in one object. Both inflate overloads end in bind, which either
 * returns a complete binding or throws, naming the missing view.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the activate_coupone_dialog layout, resolved once by bind.
 */
public final class ActivateCouponeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPromoCodeActivation;

  private ActivateCouponeDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText edPromoCodeActivation) {
    this.rootView = rootView;
    this.edPromoCodeActivation = edPromoCodeActivation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateCouponeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateCouponeDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachToParent alone decides. If it is true, parent must be
    // non-null, since addView is called on it.
    android.view.View root = inflater.inflate(R.layout.activate_coupone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateCouponeDialogBinding bind(@NonNull android.view.View rootView) {
    int id;
    // A labeled block: a null lookup breaks out with id still holding the id that failed. The code
    // after the block turns that id into a NullPointerException naming the resource.
    missingId: {
      id = R.id.edPromoCodeActivation;
      EditText edPromoCodeActivation = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edPromoCodeActivation == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivateCouponeDialogBinding((LinearLayout) rootView, edPromoCodeActivation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
