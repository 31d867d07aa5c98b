/*
 * Binds the screen_video_club layout, a LinearLayout root holding the statusText TextView, the
 * search and liked ImageViews, the filter Button, a LottieAnimationView, the emptyImage and
 * emptyText views and a VerticalGridView. Both inflate overloads pass the new root to bind, which
 * resolves all eight views by id in field order and stores them in final fields. Every view is
 * required: bind throws a NullPointerException naming the first id it cannot find and never builds
 * a partial binding.
 */
package uz.i_tv.player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import uz.i_tv.player_tv.R;

/** Views of the screen_video_club layout. */
public final class ScreenVideoClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView liked;

  @NonNull
  public final Button filter;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final VerticalGridView moviesRv;

  private ScreenVideoClubBinding(@NonNull LinearLayout rootView, @NonNull TextView statusText, @NonNull ImageView search, @NonNull ImageView liked, @NonNull Button filter, @NonNull LottieAnimationView loadingLottie, @NonNull ImageView emptyImage, @NonNull TextView emptyText, @NonNull VerticalGridView moviesRv) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.search = search;
    this.liked = liked;
    this.filter = filter;
    this.loadingLottie = loadingLottie;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.moviesRv = moviesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenVideoClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenVideoClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root bind expects; the manual addView runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_video_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenVideoClubBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the failure path can report it. For example, with
    // statusText, search and liked present but filter absent, the block breaks at filter and the
    // error names filter.
    missingId: {
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.liked;
      ImageView liked = ViewBindings.findChildViewById(rootView, id);
      if (liked == null) {
        break missingId;
      }

      id = R.id.filter;
      // findChildViewById is generic, so this assignment sets the result's type; a view with id
      // filter that is not a Button fails at runtime with ClassCastException.
      Button filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.loadingLottie;
      // The Lottie view is required like the others; a layout variant without loadingLottie makes
      // bind throw.
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.moviesRv;
      VerticalGridView moviesRv = ViewBindings.findChildViewById(rootView, id);
      if (moviesRv == null) {
        break missingId;
      }

      // Constructor arguments follow the lookups above; the root must be a LinearLayout for the
      // cast to succeed.
      return new ScreenVideoClubBinding((LinearLayout) rootView, statusText, search, liked, filter, loadingLottie, emptyImage, emptyText, moviesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
