/*
 * View binding for the home_banner2_item layout: a FrameLayout root holding one required
 * ImageView, image. Both inflate overloads end in bind, which looks image up under the root and,
 * when it is absent, throws with its resource name, so a built binding never has a null image.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the home_banner2_item layout. */
public final class Banner2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  private Banner2Binding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Banner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Banner2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater make LayoutParams for that parent; the
    // check below decides whether to attach.
    View root = inflater.inflate(R.layout.home_banner2_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Banner2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new Banner2Binding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
