/*
 * Binds the tv_dialog_quality_right layout into a holder of its root LinearLayout and two titled
 * lists, each a text view paired with a RecyclerView. inflate builds the views and hands the root
 * to bind. bind resolves the four ids in sequence and returns the holder only when all are
 * present; otherwise it throws naming the first missing id. The lists get no adapter or layout
 * manager here.
 */
package uz.i_tv.media_player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.media_player_tv.R;

/**
 * Binding for layout tv_dialog_quality_right, in the shape of the generated ones.
 */
public final class TvDialogQualityRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qualitiesTitle;

  @NonNull
  public final RecyclerView qualities;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvOptions;

  /**
   * Takes only views that bind has already found, so every public field is non-null from the
   * start.
   */
  private TvDialogQualityRightBinding(@NonNull LinearLayout rootView, @NonNull TextView qualitiesTitle, @NonNull RecyclerView qualities, @NonNull TextView tvTitle, @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.qualitiesTitle = qualitiesTitle;
    this.qualities = qualities;
    this.tvTitle = tvTitle;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvDialogQualityRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogQualityRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate hand back the dialog root rather than parent, so bind gets the
    // right view.
    View root = inflater.inflate(R.layout.tv_dialog_quality_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogQualityRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run title, list, title, list. If qualities and rv_options are both absent, only
      // qualities is reported.
      id = R.id.qualities_title;
      TextView qualitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (qualitiesTitle == null) {
        break missingId;
      }

      id = R.id.qualities;
      RecyclerView qualities = ViewBindings.findChildViewById(rootView, id);
      if (qualities == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }
      return new TvDialogQualityRightBinding((LinearLayout) rootView, qualitiesTitle, qualities, tvTitle, rvOptions);
    }
    // Reached only through a break, so id is always the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
