/*
 * Holds the six required child views of fragment_notifications under a LinearLayout root. A
 * binding is created only through bind, either directly or via inflate. bind resolves the children
 * by id in declaration order and constructs the binding only when each one is found. A layout
 * missing any of them therefore fails at bind time with a NullPointerException, rather than later
 * at first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/**
 * Views of fragment_notifications (the older notification bottom sheet): close button, image,
 * title, date, view count and text.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final TextView text;

  private FragmentNotificationsBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView notificationImage, @NonNull TextView title, @NonNull TextView date,
      @NonNull TextView viewCount, @NonNull TextView text) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.notificationImage = notificationImage;
    this.title = title;
    this.date = date;
    this.viewCount = viewCount;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated LinearLayout itself, which bind needs. Attaching happens
    // separately, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so the code below reports the first missing
    // view.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.notificationImage;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.viewCount;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }
      // text is checked last, so a message naming text means the other five children were all
      // found.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout; otherwise this throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentNotificationsBinding((LinearLayout) rootView, closeButton, notificationImage,
          title, date, viewCount, text);
    }
    // Reached only through a break. getResourceName maps the integer id to its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
