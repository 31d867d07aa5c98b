/*
 * Wraps a header view tree rooted in a ConstraintLayout and exposes its logo image, notification
 * icon, notification count label and settings icon as final fields. The caller passes an already
 * inflated root to bind. bind looks up each child by id and builds the holder only when all four
 * are present; otherwise it throws and names the first absent id. getRoot returns the same root
 * that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationCountText;

  @NonNull
  public final ImageView settingsIcon;

  private HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
      @NonNull ImageView notificationIcon, @NonNull TextView notificationCountText,
      @NonNull ImageView settingsIcon) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.notificationIcon = notificationIcon;
    this.notificationCountText = notificationCountText;
    this.settingsIcon = settingsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order, so when several views are absent only the first is reported. The
   * variable's declared type fixes the cast, so a view of the wrong class throws
   * ClassCastException.
   */
  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    // A break leaves this block with id still holding the failed lookup; only full success reaches
    // the return inside.
    missingId: {
      id = R.id.logoIV;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationCount;
      TextView notificationCountText = ViewBindings.findChildViewById(rootView, id);
      if (notificationCountText == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // ConstraintLayout fails here.
      return new HeaderBinding((ConstraintLayout) rootView, logoImage, notificationIcon,
          notificationCountText, settingsIcon);
    }
    // For example, if only the notification icon is absent, id is R.id.notification and the
    // message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
