/*
 * Gives typed access to a video club screen rooted in a CoordinatorLayout. It holds back and
 * quick-search buttons, a ChipGroup inside a HorizontalScrollView, an extended floating filter
 * button, a movie RecyclerView, a title, a Lottie progress animation and a not-found layout with
 * its image. inflate turns the fragment_video_club layout into views and always finishes through
 * bind. bind resolves ten children by id and adds the root as contentLayout. It either returns a
 * complete holder or throws for the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import uz.i_tv.player.R;

public final class VideoClubFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageButton fastSearchButton;

  @NonNull
  public final ExtendedFloatingActionButton filterButton;

  @NonNull
  public final ConstraintLayout movieNotFoundLayout;

  @NonNull
  public final LottieAnimationView progressAnimation;

  /**
   * Not looked up: bind stores the CoordinatorLayout root here, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final RecyclerView moviesList;

  @NonNull
  public final HorizontalScrollView scroller;

  @NonNull
  public final TextView titleText;

  /**
   * ImageButton and layout parameters repeat, so arguments in the wrong order would still compile;
   * the call in bind must follow this order exactly.
   */
  private VideoClubFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull ChipGroup chipGroup,
      @NonNull ImageView emptyImage, @NonNull ImageButton fastSearchButton,
      @NonNull ExtendedFloatingActionButton filterButton,
      @NonNull ConstraintLayout movieNotFoundLayout,
      @NonNull LottieAnimationView progressAnimation, @NonNull CoordinatorLayout contentLayout,
      @NonNull RecyclerView moviesList, @NonNull HorizontalScrollView scroller,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chipGroup = chipGroup;
    this.emptyImage = emptyImage;
    this.fastSearchButton = fastSearchButton;
    this.filterButton = filterButton;
    this.movieNotFoundLayout = movieNotFoundLayout;
    this.progressAnimation = progressAnimation;
    this.contentLayout = contentLayout;
    this.moviesList = moviesList;
    this.scroller = scroller;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * container until someone adds it to one.
   */
  @NonNull
  public static VideoClubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoClubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the CoordinatorLayout root itself, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_video_club, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here; the one-argument
      // inflate avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up back, chip_group, empty_image, fast_to_search, filter_btn, movie_not_found_layout and
   * progress_lottie, then casts the root. It continues with rvContentMovies, scroller and title,
   * and the first null result decides the error. The ids back and title are also used by other
   * layouts, but the search covers only this rootView.
   */
  @NonNull
  public static VideoClubFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.fast_to_search;
      ImageButton fastSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (fastSearchButton == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      ExtendedFloatingActionButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.movie_not_found_layout;
      ConstraintLayout movieNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieNotFoundLayout == null) {
        break missingId;
      }

      id = R.id.progress_lottie;
      LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      // This cast comes after the first seven lookups, so a root that is not a CoordinatorLayout
      // throws ClassCastException here. Any later absent view then goes unreported.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.rvContentMovies;
      RecyclerView moviesList = ViewBindings.findChildViewById(rootView, id);
      if (moviesList == null) {
        break missingId;
      }

      id = R.id.scroller;
      HorizontalScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null, and the root is passed both as rootView and as
      // contentLayout.
      return new VideoClubFragmentBinding((CoordinatorLayout) rootView, backButton, chipGroup,
          emptyImage, fastSearchButton, filterButton, movieNotFoundLayout, progressAnimation,
          contentLayout, moviesList, scroller, titleText);
    }
    // For example, with everything present except the scroller, id is R.id.scroller and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
