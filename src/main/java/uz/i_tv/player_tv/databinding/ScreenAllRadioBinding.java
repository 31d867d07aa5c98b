/*
 * Exposes the one VerticalGridView of the screen_all_radio layout, under a FrameLayout root, as a
 * final field. Inflation always goes through bind, which finds the grid by id and throws a
 * NullPointerException carrying its resource name if it is not there.
 */
package uz.i_tv.player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the screen_all_radio layout. */
public final class ScreenAllRadioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VerticalGridView radiosGrid;

  private ScreenAllRadioBinding(@NonNull FrameLayout rootView, @NonNull VerticalGridView radiosGrid) {
    this.rootView = rootView;
    this.radiosGrid = radiosGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAllRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAllRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root rather than parent. The
    // manual addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_all_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAllRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radiosGrid;
      VerticalGridView radiosGrid = ViewBindings.findChildViewById(rootView, id);
      if (radiosGrid == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if bind gets a tree with another
      // root type.
      return new ScreenAllRadioBinding((FrameLayout) rootView, radiosGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
