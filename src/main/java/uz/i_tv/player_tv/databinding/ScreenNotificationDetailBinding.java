/*
 * Holds the ImageView and four TextViews of the screen_notification_detail layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and hand the root to bind. bind resolves
 * the five views by id in the order image, title, text, viewCounts, createdAt, then either builds
 * the binding or throws naming the first missing id.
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
 * Views of the screen_notification_detail layout, resolved once by bind.
 */
public final class ScreenNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView viewCounts;

  @NonNull
  public final TextView createdAt;

  private ScreenNotificationDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView text, @NonNull TextView viewCounts, @NonNull TextView createdAt) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.text = text;
    this.viewCounts = viewCounts;
    this.createdAt = createdAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is unannotated, but addView dereferences it when attachToParent is true, so it must be
   * non-null in that case.
   */
  @NonNull
  public static ScreenNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; passing true would return parent,
    // which bind would then treat as the root.
    android.view.View root = inflater.inflate(R.layout.screen_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenNotificationDetailBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The explicit casts make a view of the wrong type fail with ClassCastException instead of
      // reaching the missing-id path.
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.viewCounts;
      TextView viewCounts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewCounts == null) {
        break missingId;
      }

      id = R.id.createdAt;
      TextView createdAt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views.
      return new ScreenNotificationDetailBinding((LinearLayout) rootView, image, title, text, viewCounts, createdAt);
    }
    // getResourceName gives the readable resource name for id, so the exception names the view
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
