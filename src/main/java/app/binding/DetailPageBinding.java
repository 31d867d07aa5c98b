/*
 * Binds the views of a detail page whose root is a NestedScrollView, keeping each as a public
 * final field that callers fill with text, images, lists and buttons. There are two entry points.
 * inflate creates the page from LayoutIds.detailPage and passes the result to bind, while bind
 * alone accepts a view that is already inflated. bind looks up each child by its R.id value, one
 * after another, and throws on the first one it cannot find. The root scroll view is stored twice,
 * once privately for getRoot and once as the public detailScroll, and both refer to the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import uz.i_tv.player_tv.LayoutIds;
import uz.i_tv.player_tv.R;

public final class DetailPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind hands in the same object that also becomes detailScroll, so both
   * fields point at one view.
   */
  @NonNull
  private final NestedScrollView rootScroll;

  @NonNull
  public final HorizontalGridView movieDataRv;

  @NonNull
  public final TextView imdbRate;

  @NonNull
  public final TextView itvRate;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RecyclerView actorsRv;

  @NonNull
  public final TextView actorsT;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView mainImageCard;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView reviewsRv;

  @NonNull
  public final TextView reviewsT;

  @NonNull
  public final TextView kinopoiskRate;

  @NonNull
  public final TextView informationT;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckBox watchedCheck;

  @NonNull
  public final TextView originalTitle;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final NestedScrollView detailScroll;

  @NonNull
  public final ScaleRatingBar rating;

  @NonNull
  public final TextView allComments;

  @NonNull
  public final RecyclerView similarMoviesRv;

  @NonNull
  public final TextView similarT;

  @NonNull
  public final HorizontalGridView informationRv;

  @NonNull
  public final TextView seasonsTitle;

  @NonNull
  public final ImageView snapshot1;

  @NonNull
  public final ImageView snapshot2;

  @NonNull
  public final ImageView snapshot3;

  @NonNull
  public final CardView snapshotCard1;

  @NonNull
  public final AppCompatButton playBtn;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final AppCompatButton rateBtn;

  @NonNull
  public final AppCompatButton trailerBtn;

  /**
   * Private, so instances come only from bind, where every argument has passed a null check except
   * rootScroll and detailScroll, which are the cast root itself.
   */
  private DetailPageBinding(@NonNull NestedScrollView rootScroll,
      @NonNull HorizontalGridView movieDataRv, @NonNull TextView imdbRate,
      @NonNull TextView itvRate, @NonNull ImageView coverImage, @NonNull RecyclerView actorsRv,
      @NonNull TextView actorsT, @NonNull ImageView image, @NonNull CardView mainImageCard,
      @NonNull TextView description, @NonNull RecyclerView reviewsRv,
      @NonNull TextView reviewsT, @NonNull TextView kinopoiskRate, @NonNull TextView informationT,
      @NonNull TextView title, @NonNull CheckBox watchedCheck, @NonNull TextView originalTitle,
      @NonNull TextView reviewCount, @NonNull NestedScrollView detailScroll,
      @NonNull ScaleRatingBar rating, @NonNull TextView allComments,
      @NonNull RecyclerView similarMoviesRv, @NonNull TextView similarT,
      @NonNull HorizontalGridView informationRv, @NonNull TextView seasonsTitle,
      @NonNull ImageView snapshot1, @NonNull ImageView snapshot2, @NonNull ImageView snapshot3,
      @NonNull CardView snapshotCard1, @NonNull AppCompatButton playBtn,
      @NonNull ImageView backdropImage, @NonNull AppCompatButton rateBtn,
      @NonNull AppCompatButton trailerBtn) {
    this.rootScroll = rootScroll;
    this.movieDataRv = movieDataRv;
    this.imdbRate = imdbRate;
    this.itvRate = itvRate;
    this.coverImage = coverImage;
    this.actorsRv = actorsRv;
    this.actorsT = actorsT;
    this.image = image;
    this.mainImageCard = mainImageCard;
    this.description = description;
    this.reviewsRv = reviewsRv;
    this.reviewsT = reviewsT;
    this.kinopoiskRate = kinopoiskRate;
    this.informationT = informationT;
    this.title = title;
    this.watchedCheck = watchedCheck;
    this.originalTitle = originalTitle;
    this.reviewCount = reviewCount;
    this.detailScroll = detailScroll;
    this.rating = rating;
    this.allComments = allComments;
    this.similarMoviesRv = similarMoviesRv;
    this.similarT = similarT;
    this.informationRv = informationRv;
    this.seasonsTitle = seasonsTitle;
    this.snapshot1 = snapshot1;
    this.snapshot2 = snapshot2;
    this.snapshot3 = snapshot3;
    this.snapshotCard1 = snapshotCard1;
    this.playBtn = playBtn;
    this.backdropImage = backdropImage;
    this.rateBtn = rateBtn;
    this.trailerBtn = trailerBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScroll;
  }

  /**
   * rootView must be a NestedScrollView because it is cast partway through the lookups; another
   * root type throws ClassCastException at that cast, after reviewCount is found and before rating
   * is searched for.
   */
  @NonNull
  public static DetailPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before searching, so when a lookup returns null the break leaves id
    // holding that view's id, which the code after this block turns into the error message.
    missingId: {
      // Order decides the error text: with both movieDataRv and title absent, the first break
      // fires at movieDataRv and the exception names only it, so title is reported only once
      // movieDataRv is present.
      id = R.id.movieDataRv;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment; a widget of another class under this id throws ClassCastException instead of
      // the missing-view error.
      HorizontalGridView movieDataRv = ViewBindings.findChildViewById(rootView, id);
      if (movieDataRv == null) {
        break missingId;
      }

      id = R.id.imdbRate;
      TextView imdbRate = ViewBindings.findChildViewById(rootView, id);
      if (imdbRate == null) {
        break missingId;
      }

      id = R.id.itvRate;
      TextView itvRate = ViewBindings.findChildViewById(rootView, id);
      if (itvRate == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.actorsRv;
      RecyclerView actorsRv = ViewBindings.findChildViewById(rootView, id);
      if (actorsRv == null) {
        break missingId;
      }

      id = R.id.actorsT;
      TextView actorsT = ViewBindings.findChildViewById(rootView, id);
      if (actorsT == null) {
        break missingId;
      }

      // image and coverImage are both ImageViews looked up by different ids, so only the id
      // decides which field gets which view.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mainImageCard;
      CardView mainImageCard = ViewBindings.findChildViewById(rootView, id);
      if (mainImageCard == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.reviewsRv;
      RecyclerView reviewsRv = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRv == null) {
        break missingId;
      }

      id = R.id.reviewsT;
      TextView reviewsT = ViewBindings.findChildViewById(rootView, id);
      if (reviewsT == null) {
        break missingId;
      }

      id = R.id.kinopoiskRate;
      TextView kinopoiskRate = ViewBindings.findChildViewById(rootView, id);
      if (kinopoiskRate == null) {
        break missingId;
      }

      id = R.id.informationT;
      TextView informationT = ViewBindings.findChildViewById(rootView, id);
      if (informationT == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watchedCheck;
      CheckBox watchedCheck = ViewBindings.findChildViewById(rootView, id);
      if (watchedCheck == null) {
        break missingId;
      }

      id = R.id.originalTitle;
      TextView originalTitle = ViewBindings.findChildViewById(rootView, id);
      if (originalTitle == null) {
        break missingId;
      }

      id = R.id.reviewCount;
      TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      // The root scroll view is also exposed as a field of its own.
      NestedScrollView detailScroll = (NestedScrollView) rootView;

      // Lookups resume after the root cast, so from here on a failure can only come from a missing
      // or wrongly typed child, not from the root's type.
      id = R.id.rating;
      ScaleRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.allComments;
      TextView allComments = ViewBindings.findChildViewById(rootView, id);
      if (allComments == null) {
        break missingId;
      }

      id = R.id.similarMoviesRv;
      RecyclerView similarMoviesRv = ViewBindings.findChildViewById(rootView, id);
      if (similarMoviesRv == null) {
        break missingId;
      }

      id = R.id.similarT;
      TextView similarT = ViewBindings.findChildViewById(rootView, id);
      if (similarT == null) {
        break missingId;
      }

      id = R.id.informationRv;
      HorizontalGridView informationRv = ViewBindings.findChildViewById(rootView, id);
      if (informationRv == null) {
        break missingId;
      }

      id = R.id.seasonsTitle;
      TextView seasonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (seasonsTitle == null) {
        break missingId;
      }

      // The three snapshot images are each looked up under their own id, separately from
      // snapshotCard1, so all three must exist even though only one snapshot card is bound.
      id = R.id.snapshot1;
      ImageView snapshot1 = ViewBindings.findChildViewById(rootView, id);
      if (snapshot1 == null) {
        break missingId;
      }

      id = R.id.snapshot2;
      ImageView snapshot2 = ViewBindings.findChildViewById(rootView, id);
      if (snapshot2 == null) {
        break missingId;
      }

      id = R.id.snapshot3;
      ImageView snapshot3 = ViewBindings.findChildViewById(rootView, id);
      if (snapshot3 == null) {
        break missingId;
      }

      id = R.id.snapshotCard1;
      CardView snapshotCard1 = ViewBindings.findChildViewById(rootView, id);
      if (snapshotCard1 == null) {
        break missingId;
      }

      // backdropImage sits between playBtn and rateBtn in the lookup order, so a missing backdrop
      // is reported ahead of a missing rate or trailer button.
      id = R.id.playBtn;
      AppCompatButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.backdropImage;
      ImageView backdropImage = ViewBindings.findChildViewById(rootView, id);
      if (backdropImage == null) {
        break missingId;
      }

      id = R.id.rateBtn;
      AppCompatButton rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.trailerBtn;
      AppCompatButton trailerBtn = ViewBindings.findChildViewById(rootView, id);
      if (trailerBtn == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter list position by position; many
      // neighbours share a type such as TextView, ImageView or RecyclerView, so a swapped pair
      // would still compile and bind the wrong views.
      return new DetailPageBinding(detailScroll, movieDataRv, imdbRate, itvRate, coverImage, actorsRv, actorsT, image, mainImageCard, description, reviewsRv, reviewsT, kinopoiskRate, informationT, title, watchedCheck, originalTitle, reviewCount, detailScroll, rating, allComments, similarMoviesRv, similarT, informationRv, seasonsTitle, snapshot1, snapshot2, snapshot3, snapshotCard1, playBtn, backdropImage, rateBtn, trailerBtn);
    }
    // Reached only after a break, since the success path returns from inside the block; the stored
    // id is mapped to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the returned root has no parent until
   * the caller places it.
   */
  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params for it, and because the inflater would return the
    // parent when it attaches, keeping this false makes it return the page root that bind needs.
    View root = inflater.inflate(LayoutIds.detailPage, parent, false);
    // A true attachToParent with a null parent reaches parent.addView, so callers must supply a
    // parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw after the view was added to parent, in which case the inflated view
    // stays attached while the exception propagates.
    return bind(root);
  }
}
