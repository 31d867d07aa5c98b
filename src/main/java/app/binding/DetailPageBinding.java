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
import uz.i_tv.player_tv.ResourceIds;

/**
 * Binds the detail page, whose root is a NestedScrollView. The root is held twice, as rootScroll
 * (returned by getRoot) and as the public detailScroll, and both refer to the same object.
 */
public final class DetailPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootScroll;

  @NonNull
  public final HorizontalGridView actionsGrid;

  @NonNull
  public final TextView ageLimitText;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RecyclerView castList;

  @NonNull
  public final TextView castTitle;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final CardView mainImageCard;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView episodesList;

  @NonNull
  public final TextView episodesTitle;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final CheckBox favoriteCheck;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final TextView releaseText;

  @NonNull
  public final NestedScrollView detailScroll;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final RecyclerView relatedList;

  @NonNull
  public final TextView relatedTitle;

  @NonNull
  public final HorizontalGridView seasonsGrid;

  @NonNull
  public final TextView seasonsTitle;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final CardView iconsCard;

  @NonNull
  public final AppCompatButton watchButton;

  @NonNull
  public final ImageView backdropImage;

  private DetailPageBinding(@NonNull NestedScrollView rootScroll,
      @NonNull HorizontalGridView actionsGrid, @NonNull TextView ageLimitText,
      @NonNull TextView audioText, @NonNull ImageView coverImage, @NonNull RecyclerView castList,
      @NonNull TextView castTitle, @NonNull ImageView mainImage, @NonNull CardView mainImageCard,
      @NonNull TextView descriptionText, @NonNull RecyclerView episodesList,
      @NonNull TextView episodesTitle, @NonNull TextView genreText, @NonNull TextView detailsText,
      @NonNull TextView movieTitle, @NonNull CheckBox favoriteCheck, @NonNull TextView qualityText,
      @NonNull TextView releaseText, @NonNull NestedScrollView detailScroll,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView ratingText,
      @NonNull RecyclerView relatedList, @NonNull TextView relatedTitle,
      @NonNull HorizontalGridView seasonsGrid, @NonNull TextView seasonsTitle,
      @NonNull ImageView leftIcon, @NonNull ImageView middleIcon, @NonNull ImageView rightIcon,
      @NonNull CardView iconsCard, @NonNull AppCompatButton watchButton,
      @NonNull ImageView backdropImage) {
    this.rootScroll = rootScroll;
    this.actionsGrid = actionsGrid;
    this.ageLimitText = ageLimitText;
    this.audioText = audioText;
    this.coverImage = coverImage;
    this.castList = castList;
    this.castTitle = castTitle;
    this.mainImage = mainImage;
    this.mainImageCard = mainImageCard;
    this.descriptionText = descriptionText;
    this.episodesList = episodesList;
    this.episodesTitle = episodesTitle;
    this.genreText = genreText;
    this.detailsText = detailsText;
    this.movieTitle = movieTitle;
    this.favoriteCheck = favoriteCheck;
    this.qualityText = qualityText;
    this.releaseText = releaseText;
    this.detailScroll = detailScroll;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.relatedList = relatedList;
    this.relatedTitle = relatedTitle;
    this.seasonsGrid = seasonsGrid;
    this.seasonsTitle = seasonsTitle;
    this.leftIcon = leftIcon;
    this.middleIcon = middleIcon;
    this.rightIcon = rightIcon;
    this.iconsCard = iconsCard;
    this.watchButton = watchButton;
    this.backdropImage = backdropImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScroll;
  }

  /**
   * Lookups run in the order below, and the first missing id ends the block, so the exception
   * names that one view only. The root must be a NestedScrollView, since it is cast partway
   * through the lookups.
   */
  @NonNull
  public static DetailPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.actionsGrid;
      // Each assignment casts to the declared type. A view of another type under this id throws
      // ClassCastException rather than the missing-view error.
      HorizontalGridView actionsGrid = ViewBindings.findChildViewById(rootView, id);
      if (actionsGrid == null) {
        break missingId;
      }

      id = ResourceIds.ageLimitText;
      TextView ageLimitText = ViewBindings.findChildViewById(rootView, id);
      if (ageLimitText == null) {
        break missingId;
      }

      id = ResourceIds.audioText;
      TextView audioText = ViewBindings.findChildViewById(rootView, id);
      if (audioText == null) {
        break missingId;
      }

      id = ResourceIds.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ResourceIds.castList;
      RecyclerView castList = ViewBindings.findChildViewById(rootView, id);
      if (castList == null) {
        break missingId;
      }

      id = ResourceIds.castTitle;
      TextView castTitle = ViewBindings.findChildViewById(rootView, id);
      if (castTitle == null) {
        break missingId;
      }

      // mainImage and coverImage are both ImageViews looked up by different ids, so only the id
      // decides which field gets which view.
      id = ResourceIds.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = ResourceIds.mainImageCard;
      CardView mainImageCard = ViewBindings.findChildViewById(rootView, id);
      if (mainImageCard == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.episodesList;
      RecyclerView episodesList = ViewBindings.findChildViewById(rootView, id);
      if (episodesList == null) {
        break missingId;
      }

      id = ResourceIds.episodesTitle;
      TextView episodesTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodesTitle == null) {
        break missingId;
      }

      id = ResourceIds.genreText;
      TextView genreText = ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = ResourceIds.detailsText;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = ResourceIds.movieTitle;
      TextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = ResourceIds.favoriteCheck;
      CheckBox favoriteCheck = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheck == null) {
        break missingId;
      }

      id = ResourceIds.qualityText;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = ResourceIds.releaseText;
      TextView releaseText = ViewBindings.findChildViewById(rootView, id);
      if (releaseText == null) {
        break missingId;
      }

      // The root scroll view is also exposed as a field of its own.
      NestedScrollView detailScroll = (NestedScrollView) rootView;

      // Lookups from here on run only after the root cast above succeeded. A root of another type
      // therefore throws ClassCastException before any of these views is checked.
      id = ResourceIds.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ResourceIds.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = ResourceIds.relatedList;
      RecyclerView relatedList = ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      id = ResourceIds.relatedTitle;
      TextView relatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedTitle == null) {
        break missingId;
      }

      id = ResourceIds.seasonsGrid;
      HorizontalGridView seasonsGrid = ViewBindings.findChildViewById(rootView, id);
      if (seasonsGrid == null) {
        break missingId;
      }

      id = ResourceIds.seasonsTitle;
      TextView seasonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (seasonsTitle == null) {
        break missingId;
      }

      id = ResourceIds.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.middleIcon;
      ImageView middleIcon = ViewBindings.findChildViewById(rootView, id);
      if (middleIcon == null) {
        break missingId;
      }

      id = ResourceIds.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.iconsCard;
      CardView iconsCard = ViewBindings.findChildViewById(rootView, id);
      if (iconsCard == null) {
        break missingId;
      }

      id = ResourceIds.watchButton;
      AppCompatButton watchButton = ViewBindings.findChildViewById(rootView, id);
      if (watchButton == null) {
        break missingId;
      }

      id = ResourceIds.backdropImage;
      ImageView backdropImage = ViewBindings.findChildViewById(rootView, id);
      if (backdropImage == null) {
        break missingId;
      }

      // detailScroll is passed twice, once as the root and once as the field, so getRoot() and
      // detailScroll return the same view.
      return new DetailPageBinding(detailScroll, actionsGrid, ageLimitText, audioText, coverImage, castList, castTitle, mainImage, mainImageCard, descriptionText, episodesList, episodesTitle, genreText, detailsText, movieTitle, favoriteCheck, qualityText, releaseText, detailScroll, ratingBar, ratingText, relatedList, relatedTitle, seasonsGrid, seasonsTitle, leftIcon, middleIcon, rightIcon, iconsCard, watchButton, backdropImage);
    }
    // id still holds the id of the lookup that failed. The root cast never sets id, so a failed
    // cast is never what gets reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params, then adds the root by
    // hand when asked. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutIds.detailPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
