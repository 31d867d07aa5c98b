/*
 * Holds the views of a layout whose ConstraintLayout root contains a RecyclerView, a TextView and
 * an ImageView, all found once by bind from an already inflated view. bind looks them up in a
 * fixed order and returns only when all three exist; the first absent one ends the search and is
 * named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView moreHistoryImage;

  private HistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView historyRecyclerView, @NonNull TextView historyTitle,
      @NonNull ImageView moreHistoryImage) {
    this.rootView = rootView;
    this.historyRecyclerView = historyRecyclerView;
    this.historyTitle = historyTitle;
    this.moreHistoryImage = moreHistoryImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.historyRV;
      RecyclerView historyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.moreHistory;
      ImageView moreHistoryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreHistoryImage == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new HistoryBinding((ConstraintLayout) rootView, historyRecyclerView, historyTitle,
          moreHistoryImage);
    }
    // getResourceName gives the full name, such as package:id/historyTitle; if historyTitle and
    // moreHistory are both absent, only historyTitle is named, because the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
