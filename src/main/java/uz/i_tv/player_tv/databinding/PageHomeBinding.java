/*
 * Holds the home page views under a NestedScrollView root: a CineramaBannerRv banner list, a
 * RecyclerView of movies, a text view and a Lottie view. bind checks them in the order bannerList,
 * moviesRv, load, loadingLottie. Each lookup runs only after the previous one succeeded, and a
 * missing child ends the sequence with a NullPointerException naming it. The inflate overloads
 * create the page_home tree and pass its root to bind, so callers get the same checks either way.
 */
package uz.i_tv.player_tv.databinding;

import androidx.core.widget.NestedScrollView;
import uz.i_tv.player_tv.customView.CineramaBannerRv;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the page_home layout, resolved once by bind.
 */
public final class PageHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CineramaBannerRv bannerList;

  @NonNull
  public final RecyclerView moviesRv;

  @NonNull
  public final TextView load;

  @NonNull
  public final LottieAnimationView loadingLottie;

  private PageHomeBinding(@NonNull NestedScrollView rootView, @NonNull CineramaBannerRv bannerList, @NonNull RecyclerView moviesRv, @NonNull TextView load, @NonNull LottieAnimationView loadingLottie) {
    this.rootView = rootView;
    this.bannerList = bannerList;
    this.moviesRv = moviesRv;
    this.load = load;
    this.loadingLottie = loadingLottie;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.page_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.bannerList;
      // The explicit cast to CineramaBannerRv fails with ClassCastException if the view under this
      // ID is a different class.
      CineramaBannerRv bannerList = (CineramaBannerRv) ViewBindings.findChildViewById(rootView, id);
      if (bannerList == null) {
        break missingId;
      }

      id = R.id.moviesRv;
      RecyclerView moviesRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (moviesRv == null) {
        break missingId;
      }

      id = R.id.load;
      TextView load = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.loadingLottie;
      LottieAnimationView loadingLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      // getRoot returns this NestedScrollView, so callers that attach the page use the scroll
      // container, not any of the bound children.
      return new PageHomeBinding((NestedScrollView) rootView, bannerList, moviesRv, load, loadingLottie);
    }
    // Example: with bannerList and moviesRv found but load absent, id is R.id.load here, and
    // loadingLottie is not looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
