/*
 * Binds fragment_sign_in_with_qr_code, a LinearLayout root holding a code TextView, a QR ImageView
 * and an expiry TextView. inflate hands the inflated root to bind. bind finds the three children
 * by id and builds the binding, or throws a NullPointerException naming the first missing id.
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

/** Views of the fragment_sign_in_with_qr_code layout. */
public final class FragmentSignInWithQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvExpires;

  private FragmentSignInWithQrBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCode, @NonNull ImageView ivQr, @NonNull TextView tvExpires) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.ivQr = ivQr;
    this.tvExpires = tvExpires;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInWithQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInWithQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_sign_in_with_qr_code, not a name matching this class.
    // Inflating with attach false returns that layout's root for bind, and a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in_with_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInWithQrBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tvCode, ivQr, tvExpires. If ivQr is missing, tvExpires is never checked and the
    // message names ivQr.
    missingId: {
      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tvExpires;
      TextView tvExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvExpires == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here.
      return new FragmentSignInWithQrBinding((LinearLayout) rootView, tvCode, ivQr, tvExpires);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
