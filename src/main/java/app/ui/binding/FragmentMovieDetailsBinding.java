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

public final class FragmentMovieDetailsBinding implements ViewBinding {
  /**
   * Always the same object as coordinatorLayout, because both are assigned from the rootView
   * passed to bind().
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView actorsDescription;

  @NonNull
  public final RecyclerView actorsRecycler;

  @NonNull
  public final ImageView allActorsButton;

  @NonNull
  public final ImageView allReviewsButton;

  @NonNull
  public final TextView authorDescription;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final TextView budgetText;

  @NonNull
  public final TextView budgetDescription;

  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * This field and guideLine2, movieInformationText, movieNameImage, movieSubsTypeText and toolbar
   * are null when the inflated layout has no view with that ID, so callers must null-check them
   * before use.
   */
  @Nullable
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ConstraintLayout downloadContainer;

  @NonNull
  public final TextView enterAccountButton;

  @NonNull
  public final Guideline guideLine1;

  @Nullable
  public final Guideline guideLine2;

  @NonNull
  public final TextView imdbRatingText;

  @NonNull
  public final AppCompatEditText reviewInput;

  @NonNull
  public final Group inputReviewGroup;

  /**
   * Wraps the included review item. Its own views come from ReviewItemBinding.bind() and not from
   * this class.
   */
  @NonNull
  public final ReviewItemBinding myReviewItem;

  @NonNull
  public final TextView itvRatingText;

  @NonNull
  public final TextView kpRatingText;

  @NonNull
  public final TextView languagesText;

  @NonNull
  public final TextView languagesDescription;

  @NonNull
  public final AppCompatImageView likeButton;

  @NonNull
  public final ShapeableImageView mainImage;

  @Nullable
  public final TextView movieInformationText;

  @NonNull
  public final TextView movieNameText;

  @Nullable
  public final ImageView movieNameImage;

  @NonNull
  public final TextView movieOriginalNameText;

  @Nullable
  public final TextView movieSubsTypeText;

  /**
   * Never a separate view, since it is the cast rootView and equal to the value returned by b().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayoutBinding placeholderLayout;

  @NonNull
  public final TextView qualitiesText;

  @NonNull
  public final TextView qualitiesDescription;

  @NonNull
  public final TextView rateMovieDescription;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView ratingBarDescription;

  @NonNull
  public final TextView reviewsDescription;

  @NonNull
  public final Group reviewsGroup;

  @NonNull
  public final RecyclerView reviewsRecycler;

  @NonNull
  public final AppCompatButton sendReviewButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final TextView similarDescription;

  @NonNull
  public final RecyclerView similarMoviesRecycler;

  @NonNull
  public final TextView sloganText;

  @NonNull
  public final TextView sloganDescription;

  @NonNull
  public final TextView snapshotsDescription;

  @NonNull
  public final RecyclerView snapshotsRecycler;

  @Nullable
  public final Toolbar toolbar;

  @NonNull
  public final Group unAuthGroup;

  @NonNull
  public final TextView watchMovieText;

  @NonNull
  public final LinearLayoutCompat watchMovieButton;

  private FragmentMovieDetailsBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull TextView actorsDescription, @NonNull RecyclerView actorsRecycler,
      @NonNull ImageView allActorsButton, @NonNull ImageView allReviewsButton,
      @NonNull TextView authorDescription, @NonNull AppCompatImageView backImage,
      @NonNull TextView budgetText, @NonNull TextView budgetDescription,
      @NonNull MediaRouteButton castButton, @NonNull ChipGroup chipGroup,
      @Nullable ConstraintLayout constraintLayout, @NonNull TextView descriptionText,
      @NonNull ImageView downloadButton, @NonNull ConstraintLayout downloadContainer,
      @NonNull TextView enterAccountButton, @NonNull Guideline guideLine1,
      @Nullable Guideline guideLine2, @NonNull TextView imdbRatingText,
      @NonNull AppCompatEditText reviewInput, @NonNull Group inputReviewGroup,
      @NonNull ReviewItemBinding myReviewItem, @NonNull TextView itvRatingText,
      @NonNull TextView kpRatingText, @NonNull TextView languagesText,
      @NonNull TextView languagesDescription, @NonNull AppCompatImageView likeButton,
      @NonNull ShapeableImageView mainImage, @Nullable TextView movieInformationText,
      @NonNull TextView movieNameText, @Nullable ImageView movieNameImage,
      @NonNull TextView movieOriginalNameText, @Nullable TextView movieSubsTypeText,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayoutBinding placeholderLayout, @NonNull TextView qualitiesText,
      @NonNull TextView qualitiesDescription, @NonNull TextView rateMovieDescription,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView ratingBarDescription,
      @NonNull TextView reviewsDescription, @NonNull Group reviewsGroup,
      @NonNull RecyclerView reviewsRecycler, @NonNull AppCompatButton sendReviewButton,
      @NonNull AppCompatImageView shareButton, @NonNull TextView similarDescription,
      @NonNull RecyclerView similarMoviesRecycler, @NonNull TextView sloganText,
      @NonNull TextView sloganDescription, @NonNull TextView snapshotsDescription,
      @NonNull RecyclerView snapshotsRecycler, @Nullable Toolbar toolbar, @NonNull Group unAuthGroup,
      @NonNull TextView watchMovieText, @NonNull LinearLayoutCompat watchMovieButton) {
    this.rootLayout = rootLayout;
    this.actorsDescription = actorsDescription;
    this.actorsRecycler = actorsRecycler;
    this.allActorsButton = allActorsButton;
    this.allReviewsButton = allReviewsButton;
    this.authorDescription = authorDescription;
    this.backImage = backImage;
    this.budgetText = budgetText;
    this.budgetDescription = budgetDescription;
    this.castButton = castButton;
    this.chipGroup = chipGroup;
    this.constraintLayout = constraintLayout;
    this.descriptionText = descriptionText;
    this.downloadButton = downloadButton;
    this.downloadContainer = downloadContainer;
    this.enterAccountButton = enterAccountButton;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.imdbRatingText = imdbRatingText;
    this.reviewInput = reviewInput;
    this.inputReviewGroup = inputReviewGroup;
    this.myReviewItem = myReviewItem;
    this.itvRatingText = itvRatingText;
    this.kpRatingText = kpRatingText;
    this.languagesText = languagesText;
    this.languagesDescription = languagesDescription;
    this.likeButton = likeButton;
    this.mainImage = mainImage;
    this.movieInformationText = movieInformationText;
    this.movieNameText = movieNameText;
    this.movieNameImage = movieNameImage;
    this.movieOriginalNameText = movieOriginalNameText;
    this.movieSubsTypeText = movieSubsTypeText;
    this.coordinatorLayout = coordinatorLayout;
    this.placeholderLayout = placeholderLayout;
    this.qualitiesText = qualitiesText;
    this.qualitiesDescription = qualitiesDescription;
    this.rateMovieDescription = rateMovieDescription;
    this.ratingBar = ratingBar;
    this.ratingBarDescription = ratingBarDescription;
    this.reviewsDescription = reviewsDescription;
    this.reviewsGroup = reviewsGroup;
    this.reviewsRecycler = reviewsRecycler;
    this.sendReviewButton = sendReviewButton;
    this.shareButton = shareButton;
    this.similarDescription = similarDescription;
    this.similarMoviesRecycler = similarMoviesRecycler;
    this.sloganText = sloganText;
    this.sloganDescription = sloganDescription;
    this.snapshotsDescription = snapshotsDescription;
    this.snapshotsRecycler = snapshotsRecycler;
    this.toolbar = toolbar;
    this.unAuthGroup = unAuthGroup;
    this.watchMovieText = watchMovieText;
    this.watchMovieButton = watchMovieButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent the inflater has nothing to build LayoutParams from, so the root's layout
   * attributes are not turned into LayoutParams until some caller adds it to a parent.
   */
  @NonNull
  public static FragmentMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, otherwise addView below throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater create LayoutParams from the parent, while
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_movie_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView. When a required view is missing, the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout whose subtree has every required ID. The first missing
   * one, in the order checked below, throws NullPointerException naming it. A view that exists but
   * has a different class fails the cast with ClassCastException instead.
   */
  @NonNull
  public static FragmentMovieDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block leaves the
    // missing ID for the message after it.
    missingId: {
      id = R.id.actorsD;
      TextView actorsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actorsDescription == null) {
        break missingId;
      }

      id = R.id.actorsRv;
      RecyclerView actorsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (actorsRecycler == null) {
        break missingId;
      }

      id = R.id.allActorsD;
      ImageView allActorsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (allActorsButton == null) {
        break missingId;
      }

      id = R.id.allReviewsD;
      ImageView allReviewsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (allReviewsButton == null) {
        break missingId;
      }

      id = R.id.authTD;
      TextView authorDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorDescription == null) {
        break missingId;
      }

      id = R.id.backImg;
      AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.budget;
      TextView budgetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (budgetText == null) {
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

      // Optional lookup with no break. id is overwritten before the next check, so an optional ID
      // never shows up in the error message.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.description;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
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
      TextView enterAccountButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enterAccountButton == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      Guideline guideLine1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guideLine2;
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
      // A missing include tag is reported here with this layout's ID.
      View reviewItemView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemView == null) {
        break missingId;
      }
      // Can throw on its own for views missing inside the included item, after every earlier check
      // here has passed.
      ReviewItemBinding myReviewItem = ReviewItemBinding.bind(reviewItemView);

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
      TextView languagesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languagesText == null) {
        break missingId;
      }

      id = R.id.langsD;
      TextView languagesDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languagesDescription == null) {
        break missingId;
      }

      id = R.id.like;
      AppCompatImageView likeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ShapeableImageView mainImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.movieInformation;
      TextView movieInformationText = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.movieName;
      TextView movieNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (movieNameText == null) {
        break missingId;
      }

      id = R.id.movieNameImage;
      ImageView movieNameImage = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.movieOriginalName;
      TextView movieOriginalNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (movieOriginalNameText == null) {
        break missingId;
      }

      id = R.id.movieSubsType;
      TextView movieSubsTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);

      // The root cast only happens once all earlier required views were found. A root that is not
      // a CoordinatorLayout then fails here with ClassCastException, not with the missing-view
      // message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.placeholder_layout;
      View placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }
      // Like the review item, failures for views inside the placeholder come from
      // LinearLayoutBinding.bind().
      LinearLayoutBinding binding_placeholderLayout = LinearLayoutBinding.bind(placeholderLayout);

      id = R.id.qualities;
      TextView qualitiesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qualitiesText == null) {
        break missingId;
      }

      id = R.id.qualitiesD;
      TextView qualitiesDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qualitiesDescription == null) {
        break missingId;
      }

      id = R.id.rateMovieD;
      TextView rateMovieDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateMovieDescription == null) {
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
      TextView reviewsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsDescription == null) {
        break missingId;
      }

      id = R.id.reviewsGroup;
      Group reviewsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (reviewsGroup == null) {
        break missingId;
      }

      id = R.id.reviewsRv;
      RecyclerView reviewsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecycler == null) {
        break missingId;
      }

      id = R.id.sendReviewBtn;
      AppCompatButton sendReviewButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (sendReviewButton == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView shareButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.similarD;
      TextView similarDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (similarDescription == null) {
        break missingId;
      }

      id = R.id.similarMoviesRv;
      RecyclerView similarMoviesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (similarMoviesRecycler == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView sloganText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sloganText == null) {
        break missingId;
      }

      id = R.id.sloganD;
      TextView sloganDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sloganDescription == null) {
        break missingId;
      }

      id = R.id.snapshotsD;
      TextView snapshotsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (snapshotsDescription == null) {
        break missingId;
      }

      id = R.id.snapshotsRv;
      RecyclerView snapshotsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (snapshotsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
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
      LinearLayoutCompat watchMovieButton = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (watchMovieButton == null) {
        break missingId;
      }

      // rootView is passed both as the root and as coordinatorLayout, so the two fields refer to
      // one view.
      return new FragmentMovieDetailsBinding((CoordinatorLayout) rootView, actorsDescription,
          actorsRecycler, allActorsButton, allReviewsButton, authorDescription, backImage,
          budgetText, budgetDescription, castButton, chipGroup, constraintLayout, descriptionText,
          downloadButton, downloadContainer, enterAccountButton, guideLine1, guideLine2,
          imdbRatingText, reviewInput, inputReviewGroup, myReviewItem, itvRatingText, kpRatingText,
          languagesText, languagesDescription, likeButton, mainImage, movieInformationText,
          movieNameText, movieNameImage, movieOriginalNameText, movieSubsTypeText, coordinatorLayout,
          binding_placeholderLayout, qualitiesText, qualitiesDescription, rateMovieDescription,
          ratingBar, ratingBarDescription, reviewsDescription, reviewsGroup, reviewsRecycler,
          sendReviewButton, shareButton, similarDescription, similarMoviesRecycler, sloganText,
          sloganDescription, snapshotsDescription, snapshotsRecycler, toolbar, unAuthGroup,
          watchMovieText, watchMovieButton);
    }
    // getResourceName gives a "package:type/entry" string, for example one ending in
    // ":id/actorsD". Every id assigned above comes from R, so this lookup resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message reads "Missing required view with ID: " followed by that full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
