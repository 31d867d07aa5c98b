/*
 * Gives typed, non-null references to the views of a screen whose root is a SwipeRefreshLayout, so
 * callers resolve them once instead of by repeated id lookups. bind looks up each required child
 * id in a fixed order. It leaves the lookup block at the first absent id and throws a
 * NullPointerException naming it; otherwise it passes every view to the private constructor.
 * getRoot later returns the same view bind was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final MediaRouteButton castButton;

    @NonNull
    public final RecyclerView mainRv;

    @NonNull
    public final ImageView notification;

    @NonNull
    public final TextView notificationCount;

    /**
     * Not looked up by id: bind stores the root view itself here, so this field and getRoot()
     * refer to the same object.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View toolbarBackground;

    /**
     * Private, so bind is the only way to get an instance, and every field has passed its null
     * check first.
     */
    private MainScreenBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull MediaRouteButton castButton,
            @NonNull RecyclerView mainRv,
            @NonNull ImageView notification,
            @NonNull TextView notificationCount,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Toolbar toolbar,
            @NonNull View toolbarBackground
    ) {
        this.rootView = rootView;
        this.castButton = castButton;
        this.mainRv = mainRv;
        this.notification = notification;
        this.notificationCount = notificationCount;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.toolbarBackground = toolbarBackground;
    }

  @NonNull
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static MainScreenBinding bind(@NonNull View view) {

        // Set before each lookup; a break keeps the failing id here for the error message after
        // the block.
        int id;
        missingId:
        {
            id = R.id.castButton;
            MediaRouteButton castButton = ViewBindings.findChildViewById(view, id);
            if (castButton == null) {
                break missingId;
            }

            id = R.id.mainRv;
            RecyclerView mainRv = ViewBindings.findChildViewById(view, id);
            if (mainRv == null) {
                break missingId;
            }

            id = R.id.notification;
            ImageView notification = ViewBindings.findChildViewById(view, id);
            if (notification == null) {
                break missingId;
            }

            id = R.id.notificationCount;
            TextView notificationCount = ViewBindings.findChildViewById(view, id);
            if (notificationCount == null) {
                break missingId;
            }

            // This cast runs before the toolbar lookups, so a root of another type fails with
            // ClassCastException even if later ids are missing.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarBackground;
            View toolbarBackground = ViewBindings.findChildViewById(view, id);
            if (toolbarBackground == null) {
                break missingId;
            }

            return new MainScreenBinding((SwipeRefreshLayout) view, castButton, mainRv, notification,
                    notificationCount, refreshLayout, toolbar, toolbarBackground);
        }
        // Example: if castButton and mainRv are found but notification is absent, id is left at
        // R.id.notification, and the message ends in that view's full resource name in
        // package:id/entry form.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
