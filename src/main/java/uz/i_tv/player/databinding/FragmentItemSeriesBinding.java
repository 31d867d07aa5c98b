/*
 * Binds the fragment_item_series layout: a FrameLayout root holding one RecyclerView, seriesRv.
 * Both inflate paths end in bind, which returns the binding once seriesRv is found and otherwise
 * throws.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class FragmentItemSeriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView seriesRv;

  private FragmentItemSeriesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView seriesRv) {
    this.rootView = rootView;
    this.seriesRv = seriesRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here makes inflate return the layout root; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemSeriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seriesRv;
      // The found view is cast to RecyclerView, so a different class under seriesRv throws
      // ClassCastException.
      RecyclerView seriesRv = ViewBindings.findChildViewById(rootView, id);
      if (seriesRv == null) {
        break missingId;
      }

      return new FragmentItemSeriesBinding((FrameLayout) rootView, seriesRv);
    }
    // Reached only by the break above; turns the stored id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
