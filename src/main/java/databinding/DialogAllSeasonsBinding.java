/*
 * Wraps the dialog_all_seasons tree and its seasonsList, a Leanback VerticalGridView. inflate
 * builds the tree and passes it to bind; bind finds the grid or throws NullPointerException naming
 * its id, so the field is never null after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the dialog_all_seasons layout. */
public final class DialogAllSeasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalGridView seasonsList;

  private DialogAllSeasonsBinding(@NonNull LinearLayout rootView, @NonNull VerticalGridView seasonsList) {
    this.rootView = rootView;
    this.seasonsList = seasonsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllSeasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView step, which runs only when attachToParent is true and then
    // needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_all_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllSeasonsBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labelled block just routes a null result to the shared throw
    // below.
    missingId: {
      id = R.id.seasonsList;
      // The generic return is inferred as VerticalGridView, so a view of another class under this
      // id throws ClassCastException here.
      VerticalGridView seasonsList = ViewBindings.findChildViewById(rootView, id);
      if (seasonsList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogAllSeasonsBinding((LinearLayout) rootView, seasonsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
