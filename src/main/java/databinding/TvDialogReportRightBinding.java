/*
 * Binds the tv_dialog_report_right layout of the media_player_tv module, a LinearLayout with one
 * RecyclerView, to typed fields. It mirrors the tv_dialog_report binding and looks up the same
 * rv_reports ID. Each search runs only under its own root, so the shared ID name causes no clash
 * between the two.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.media_player_tv.R;

/**
 * Binding for layout tv_dialog_report_right, in the shape of the generated ones.
 */
public final class TvDialogReportRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvReports;

  private TvDialogReportRightBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvReports) {
    this.rootView = rootView;
    this.rvReports = rvReports;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvDialogReportRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogReportRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching happens by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tv_dialog_report_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogReportRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Sets id before the lookup, so the error path below reports rv_reports by name.
      id = R.id.rv_reports;
      RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
      if (rvReports == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new TvDialogReportRightBinding((LinearLayout) rootView, rvReports);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
