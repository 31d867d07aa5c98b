/*
 * Binds the dialog_select_genre layout: a TextView titleText and a Leanback VerticalGridView grid
 * under a LinearLayout root. inflate builds the tree, then bind finds both views once and stores
 * them in final fields.
 */
package uz.i_tv.player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the dialog_select_genre layout. */
public final class DialogSelectGenreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * A VerticalGridView from the Leanback library. bind only locates it and sets nothing on it,
   * such as an adapter.
   */
  @NonNull
  public final VerticalGridView grid;

  private DialogSelectGenreBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull VerticalGridView grid) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.grid = grid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGenreBinding bind(@NonNull View rootView) {
    int id;
    // titleText is searched first, so when both views are missing the exception names titleText.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.grid;
      VerticalGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      return new DialogSelectGenreBinding((LinearLayout) rootView, titleText, grid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
