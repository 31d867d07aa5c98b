/*
 * Binds item_actor_grid, a LinearLayout root with a ShapeableImageView and a name TextView.
 * inflate hands the inflated root to bind. bind finds both children by id and either builds the
 * binding or throws naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import uz.i_tv.player.R;

/**
 * Instances come only from bind, so image and name are non-null once one exists.
 */
public final class ItemActorGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  private ItemActorGridBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView image, @NonNull TextView name) {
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
  public static ItemActorGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root for bind, and parent only supplies layout params. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_actor_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The view with id image must be a ShapeableImageView; a plain ImageView there would make
      // this assignment throw ClassCastException.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast needs a LinearLayout root.
      return new ItemActorGridBinding((LinearLayout) rootView, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
