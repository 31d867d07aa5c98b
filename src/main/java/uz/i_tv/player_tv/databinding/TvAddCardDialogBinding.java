/*
 * Wraps the LinearLayout root of the tv_add_card_dialog layout. The binding exposes no child
 * views, so bind only checks and casts the root, and inflate builds the tree and passes it to
 * bind.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the tv_add_card_dialog layout, resolved once by bind.
 */
public final class TvAddCardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TvAddCardDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvAddCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvAddCardDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.tv_add_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvAddCardDialogBinding bind(@NonNull android.view.View rootView) {
    // This check makes a null root fail with a NullPointerException naming rootView, instead of
    // producing a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TvAddCardDialogBinding((LinearLayout) rootView);
  }
}
