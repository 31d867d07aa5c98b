/*
 * Holds the catalog layout's FrameLayout root and its single RecyclerView. Unlike the
 * labeled-block bind methods in the other bindings, bind checks ids in an array loop, but the rule
 * is the same: a binding exists only if every listed view is found.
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

/**
 * Views of the fragment_catalog layout: recyclerView.
 */
public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCatalogBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    // ids and views are parallel, so views[i] holds the lookup for ids[i]. The constructor call
    // below reads views[0] as the RecyclerView, so a new id also needs its index passed there.
    int[] ids = {R.id.recyclerView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first null throws at once, with the resource name of ids[i] in the message.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Throws ClassCastException if the root is not a FrameLayout or if views[0] is not a
    // RecyclerView.
    return new FragmentCatalogBinding((FrameLayout) rootView, (RecyclerView) views[0]);
  }
}
