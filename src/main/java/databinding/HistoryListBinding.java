/*
 * Binds an already inflated history_list view, a LinearLayout root with a title TextView and a
 * RecyclerView. Only bind is offered, with no inflate overloads, so callers inflate the layout
 * themselves and pass in its root.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/**
 * Views of the history_list layout (the TV home's watch-history row), resolved once by bind.
 */
public final class HistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView historyRV;

  private HistoryListBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull RecyclerView historyRV) {
    this.rootView = rootView;
    this.title = title;
    this.historyRV = historyRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Looks up title, then historyRV. A break leaves id at whichever was not found, and the throw
    // below names it.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.historyRV;
      RecyclerView historyRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyRV == null) {
        break missingId;
      }

      // The passed view must be the LinearLayout root of the layout; a different root type throws
      // ClassCastException.
      return new HistoryListBinding((LinearLayout) rootView, title, historyRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
