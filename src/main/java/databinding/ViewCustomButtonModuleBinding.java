/*
 * Binds the view_custom_button_module layout, a FrameLayout holding a CardView, a titleView text
 * and an iconView image, to typed fields. The two inflate overloads build the tree and pass it to
 * bind. bind resolves the three children in that order and either returns a binding with all of
 * them or throws naming the first absent ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the view_custom_button_module layout. */
public final class ViewCustomButtonModuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  /**
   * Private: only bind builds instances, after all three lookups have succeeded.
   */
  private ViewCustomButtonModuleBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView, @NonNull TextView titleView, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomButtonModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomButtonModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. With attachToParent set to true, a null parent fails
    // at addView below.
    View root = inflater.inflate(R.layout.view_custom_button_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomButtonModuleBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the layout has cardView and titleView but no iconView, the first two lookups
    // pass and the third breaks. The message then names iconView.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewCustomButtonModuleBinding((FrameLayout) rootView, cardView, titleView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
