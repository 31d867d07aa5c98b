/*
 * Binds an already inflated catalogue item view, rooted at a ConstraintLayout, to its image, label
 * and container card. Only bind is offered, so the caller inflates the layout and passes in the
 * root. The three ids are checked in order, and the first one missing ends the lookup with an
 * exception naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CatalogueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the catalogueImg id.
   */
  @NonNull
  public final ImageView catalogueImage;

  @NonNull
  public final TextView catalogueLabel;

  /**
   * Bound from the cvCatalogueContainer id.
   */
  @NonNull
  public final CardView catalogueContainer;

  private CatalogueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView catalogueImage, @NonNull TextView catalogueLabel,
      @NonNull CardView catalogueContainer) {
    this.rootView = rootView;
    this.catalogueImage = catalogueImage;
    this.catalogueLabel = catalogueLabel;
    this.catalogueContainer = catalogueContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogueItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Example: with catalogueImg present but catalogueLabel absent, the break happens while id
    // holds R.id.catalogueLabel, so that name appears in the exception.
    missingId: {
      id = R.id.catalogueImg;
      ImageView catalogueImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (catalogueImage == null) {
        break missingId;
      }

      id = R.id.catalogueLabel;
      TextView catalogueLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (catalogueLabel == null) {
        break missingId;
      }

      id = R.id.cvCatalogueContainer;
      CardView catalogueContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (catalogueContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new CatalogueItemBinding((ConstraintLayout) rootView, catalogueImage, catalogueLabel,
          catalogueContainer);
    }
    // id still holds the identifier that failed, which turns the lookup failure into a named
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
