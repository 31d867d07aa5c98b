/*
 * Bundles the name text, the qualities RecyclerView and the cancel Button of the
 * dialog_choose_movie_quality layout with its LinearLayout root. inflate builds the tree and
 * delegates to bind, which checks the views in the order tvName, rvQualities, btnCancel and throws
 * on the first one missing. A caller that already has the tree can call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/**
 * Views of the dialog_choose_movie_quality layout, resolved once by bind.
 */
public final class DialogChooseMovieQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RecyclerView rvQualities;

  @NonNull
  public final Button btnCancel;

  private DialogChooseMovieQualityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull RecyclerView rvQualities, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.rvQualities = rvQualities;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMovieQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMovieQualityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_movie_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMovieQualityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.rvQualities;
      RecyclerView rvQualities = ViewBindings.findChildViewById(rootView, id);
      if (rvQualities == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views, which is what lets the
      // fields be declared @NonNull.
      return new DialogChooseMovieQualityBinding((LinearLayout) rootView, tvName, rvQualities, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
