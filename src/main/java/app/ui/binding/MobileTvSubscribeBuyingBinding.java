/*
 * Wraps the mobile_tv_subscribe_buying_fragment layout, a NestedScrollView root containing one
 * RecyclerView of subscriptions. inflate creates the tree, and bind locates subscribesRV beneath
 * the root. With a single required child, the check is a plain if rather than a labelled block.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;

public final class MobileTvSubscribeBuyingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView subscribesList;

  private MobileTvSubscribeBuyingBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView subscribesList) {
    this.rootView = rootView;
    this.subscribesList = subscribesList;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileTvSubscribeBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mobile_tv_subscribe_buying_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileTvSubscribeBuyingBinding bind(@NonNull View rootView) {
    RecyclerView subscribesList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.subscribesRV);
    // Without subscribesRV, the message carries that ID's resource name and no binding is
    // constructed.
    if (subscribesList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.subscribesRV);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to NestedScrollView only after the child check, so a missing child is
    // reported before a wrong root type.
    return new MobileTvSubscribeBuyingBinding((NestedScrollView) rootView, subscribesList);
  }
}
