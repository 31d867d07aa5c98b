/*
 * Binds the fragment_notification_screen layout, rooted at a CoordinatorLayout, to a RecyclerView
 * list and a Toolbar. Two inflate overloads exist: one takes only an inflater, the other lets the
 * caller choose the parent and whether to attach. Both end in bind. bind requires both children
 * and throws, naming the first missing id, rather than returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from the notificationsRV id.
   */
  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final Toolbar toolbar;

  private NotificationScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView notificationsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.notificationsList = notificationsList;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned unattached and its layout parameters
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_notification_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Example: if notificationsRV is found but toolbar is not, id equals R.id.toolbar at the
    // break, so the exception names the toolbar.
    missingId: {
      id = R.id.notificationsRV;
      RecyclerView notificationsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root, or it throws ClassCastException.
      return new NotificationScreenBinding((CoordinatorLayout) rootView, notificationsList,
          toolbar);
    }
    // id still holds the identifier that failed, which getResourceName turns into the name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
