/*
 * Holds typed references to the views of a card item layout, found once under a supplied root and
 * kept in final fields. Callers pass an already inflated ConstraintLayout to bind. bind looks up
 * each child by id in a fixed order, then either returns a binding with every field set or throws
 * naming the first absent id. Nothing changes after construction, and getRoot hands back the same
 * root that bind received.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import per.goweii.roundedshadowlayout.RoundedShadowLayout;

import uz.i_tv.player_tv.ResourceIds;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView cardCaption;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final RoundedShadowLayout imageShadow;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final RoundedShadowLayout cardShadow;

  @NonNull
  public final View focusView;

  /**
   * Only bind calls this private constructor, so every field is assigned from a lookup that
   * already passed its null check, which is what keeps the NonNull annotations true.
   */
  private CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardLabel,
      @NonNull CardView cardContainer, @NonNull TextView cardCaption, @NonNull ImageView mainImage,
      @NonNull RoundedShadowLayout imageShadow, @NonNull ImageView iconImage,
      @NonNull TextView nameText, @NonNull TextView infoText, @NonNull ImageView overlayImage,
      @NonNull RoundedShadowLayout cardShadow, @NonNull View focusView) {
    this.rootView = rootView;
    this.cardLabel = cardLabel;
    this.cardContainer = cardContainer;
    this.cardCaption = cardCaption;
    this.mainImage = mainImage;
    this.imageShadow = imageShadow;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.infoText = infoText;
    this.overlayImage = overlayImage;
    this.cardShadow = cardShadow;
    this.focusView = focusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, since the success path casts it; a root of any other type
   * gets through all lookups and then fails with ClassCastException.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id in id before searching, so a break out of this labeled block leaves
    // id holding exactly the view that was not found, and the code after the block reads it.
    missingId: {
      // Lookups run in this order and the first absent view wins: if cardLabel and cardCaption
      // were both missing, the break happens at cardLabel and only its name reaches the message.
      id = ResourceIds.cardLabel;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = ResourceIds.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = ResourceIds.cardCaption;
      TextView cardCaption = ViewBindings.findChildViewById(rootView, id);
      if (cardCaption == null) {
        break missingId;
      }

      id = ResourceIds.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = ResourceIds.imageShadow;
      RoundedShadowLayout imageShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageShadow == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ResourceIds.overlayImage;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = ResourceIds.cardShadow;
      RoundedShadowLayout cardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cardShadow == null) {
        break missingId;
      }

      id = ResourceIds.focusView;
      View focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      return new CardItemBinding((ConstraintLayout) rootView, cardLabel, cardContainer,
          cardCaption, mainImage, imageShadow, iconImage, nameText, infoText, overlayImage,
          cardShadow, focusView);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // exception text shows a readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
