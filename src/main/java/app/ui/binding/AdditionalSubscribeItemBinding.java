/*
 * Wraps one item view made of a title, a description, an image and a price row with current and
 * old price texts. inflate builds the item from its layout and hands the root to bind. bind looks
 * up the six children by id and either returns a binding holding them all or throws with the name
 * of the first one missing. The final fields then give the caller direct access without further
 * lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdditionalSubscribeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the ConstraintLayout that bind casts from the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final TextView priceOldTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView title;

  private AdditionalSubscribeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descTv, @NonNull ImageView image, @NonNull LinearLayout priceLl,
      @NonNull TextView priceOldTv, @NonNull TextView priceTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.image = image;
    this.priceLl = priceLl;
    this.priceOldTv = priceOldTv;
    this.priceTv = priceTv;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToParent false gives the root LayoutParams suited to that parent
   * while leaving it detached.
   */
  @NonNull
  public static AdditionalSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root. With true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_additional_subscribes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalSubscribeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // The search order is desc_tv, image, price_ll, price_old_tv, price_tv, title. If several are
    // absent, the error names whichever comes first in that order, for example price_ll when both
    // price_ll and title are missing.
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price_ll;
      LinearLayout priceLl = ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.price_old_tv;
      TextView priceOldTv = ViewBindings.findChildViewById(rootView, id);
      if (priceOldTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached with all six children found. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new AdditionalSubscribeItemBinding((ConstraintLayout) rootView, descTv, image, priceLl,
          priceOldTv, priceTv, title);
    }
    // The saved id belongs to the lookup that just failed, because every break follows right after
    // its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
