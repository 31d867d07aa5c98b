/*
 * Holds typed references to the views of the fragment_sign_in_with_code layout, whose root is a
 * ConstraintLayout. inflate creates that layout and passes its root to bind. bind finds each child
 * id in order, casts each view, and either returns a fully populated instance or throws for the
 * first id it cannot find.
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

public final class SignInWithCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Bound from R.id.decsTV. The field and the id differ in the case of the last letter, so search
   * the layout for decsTV.
   */
  @NonNull
  public final TextView decsTv;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final TextView titleYourCode;

  @NonNull
  public final TextView yourCode;

  private SignInWithCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView decsTv, @NonNull TextView helpText, @NonNull ImageView image,
      @NonNull ImageView logoImg, @NonNull TextView titleYourCode, @NonNull TextView yourCode) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.decsTv = decsTv;
    this.helpText = helpText;
    this.image = image;
    this.logoImg = logoImg;
    this.titleYourCode = titleYourCode;
    this.yourCode = yourCode;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInWithCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root, which bind needs. A true
    // attachToParent then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_sign_in_with_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInWithCodeBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // As at every step, id is set first, so a break leaves it naming this view for the error
      // message.
      id = R.id.decsTV;
      TextView decsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (decsTv == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.title_yourCode;
      TextView titleYourCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleYourCode == null) {
        break missingId;
      }

      id = R.id.yourCode;
      TextView yourCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yourCode == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // all seven children have been found.
      return new SignInWithCodeBinding((ConstraintLayout) rootView, closeBtn, decsTv, helpText,
          image, logoImg, titleYourCode, yourCode);
    }
    // If yourCode is the only missing view, the message ends in :id/yourCode, because yourCode is
    // checked last and id then holds its value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
