/*
 * Gives typed access to the views of a notification row with a RelativeLayout root. With no
 * inflate method, bind is the only way in, and it needs a view already inflated from a matching
 * layout. bind finds four text views and two images, then constructs the holder only when every
 * one exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.aboutNotification, one of the four TextViews in the row.
   */
  @NonNull
  public final TextView aboutNotification;

  /**
   * Filled from R.id.isReadCircle as an ImageView, separate from the notificationImg image.
   */
  @NonNull
  public final ImageView isReadCircle;

  /**
   * Filled from R.id.notificationCreatedAt, and the description and title come from
   * R.id.notificationDescTV and R.id.notificationTitleTV.
   */
  @NonNull
  public final TextView notificationCreatedAt;

  @NonNull
  public final TextView notificationDescTV;

  @NonNull
  public final ImageView notificationImg;

  @NonNull
  public final TextView notificationTitleTV;

  private NotificationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutNotification, @NonNull ImageView isReadCircle,
      @NonNull TextView notificationCreatedAt, @NonNull TextView notificationDescTV,
      @NonNull ImageView notificationImg, @NonNull TextView notificationTitleTV) {
    this.rootView = rootView;
    this.aboutNotification = aboutNotification;
    this.isReadCircle = isReadCircle;
    this.notificationCreatedAt = notificationCreatedAt;
    this.notificationDescTV = notificationDescTV;
    this.notificationImg = notificationImg;
    this.notificationTitleTV = notificationTitleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is aboutNotification, isReadCircle, notificationCreatedAt, notificationDescTV,
    // notificationImg, notificationTitleTV. The break at the first null skips the rest.
    missingId: {
      id = R.id.aboutNotification;
      TextView aboutNotification = ViewBindings.findChildViewById(rootView, id);
      if (aboutNotification == null) {
        break missingId;
      }

      id = R.id.isReadCircle;
      ImageView isReadCircle = ViewBindings.findChildViewById(rootView, id);
      if (isReadCircle == null) {
        break missingId;
      }

      id = R.id.notificationCreatedAt;
      TextView notificationCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (notificationCreatedAt == null) {
        break missingId;
      }

      id = R.id.notificationDescTV;
      TextView notificationDescTV = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescTV == null) {
        break missingId;
      }

      id = R.id.notificationImg;
      ImageView notificationImg = ViewBindings.findChildViewById(rootView, id);
      if (notificationImg == null) {
        break missingId;
      }

      id = R.id.notificationTitleTV;
      TextView notificationTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleTV == null) {
        break missingId;
      }

      // The cast needs the passed root to be a RelativeLayout, or it throws a ClassCastException.
      return new NotificationItemBinding((RelativeLayout) rootView, aboutNotification,
          isReadCircle, notificationCreatedAt, notificationDescTV, notificationImg,
          notificationTitleTV);
    }
    // For example, if only notificationImg is absent, four lookups pass, id becomes
    // R.id.notificationImg, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
