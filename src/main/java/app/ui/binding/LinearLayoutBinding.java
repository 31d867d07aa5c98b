/*
 * Wraps a LinearLayout root that has no child views to look up, so bind only checks the argument
 * and casts it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LinearLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup runs first to catch a null root. A null argument
    // gets the message "rootView" instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LinearLayoutBinding((LinearLayout) rootView);
  }
}
