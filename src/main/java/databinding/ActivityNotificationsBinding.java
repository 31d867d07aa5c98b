/*
 * Binds activity_notifications to its refresh button and the VerticalGridView notificationsRv.
 * Either inflate or bind alone produces it. bind finds refreshButton and then notificationsRv, and
 * throws a NullPointerException with the missing view's resource name if either is absent.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the activity_notifications layout, resolved once by bind.
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final VerticalGridView notificationsRv;

  /**
   * Reached from bind only, once both views are known to exist.
   */
  private ActivityNotificationsBinding(@NonNull LinearLayout rootView, @NonNull Button refreshButton, @NonNull VerticalGridView notificationsRv) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.notificationsRv = notificationsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for parent. With
    // attachToParent true and parent null, addView throws.
    android.view.View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.refreshButton;
      Button refreshButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.notificationsRv;
      // VerticalGridView is a RecyclerView subclass from leanback, so the view in the layout must
      // be that class or a subclass for the cast to pass.
      VerticalGridView notificationsRv = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
      if (notificationsRv == null) {
        break missingId;
      }

      return new ActivityNotificationsBinding((LinearLayout) rootView, refreshButton, notificationsRv);
    }
    // Reached only when a lookup broke out early; id then names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
