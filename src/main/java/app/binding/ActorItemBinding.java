/*
 * View binding for the actor_item row. inflate creates the layout, adds it to a parent if asked,
 * and passes it to bind, which finds the image and name views or throws, naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/**
 * Views of the actor_item layout, resolved once by bind.
 */
public final class ActorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private ActorItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActorItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the view LayoutParams for that parent
    // without adding it; the view is added below only when asked.
    View root = inflater.inflate(R.layout.actor_item, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ActorItemBinding((LinearLayout) rootView, image, name);
    }
    // E.g. a row without name yields a message ending in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
