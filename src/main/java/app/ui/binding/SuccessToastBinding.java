/*
 * Binds the views of a toast layout whose root is a CardView. An image, a text view and a sizing
 * view are found by id, and the root itself is exposed as cardView. inflate builds the layout from
 * success_toast and passes it to bind. bind throws an exception naming the first required id that
 * is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class SuccessToastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Always the same object as rootView; bind takes it from the root instead of looking it up by
   * id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final View widthView;

  /**
   * The parameter order differs from the field order: cardView comes fourth, after text, and bind
   * passes the arguments in that order.
   */
  private SuccessToastBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull TextView text, @NonNull CardView cardView, @NonNull View widthView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.text = text;
    this.widthView = widthView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.success_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, since findChildViewById looks only below
      // rootView. A root that is not a CardView throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      // Comes after the cast, so a root of the wrong type fails before the width lookup is tried.
      id = R.id.width;
      View widthView = ViewBindings.findChildViewById(rootView, id);
      if (widthView == null) {
        break missingId;
      }

      return new SuccessToastBinding((CardView) rootView, image, text, cardView, widthView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
