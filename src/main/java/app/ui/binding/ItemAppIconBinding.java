/*
 * Holds the icon image and title views of R.layout.item_app_icon. An instance comes from inflate,
 * which inflates the layout unattached and optionally adds it to a parent, or from bind on an
 * existing root. bind finds both views in order and throws a NullPointerException naming the first
 * one missing, so a returned binding always has both fields set. The root must be a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAppIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView iconTitle;

  private ItemAppIconBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull TextView iconTitle) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.iconTitle = iconTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_app_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppIconBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If icon_image is found but icon_title is not, id holds R.id.icon_title at the break, and the
    // message names that resource.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.icon_title;
      TextView iconTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      return new ItemAppIconBinding((ConstraintLayout) rootView, iconImage, iconTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
