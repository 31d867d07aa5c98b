/*
 * Binds an already inflated item view to its three required children and its ConstraintLayout
 * root; there is no inflate method. bind tries actorType, image and name in that order, and id
 * always holds the ID last tried. So when one lookup returns null, the thrown NullPointerException
 * names that first missing view, and the later ones are never searched.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.i_tv.player.R;

public final class ActorItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actorType;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  private ActorItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView actorType,
      @NonNull ShapeableImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.actorType = actorType;
    this.image = image;
    this.name = name;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActorItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actorType;
      TextView actorType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actorType == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException after every child was found.
      return new ActorItemBinding2((ConstraintLayout) rootView, actorType, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
