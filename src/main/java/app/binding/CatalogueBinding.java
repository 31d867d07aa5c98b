/*
 * View binding for the home_catalogue_item layout: a FrameLayout root with five required children,
 * which are a container frame, a plain focusedView, a label, an icon and a background image. bind
 * finds them in that order and stops at the first absent one, throwing with its resource name;
 * otherwise the private constructor stores all five and the root. inflate inflates the layout,
 * adds it to parent when asked, and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the home_catalogue_item layout. */
public final class CatalogueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View focusedView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView bgImg;

  private CatalogueBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull View focusedView, @NonNull TextView label, @NonNull ImageView icon, @NonNull ImageView bgImg) {
    this.rootView = rootView;
    this.container = container;
    this.focusedView = focusedView;
    this.label = label;
    this.icon = icon;
    this.bgImg = bgImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_catalogue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogueBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, which lets the throw below report the right view.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.focusedView;
      View focusedView = ViewBindings.findChildViewById(rootView, id);
      if (focusedView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for any other root type.
      return new CatalogueBinding((FrameLayout) rootView, container, focusedView, label, icon, bgImg);
    }
    // E.g. a layout with container and focusedView but no label fails here with a message ending
    // in id/label; icon and bgImg are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
