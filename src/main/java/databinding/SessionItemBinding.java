/*
 * Binds the session_item layout, a LinearLayout row with the deviceImg image and three texts
 * (brandText, currentBadge, signedAtText), to typed fields. bind finds the four children once, in
 * that order. The first missing child stops the search and becomes the ID reported in the thrown
 * exception, so a returned binding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the session_item layout. */
public final class SessionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView currentBadge;

  @NonNull
  public final TextView signedAtText;

  /**
   * Private: instances come only from bind, after all four lookups have succeeded.
   */
  private SessionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deviceImg, @NonNull TextView brandText, @NonNull TextView currentBadge, @NonNull TextView signedAtText) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.brandText = brandText;
    this.currentBadge = currentBadge;
    this.signedAtText = signedAtText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but never attaches here. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.session_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to one shared error path. For example, if brandText and
    // signedAtText are both absent, the break after the brandText lookup fires first and the
    // message names brandText.
    missingId: {
      id = R.id.deviceImg;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.brandText;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.currentBadge;
      TextView currentBadge = ViewBindings.findChildViewById(rootView, id);
      if (currentBadge == null) {
        break missingId;
      }

      id = R.id.signedAtText;
      TextView signedAtText = ViewBindings.findChildViewById(rootView, id);
      if (signedAtText == null) {
        break missingId;
      }

      return new SessionItemBinding((LinearLayout) rootView, deviceImg, brandText, currentBadge, signedAtText);
    }
    // getResourceName reads the resources of the root's context to give the ID's full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
