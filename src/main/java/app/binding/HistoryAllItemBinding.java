/*
 * Wraps the FrameLayout root of home_history_all_item with no child views, and offers only the
 * three-argument inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import uz.i_tv.player_tv.R;

/** Views of the home_history_all_item layout (the root only). */
public final class HistoryAllItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HistoryAllItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_history_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryAllItemBinding bind(@NonNull View rootView) {
    // bind does no view lookups, so it never throws for a missing id; a root that is not a
    // FrameLayout fails at this cast with a ClassCastException.
    return new HistoryAllItemBinding((FrameLayout) rootView);
  }
}
