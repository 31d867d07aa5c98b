/*
 * Binds a layout rooted in a NestedScrollView to four required children: a CineramaBannerRv, an
 * AppCompatButton, a LottieAnimationView and a RecyclerView. bind finds each one by id in that
 * order and stops at the first that is missing, throwing with its resource name. Otherwise it
 * builds the binding through the private constructor, so all four fields of a returned instance
 * are set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uz.i_tv.player_tv.customView.CineramaBannerRv;

public final class CineramaBannerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CineramaBannerRv bannerList;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Private, so instances exist only after bind has located every child.
   */
  private CineramaBannerBinding(@NonNull NestedScrollView rootView,
      @NonNull CineramaBannerRv bannerList, @NonNull AppCompatButton actionButton,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.bannerList = bannerList;
    this.actionButton = actionButton;
    this.animationView = animationView;
    this.itemList = itemList;
  }

  /**
   * Returns the scroll view root exactly as passed to bind, after its cast there.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * If rootView is not a NestedScrollView, the cast at the end throws ClassCastException, but only
   * once all four children have been found.
   */
  @NonNull
  public static CineramaBannerBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = uz.i_tv.player_tv.ResourceIds.resUpperO;
      // The lookup's generic type is cast on assignment, so a view with this id that is not a
      // CineramaBannerRv throws ClassCastException here.
      CineramaBannerRv bannerList = ViewBindings.findChildViewById(rootView, id);
      if (bannerList == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resLowerB3;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resLowerC3;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperA3;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      return new CineramaBannerBinding((NestedScrollView) rootView, bannerList, actionButton,
          animationView, itemList);
    }
    // Because lookups stop at the first null, if the animation view and the list were both absent,
    // only the animation view's id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
