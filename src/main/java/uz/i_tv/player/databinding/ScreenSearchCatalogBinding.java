package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/**
 * Typed references to the views of screen_search_catalog.
 */
public final class ScreenSearchCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputSearchTv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout catalogueBox;

  @NonNull
  public final RecyclerView storiesRecycler;

  @NonNull
  public final RecyclerView catalogueRecycler;

  private ScreenSearchCatalogBinding(@NonNull LinearLayout rootView, @NonNull TextView inputSearchTv, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout catalogueBox, @NonNull RecyclerView storiesRecycler, @NonNull RecyclerView catalogueRecycler) {
    this.rootView = rootView;
    this.inputSearchTv = inputSearchTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.catalogueBox = catalogueBox;
    this.storiesRecycler = storiesRecycler;
    this.catalogueRecycler = catalogueRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSearchCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSearchCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_search_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSearchCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputSearchTv;
      TextView inputSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (inputSearchTv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.catalogueBox;
      LinearLayout catalogueBox = ViewBindings.findChildViewById(rootView, id);
      if (catalogueBox == null) {
        break missingId;
      }

      id = R.id.storiesRecycler;
      RecyclerView storiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storiesRecycler == null) {
        break missingId;
      }

      id = R.id.catalogueRecycler;
      RecyclerView catalogueRecycler = ViewBindings.findChildViewById(rootView, id);
      if (catalogueRecycler == null) {
        break missingId;
      }

      return new ScreenSearchCatalogBinding((LinearLayout) rootView, inputSearchTv, swipeRefreshLayout, catalogueBox, storiesRecycler, catalogueRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
