/*
 * Binds the fragment_notification_info layout, rooted at a ScrollView, to nine child views: back
 * and share images, a header, an image card and image, and title, text, date and view-count texts.
 * inflate passes the root to bind. bind looks up each id in a fixed order and casts it to the
 * field's type. The first missing id ends the lookup with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * An ImageView found under the back id; a different view class there fails the cast in bind.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Bound from header_layout; in this layout it must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout headerLayout;

  /**
   * Bound from the imageCV id.
   */
  @NonNull
  public final CardView imageCard;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Bound from the notificationViewCount id.
   */
  @NonNull
  public final TextView viewCountText;

  /**
   * Bound from the share_btn id.
   */
  @NonNull
  public final ImageView shareButton;

  private NotificationInfoBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout headerLayout, @NonNull CardView imageCard,
      @NonNull TextView notificationDate, @NonNull ImageView notificationImage,
      @NonNull TextView notificationText, @NonNull TextView notificationTitle,
      @NonNull TextView viewCountText, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.imageCard = imageCard;
    this.notificationDate = notificationDate;
    this.notificationImage = notificationImage;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
    this.viewCountText = viewCountText;
    this.shareButton = shareButton;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true needs a non-null parent,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_notification_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Lookups follow field order. For example, if back, header_layout and imageCV are all found
    // but notificationDate is not, id holds R.id.notificationDate at the break and the exception
    // names it.
    missingId: {
      id = R.id.back;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      FrameLayout headerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageCV;
      CardView imageCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.notificationDate;
      TextView notificationDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notificationImage;
      ImageView notificationImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextView notificationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.notificationViewCount;
      TextView viewCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewCountText == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException after every
      // child was found.
      return new NotificationInfoBinding((ScrollView) rootView, backButton, headerLayout, imageCard,
          notificationDate, notificationImage, notificationText, notificationTitle, viewCountText,
          shareButton);
    }
    // id still holds the identifier that failed, so the error names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
