/*
 * Binds the child views of the fragment_activate_promocode layout, whose root is a
 * ConstraintLayout: an EditText, a CardView with a separate TextView, three ImageViews, a
 * ProgressBar and a title. inflate creates the layout and hands it to bind, which looks up the
 * eight children by id in a fixed order. bind either builds the binding or throws naming the first
 * id it could not find, so a binding that exists always has all eight fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class ActivatePromocodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView activatePromocodeBtn;

  @NonNull
  public final TextView activateTv;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText editPromocode;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  private ActivatePromocodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView activatePromocodeBtn, @NonNull TextView activateTv,
      @NonNull ImageView closeBtn, @NonNull EditText editPromocode, @NonNull ImageView image,
      @NonNull ImageView logoImg, @NonNull ProgressBar progressBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.activatePromocodeBtn = activatePromocodeBtn;
    this.activateTv = activateTv;
    this.closeBtn = closeBtn;
    this.editPromocode = editPromocode;
    this.image = image;
    this.logoImg = logoImg;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivatePromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false; parent is still passed so the
    // inflater can build layout params that fit it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_activate_promocode, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was attached, so the lookups behave the same in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static ActivatePromocodeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after this block, and id keeps the value of the lookup
    // that failed.
    missingId: {
      id = R.id.activate_promocodeBtn;
      CardView activatePromocodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (activatePromocodeBtn == null) {
        break missingId;
      }

      // The id activateTV fills the field activateTv; this TextView is looked up on its own, so
      // the layout must contain it in addition to the CardView above.
      id = R.id.activateTV;
      TextView activateTv = ViewBindings.findChildViewById(rootView, id);
      if (activateTv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.edit_promocode;
      EditText editPromocode = ViewBindings.findChildViewById(rootView, id);
      if (editPromocode == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      // The ProgressBar is required like every other child, so a layout variant that drops it
      // makes bind throw.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all eight children were found; a root of
      // another class fails here with ClassCastException.
      return new ActivatePromocodeBinding((ConstraintLayout) rootView, activatePromocodeBtn,
          activateTv, closeBtn, editPromocode, image, logoImg, progressBar, title);
    }
    // The message carries the resource name of the first id that was not found, in the order the
    // lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
