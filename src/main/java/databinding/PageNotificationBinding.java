/*
 * Wraps a page_notification tree with a LinearLayout root. inflate creates the tree from the
 * layout resource and passes it to bind, which can also be used on a root that already exists.
 * bind looks up the two text views and the leanback grid in order. It returns a binding holding
 * all three, or it throws naming the first absent id.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.leanback.widget.VerticalGridView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/**
 * Views of the page_notification layout: the title, the read-all action and the notification grid.
 */
public final class PageNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A leanback VerticalGridView, a RecyclerView subclass, so callers set its adapter through the
   * usual RecyclerView API.
   */
  @NonNull
  public final VerticalGridView notificationsRv;

  private PageNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull VerticalGridView notificationsRv) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.notificationsRv = notificationsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageNotificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so a supplied parent only shapes its layout params. It is
    // added to parent only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.page_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so the statement after the block always sees the id whose
    // view was null.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.notificationsRv;
      VerticalGridView notificationsRv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRv == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. A root that is not a LinearLayout fails this
      // cast.
      return new PageNotificationBinding((LinearLayout) rootView, titleText, subtitleText, notificationsRv);
    }
    // For instance, if subtitleText is missing, the message ends with ":id/subtitleText" after the
    // package name, and notificationsRv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
