/*
 * Wraps the item_trailer layout, a ConstraintLayout root with a duration text, a
 * ShapeableImageView and an AppCompatImageView play icon. inflate builds the tree, and bind
 * resolves duration, image and play in that order. bind returns the binding only when all three
 * are present and otherwise throws with the first missing ID.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import uz.i_tv.player.R;

public final class ItemTrailerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView play;

  private ItemTrailerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView duration,
      @NonNull ShapeableImageView image, @NonNull AppCompatImageView play) {
    this.rootView = rootView;
    this.duration = duration;
    this.image = image;
    this.play = play;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, which is attached below instead.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      // The view under this ID must be a ShapeableImageView or a subclass. A plain ImageView
      // passes the null check but fails the cast.
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      return new ItemTrailerBinding((ConstraintLayout) rootView, duration, image, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
