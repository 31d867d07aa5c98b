/*
 * Binds a layout whose ConstraintLayout root holds one RecyclerView under the id storiesRV. bind
 * takes an already inflated view, finds that child, and either wraps it or throws naming the
 * missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class StoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView storiesRv;

  private StoriesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView storiesRv) {
    this.rootView = rootView;
    this.storiesRv = storiesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id storiesRV fills the field storiesRv; only the id matters to the lookup.
      id = R.id.storiesRV;
      RecyclerView storiesRv = ViewBindings.findChildViewById(rootView, id);
      if (storiesRv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the lookup, so a root of another class fails here
      // with ClassCastException.
      return new StoriesBinding((ConstraintLayout) rootView, storiesRv);
    }
    // The message carries the resource name of storiesRV when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
