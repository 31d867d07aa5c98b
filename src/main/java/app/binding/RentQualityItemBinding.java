/*
 * Binds the rent_quality_item layout, a LinearLayout root holding a single quality text view.
 * inflate produces the view, and bind finds the child, returning the binding or throwing when it
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the rent_quality_item layout. */
public final class RentQualityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qualityText;

  private RentQualityItemBinding(@NonNull LinearLayout rootView, @NonNull TextView qualityText) {
    this.rootView = rootView;
    this.qualityText = qualityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentQualityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentQualityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned root as the
    // inflated item itself, not the parent. bind needs that item root for its cast.
    View root = inflater.inflate(R.layout.rent_quality_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentQualityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qualityText;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RentQualityItemBinding((LinearLayout) rootView, qualityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
