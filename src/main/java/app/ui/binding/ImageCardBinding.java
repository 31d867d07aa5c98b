/*
 * Binds a ConstraintLayout that holds an ImageView image and a CardView imageCard, checking image
 * first and image_card second. When either is absent, no binding is made and a
 * NullPointerException names the first missing id. When both are present, the two final fields are
 * non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final CardView imageCard;

  private ImageCardBinding(ConstraintLayout rootView, ImageView image,
      CardView imageCard) {
    this.rootView = rootView;
    this.image = image;
    this.imageCard = imageCard;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no inflate method, so callers inflate the layout themselves, and the root they
   * pass must be a ConstraintLayout.
   */
  public static ImageCardBinding bind(View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      return new ImageCardBinding((ConstraintLayout) rootView, image, imageCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
