/*
 * Holds typed references to the title text and check image of one gender choice row, under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each child by ID in a fixed
 * order. It either builds the holder or throws, naming the first ID it could not find. Callers
 * then read the public fields and getRoot instead of searching the tree again.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the gender_item layout, resolved once by bind.
 */
public final class GenderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView checkImg;

  private GenderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView checkImg) {
    this.rootView = rootView;
    this.title = title;
    this.checkImg = checkImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so the parent only supplies layout parameters. Attaching
    // happens in the next step, which keeps the inflated row, rather than the parent, as the view
    // handed to bind.
    android.view.View root = inflater.inflate(R.layout.gender_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderItemBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.checkImg;
      ImageView checkImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      return new GenderItemBinding((LinearLayout) rootView, title, checkImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
