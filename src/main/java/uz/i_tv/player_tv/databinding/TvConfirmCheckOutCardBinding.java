/*
 * Binds the single text field of the tv_confirm_check_out_card layout, exposed as searchEdit,
 * under a LinearLayout root. inflate creates the tree, and bind resolves the field once, throwing
 * with its resource name when the layout lacks it.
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
 * Views of the tv_confirm_check_out_card layout, resolved once by bind.
 */
public final class TvConfirmCheckOutCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  private TvConfirmCheckOutCardBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvConfirmCheckOutCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvConfirmCheckOutCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.tv_confirm_check_out_card, parent, false);
    // With attachToParent true the parent must be non-null, since the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvConfirmCheckOutCardBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.searchEdit;
      EditText searchEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new TvConfirmCheckOutCardBinding((LinearLayout) rootView, searchEdit);
    }
    // This line is reached only by the break above, so id here is always searchEdit's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
