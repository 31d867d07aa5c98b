/*
 * Gives typed access to a LinearLayout root and its seriesRv list from the
 * fragment_item_series_player layout. The inflate overloads create the tree and hand the root to
 * bind, which returns the binding or throws NullPointerException when seriesRv cannot be found.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/** Binds fragment_item_series_player; every view below is required. */
public final class FragmentItemSeriesPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView seriesRv;

  private FragmentItemSeriesPlayerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView seriesRv) {
    this.rootView = rootView;
    this.seriesRv = seriesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemSeriesPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemSeriesPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout root comes back; the parent, if any, only supplies
    // layout params, and attaching below needs it non-null.
    View root = inflater.inflate(R.layout.fragment_item_series_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemSeriesPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the id first lets the failure path report which view was absent.
      id = R.id.seriesRv;
      RecyclerView seriesRv = ViewBindings.findChildViewById(rootView, id);
      if (seriesRv == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentItemSeriesPlayerBinding((LinearLayout) rootView, seriesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
