package uz.i_tv.player_tv.databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the dialog_select_genre layout, resolved once by bind.
 */
public final class DialogSelectGenreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView grid;

  private DialogSelectGenreBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull RecyclerView grid) {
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
  public static DialogSelectGenreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.dialog_select_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGenreBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.grid;
      RecyclerView grid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      return new DialogSelectGenreBinding((LinearLayout) rootView, titleText, grid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
