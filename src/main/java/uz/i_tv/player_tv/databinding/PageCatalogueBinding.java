/*
 * Binds the catalogue page, a FrameLayout root with a menu RadioGroup and a FrameLayout panel.
 * inflate creates the page, and bind resolves menuRG and then panel. bind returns a holder with
 * both, or throws with the name of the first one absent.
 */
package uz.i_tv.player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the page_catalogue layout. */
public final class PageCatalogueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup menuRG;

  /**
   * panel is itself a FrameLayout child, distinct from the root that getRoot returns.
   */
  @NonNull
  public final FrameLayout panel;

  private PageCatalogueBinding(@NonNull FrameLayout rootView, @NonNull RadioGroup menuRG, @NonNull FrameLayout panel) {
    this.rootView = rootView;
    this.menuRG = menuRG;
    this.panel = panel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCatalogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCatalogueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menuRG;
      // The lookup searches the children under rootView, not the root itself, so an ID placed on
      // the root FrameLayout would not satisfy it.
      RadioGroup menuRG = ViewBindings.findChildViewById(rootView, id);
      if (menuRG == null) {
        break missingId;
      }

      id = R.id.panel;
      FrameLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      return new PageCatalogueBinding((FrameLayout) rootView, menuRG, panel);
    }
    // When menuRG is missing, the block is left with id equal to R.id.menuRG. panel is never
    // looked up in that case, and only menuRG is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
