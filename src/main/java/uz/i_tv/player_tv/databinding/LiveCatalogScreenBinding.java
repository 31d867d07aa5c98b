/*
 * Binds the live catalog screen, whose FrameLayout root holds a single leanback VerticalGridView
 * named liveRV. bind looks that grid up once and either stores it with the root or throws naming
 * liveRV. The inflate overloads only create the tree first.
 */
package uz.i_tv.player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the live_catalog_screen layout. */
public final class LiveCatalogScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VerticalGridView liveRV;

  private LiveCatalogScreenBinding(@NonNull FrameLayout rootView, @NonNull VerticalGridView liveRV) {
    this.rootView = rootView;
    this.liveRV = liveRV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCatalogScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is marked Nullable, but attachToParent true with a null parent throws a
   * NullPointerException on addView. A null parent therefore pairs only with false.
   */
  @NonNull
  public static LiveCatalogScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_catalog_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCatalogScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.liveRV;
      VerticalGridView liveRV = ViewBindings.findChildViewById(rootView, id);
      if (liveRV == null) {
        break missingId;
      }

      // The root cast means bind accepts only a FrameLayout; passing any other view raises
      // ClassCastException.
      return new LiveCatalogScreenBinding((FrameLayout) rootView, liveRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
