/*
 * Binds a layout whose ConstraintLayout root holds one RecyclerView. bind takes an already
 * inflated view, looks up that RecyclerView by id, and either builds the binding or throws naming
 * the id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class SeriesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView seriesRv;

  private SeriesListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView seriesRv) {
    this.rootView = rootView;
    this.seriesRv = seriesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A RecyclerView found with this id is stored as is; the binding sets no adapter on it.
      id = R.id.series_rv;
      RecyclerView seriesRv = ViewBindings.findChildViewById(rootView, id);
      if (seriesRv == null) {
        break missingId;
      }

      return new SeriesListBinding((ConstraintLayout) rootView, seriesRv);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not contain the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
