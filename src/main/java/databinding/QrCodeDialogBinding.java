/*
 * Wraps the qr_code_dialog tree and holds its single image view. inflate creates the tree and
 * calls bind. bind either finds the image by id and returns the binding, or throws with the id's
 * resource name.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the qr_code_dialog layout, resolved once by bind.
 */
public final class QrCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrImage;

  private QrCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrImage) {
    this.rootView = rootView;
    this.qrImage = qrImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when requested. parent must therefore
    // be non-null whenever attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.qr_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeDialogBinding bind(@NonNull android.view.View rootView) {
    int id;
    // A single lookup, but it keeps the same shared-id exit as the other bindings. If qrImage is
    // absent, the throw below reports its id.
    missingId: {
      id = R.id.qrImage;
      ImageView qrImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type fails this cast.
      return new QrCodeDialogBinding((LinearLayout) rootView, qrImage);
    }
    // A missing image gives a message ending in ":id/qrImage" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
