/*
 * Binds the item_actor layout, a ConstraintLayout holding two TextViews and a ShapeableImageView.
 * inflate creates the view and passes it to bind, which finds the three children by id, then
 * either builds the binding or throws naming the id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import uz.i_tv.player.R;

public final class ActorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actorType;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  private ActorItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actorType,
      @NonNull ShapeableImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.actorType = actorType;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is added to parent below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actorType;
      TextView actorType = ViewBindings.findChildViewById(rootView, id);
      if (actorType == null) {
        break missingId;
      }

      id = R.id.image;
      // The generic lookup casts the result to ShapeableImageView, so a plain ImageView with this
      // id throws ClassCastException instead of being returned.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children were found.
      return new ActorItemBinding((ConstraintLayout) rootView, actorType, image, name);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
