/*
 * Holds typed references to the views of the movie details layout so callers can reach each view
 * without looking it up by ID. An instance comes from inflate, which inflates
 * R.layout.fragment_movie_details and hands the root to bind, or from bind called directly on an
 * already inflated root. bind looks up each ID in a fixed order and hands the two included
 * sub-layouts to their own binding classes. It then passes everything to the private constructor,
 * so every non-null field is filled. A missing required view stops bind with a
 * NullPointerException naming that view's resource, while six optional views may simply be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.willy.ratingbar.ScaleRatingBar;

import uz.i_tv.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the private constructor, so an instance reflects the tree it was bound to and is
 * not updated if views are later added or removed.
 */
public final class FragmentMovieDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the root view to CoordinatorLayout, so
   * binding a tree whose root is any other type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView actorsD;

  @NonNull
  public final RecyclerView actorsRv;

  @NonNull
  public final ImageView allActorsD;

  @NonNull
  public final ImageView allReviewsD;

  /**
   * Bound from R.id.authTD. Many fields are named differently from their IDs, for example
   * budgetDescription from budgetD, downloadButton from download, reviewInput from inputReview,
   * imdbRatingText from imdbRating, originalNameText from movieOriginalName, paymentText from
   * movieSubsType, rateTitle from rateMovieD, shareImg from share and watchMovieText from
   * watchMovie, so search the layout by the ID used in bind, not by the field name.
   */
  @NonNull
  public final TextView authorDescription;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final TextView budget;

  @NonNull
  public final TextView budgetDescription;

  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * This field and guideLine2, movieInfo, movieNameImage, paymentText and toolbar
   * are null when the inflated layout has no view with that ID, so callers must null-check them
   * before use.
   */
  @Nullable
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ConstraintLayout downloadContainer;

  @NonNull
  public final TextView enterAccount;

  @NonNull
  public final Guideline guideLine1;

  @Nullable
  public final Guideline guideLine2;

  @NonNull
  public final TextView imdbRatingText;

  @NonNull
  public final AppCompatEditText reviewInput;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
   * views it references are shown or hidden together through this one field.
   */
  @NonNull
  public final Group inputReviewGroup;

  /**
   * Binding for the layout included under R.id.itemMyReview; views inside that include are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final ReviewItemBinding itemMyReview;

  @NonNull
  public final TextView itvRatingText;

  @NonNull
  public final TextView kpRatingText;

  @NonNull
  public final TextView langs;

  @NonNull
  public final TextView languagesDescription;

  @NonNull
  public final AppCompatImageView like;

  @NonNull
  public final ShapeableImageView mainImage;

  @Nullable
  public final TextView movieInfo;

  @NonNull
  public final TextView movieName;

  @Nullable
  public final ImageView movieNameImage;

  @NonNull
  public final TextView originalNameText;

  @Nullable
  public final TextView paymentText;

  /**
   * Never a separate view, since it is the cast rootView and equal to the value returned by getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Binding for the layout included under R.id.placeholder_layout, built the same way as
   * itemMyReview.
   */
  @NonNull
  public final LinearLayoutBinding placeholderLayout;

  @NonNull
  public final TextView qualities;

  @NonNull
  public final TextView qualitiesDescription;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView ratingBarDescription;

  @NonNull
  public final TextView reviewsD;

  @NonNull
  public final Group reviewsGroup;

  @NonNull
  public final RecyclerView reviewsRv;

  @NonNull
  public final AppCompatButton sendReviewBtn;

  @NonNull
  public final AppCompatImageView shareImg;

  @NonNull
  public final TextView similarD;

  @NonNull
  public final RecyclerView similarMoviesRv;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView sloganDescription;

  @NonNull
  public final TextView snapshotsD;

  @NonNull
  public final RecyclerView snapshotsRv;

  @Nullable
  public final Toolbar toolbar;

  /**
   * Another ConstraintLayout Group; its visibility drives all the views it references at once.
   */
  @NonNull
  public final Group unAuthGroup;

  @NonNull
  public final TextView watchMovieText;

  @NonNull
  public final LinearLayoutCompat watchMovieBtn;

  /**
   * Private so that instances come only from bind, after every required view has been found. The
   * parameter order must match the argument order in bind's final call, because many neighbouring
   * parameters share a type such as TextView or RecyclerView, and a swap would still compile.
   */
  private FragmentMovieDetailsBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull TextView actorsD, @NonNull RecyclerView actorsRv,
      @NonNull ImageView allActorsD, @NonNull ImageView allReviewsD,
      @NonNull TextView authorDescription, @NonNull AppCompatImageView backImg,
      @NonNull TextView budget, @NonNull TextView budgetDescription,
      @NonNull MediaRouteButton castButton, @NonNull ChipGroup chipGroup,
      @Nullable ConstraintLayout constraintLayout, @NonNull TextView description,
      @NonNull ImageView downloadButton, @NonNull ConstraintLayout downloadContainer,
      @NonNull TextView enterAccount, @NonNull Guideline guideLine1,
      @Nullable Guideline guideLine2, @NonNull TextView imdbRatingText,
      @NonNull AppCompatEditText reviewInput, @NonNull Group inputReviewGroup,
      @NonNull ReviewItemBinding itemMyReview, @NonNull TextView itvRatingText,
      @NonNull TextView kpRatingText, @NonNull TextView langs,
      @NonNull TextView languagesDescription, @NonNull AppCompatImageView like,
      @NonNull ShapeableImageView mainImage, @Nullable TextView movieInfo,
      @NonNull TextView movieName, @Nullable ImageView movieNameImage,
      @NonNull TextView originalNameText, @Nullable TextView paymentText,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayoutBinding placeholderLayout, @NonNull TextView qualities,
      @NonNull TextView qualitiesDescription, @NonNull TextView rateTitle,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView ratingBarDescription,
      @NonNull TextView reviewsD, @NonNull Group reviewsGroup,
      @NonNull RecyclerView reviewsRv, @NonNull AppCompatButton sendReviewBtn,
      @NonNull AppCompatImageView shareImg, @NonNull TextView similarD,
      @NonNull RecyclerView similarMoviesRv, @NonNull TextView slogan,
      @NonNull TextView sloganDescription, @NonNull TextView snapshotsD,
      @NonNull RecyclerView snapshotsRv, @Nullable Toolbar toolbar, @NonNull Group unAuthGroup,
      @NonNull TextView watchMovieText, @NonNull LinearLayoutCompat watchMovieBtn) {
    this.rootLayout = rootLayout;
    this.actorsD = actorsD;
    this.actorsRv = actorsRv;
    this.allActorsD = allActorsD;
    this.allReviewsD = allReviewsD;
    this.authorDescription = authorDescription;
    this.backImg = backImg;
    this.budget = budget;
    this.budgetDescription = budgetDescription;
    this.castButton = castButton;
    this.chipGroup = chipGroup;
    this.constraintLayout = constraintLayout;
    this.description = description;
    this.downloadButton = downloadButton;
    this.downloadContainer = downloadContainer;
    this.enterAccount = enterAccount;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.imdbRatingText = imdbRatingText;
    this.reviewInput = reviewInput;
    this.inputReviewGroup = inputReviewGroup;
    this.itemMyReview = itemMyReview;
    this.itvRatingText = itvRatingText;
    this.kpRatingText = kpRatingText;
    this.langs = langs;
    this.languagesDescription = languagesDescription;
    this.like = like;
    this.mainImage = mainImage;
    this.movieInfo = movieInfo;
    this.movieName = movieName;
    this.movieNameImage = movieNameImage;
    this.originalNameText = originalNameText;
    this.paymentText = paymentText;
    this.coordinatorLayout = coordinatorLayout;
    this.placeholderLayout = placeholderLayout;
    this.qualities = qualities;
    this.qualitiesDescription = qualitiesDescription;
    this.rateTitle = rateTitle;
    this.ratingBar = ratingBar;
    this.ratingBarDescription = ratingBarDescription;
    this.reviewsD = reviewsD;
    this.reviewsGroup = reviewsGroup;
    this.reviewsRv = reviewsRv;
    this.sendReviewBtn = sendReviewBtn;
    this.shareImg = shareImg;
    this.similarD = similarD;
    this.similarMoviesRv = similarMoviesRv;
    this.slogan = slogan;
    this.sloganDescription = sloganDescription;
    this.snapshotsD = snapshotsD;
    this.snapshotsRv = snapshotsRv;
    this.toolbar = toolbar;
    this.unAuthGroup = unAuthGroup;
    this.watchMovieText = watchMovieText;
    this.watchMovieBtn = watchMovieBtn;
  }

  /**
   * Returns the CoordinatorLayout this binding was built from; for a binding made by inflate, this
   * is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach branch calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so a non-null parent only supplies layout params.
    // Attaching is done separately below so that bind receives the inflated layout root; with
    // attach set to true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_movie_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CoordinatorLayout root of this layout. Each lookup searches rootView's
   * descendants by ID and casts the result to the expected class, so a view with the right ID but
   * a different type throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentMovieDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each required lookup assigns id before searching, so a break leaves id holding exactly the
    // failed ID. For example, if actorsD is found but actorsRv is not, id is R.id.actorsRv at the
    // break, and the error names actorsRv's resource.
    missingId: {
      id = R.id.actorsD;
      TextView actorsD = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actorsD == null) {
        break missingId;
      }

      id = R.id.actorsRv;
      RecyclerView actorsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (actorsRv == null) {
        break missingId;
      }

      id = R.id.allActorsD;
      ImageView allActorsD = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (allActorsD == null) {
        break missingId;
      }

      id = R.id.allReviewsD;
      ImageView allReviewsD = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (allReviewsD == null) {
        break missingId;
      }

      id = R.id.authTD;
      TextView authorDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorDescription == null) {
        break missingId;
      }

      id = R.id.backImg;
      AppCompatImageView backImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.budget;
      TextView budget = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.budgetD;
      TextView budgetDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (budgetDescription == null) {
        break missingId;
      }

      id = R.id.castButton;
      MediaRouteButton castButton = (MediaRouteButton) ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // Optional: there is no null check, so a tree without this view leaves the field null. id is
      // still assigned but is overwritten by the next lookup before any break, so it never reaches
      // the error message.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView downloadButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadContainer;
      ConstraintLayout downloadContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.enterAccount;
      TextView enterAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enterAccount == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      Guideline guideLine1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guideLine2;
      // Optional like constraintLayout; a null result goes straight to the constructor.
      Guideline guideLine2 = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.imdbRating;
      TextView imdbRatingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imdbRatingText == null) {
        break missingId;
      }

      id = R.id.inputReview;
      AppCompatEditText reviewInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (reviewInput == null) {
        break missingId;
      }

      id = R.id.inputReviewGroup;
      Group inputReviewGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (inputReviewGroup == null) {
        break missingId;
      }

      id = R.id.itemMyReview;
      // Looked up as a plain View and checked first, so a missing include reports
      // R.id.itemMyReview itself; the found view then becomes the root passed to
      // ReviewItemBinding.bind.
      View reviewItemView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemView == null) {
        break missingId;
      }
      ReviewItemBinding itemMyReview = ReviewItemBinding.bind(reviewItemView);

      id = R.id.itvRating;
      TextView itvRatingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itvRatingText == null) {
        break missingId;
      }

      id = R.id.kpRating;
      TextView kpRatingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kpRatingText == null) {
        break missingId;
      }

      id = R.id.langs;
      TextView langs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (langs == null) {
        break missingId;
      }

      id = R.id.langsD;
      TextView languagesDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languagesDescription == null) {
        break missingId;
      }

      id = R.id.like;
      AppCompatImageView like = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ShapeableImageView mainImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.movieInformation;
      // Optional like constraintLayout; movieInfo may be null.
      TextView movieInfo = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.movieName;
      TextView movieName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.movieNameImage;
      // Optional like constraintLayout; movieNameImage may be null.
      ImageView movieNameImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.movieOriginalName;
      TextView originalNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originalNameText == null) {
        break missingId;
      }

      id = R.id.movieSubsType;
      // Optional like constraintLayout; paymentText may be null.
      TextView paymentText = (TextView) ViewBindings.findChildViewById(rootView, id);

      // The root itself needs no lookup and leaves id unchanged. This cast throws
      // ClassCastException if the root is another type, even when every lookup above succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.placeholder_layout;
      View placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }
      // placeholder_layout was checked for null above, so LinearLayoutBinding.bind is only given a
      // found view.
      LinearLayoutBinding binding_placeholderLayout = LinearLayoutBinding.bind(placeholderLayout);

      id = R.id.qualities;
      TextView qualities = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qualities == null) {
        break missingId;
      }

      id = R.id.qualitiesD;
      TextView qualitiesDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qualitiesDescription == null) {
        break missingId;
      }

      id = R.id.rateMovieD;
      TextView rateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBarD;
      TextView ratingBarDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingBarDescription == null) {
        break missingId;
      }

      id = R.id.reviewsD;
      TextView reviewsD = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsD == null) {
        break missingId;
      }

      id = R.id.reviewsGroup;
      Group reviewsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (reviewsGroup == null) {
        break missingId;
      }

      id = R.id.reviewsRv;
      RecyclerView reviewsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsRv == null) {
        break missingId;
      }

      id = R.id.sendReviewBtn;
      AppCompatButton sendReviewBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (sendReviewBtn == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView shareImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.similarD;
      TextView similarD = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (similarD == null) {
        break missingId;
      }

      id = R.id.similarMoviesRv;
      RecyclerView similarMoviesRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (similarMoviesRv == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.sloganD;
      TextView sloganDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sloganDescription == null) {
        break missingId;
      }

      id = R.id.snapshotsD;
      TextView snapshotsD = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (snapshotsD == null) {
        break missingId;
      }

      id = R.id.snapshotsRv;
      RecyclerView snapshotsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (snapshotsRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Optional like constraintLayout; toolbar may be null.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);

      id = R.id.unAuthGroup;
      Group unAuthGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (unAuthGroup == null) {
        break missingId;
      }

      id = R.id.watchMovie;
      TextView watchMovieText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (watchMovieText == null) {
        break missingId;
      }

      id = R.id.watchMovieBtn;
      LinearLayoutCompat watchMovieBtn = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (watchMovieBtn == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the arguments follow the constructor's
      // parameter order exactly.
      return new FragmentMovieDetailsBinding((CoordinatorLayout) rootView, actorsD,
          actorsRv, allActorsD, allReviewsD, authorDescription, backImg,
          budget, budgetDescription, castButton, chipGroup, constraintLayout, description,
          downloadButton, downloadContainer, enterAccount, guideLine1, guideLine2,
          imdbRatingText, reviewInput, inputReviewGroup, itemMyReview, itvRatingText, kpRatingText,
          langs, languagesDescription, like, mainImage, movieInfo,
          movieName, movieNameImage, originalNameText, paymentText, coordinatorLayout,
          binding_placeholderLayout, qualities, qualitiesDescription, rateTitle,
          ratingBar, ratingBarDescription, reviewsD, reviewsGroup, reviewsRv,
          sendReviewBtn, shareImg, similarD, similarMoviesRv, slogan,
          sloganDescription, snapshotsD, snapshotsRv, toolbar, unAuthGroup,
          watchMovieText, watchMovieBtn);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so a missing R.id.watchMovieBtn yields a message ending in id/watchMovieBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with a missing
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
