/*
 * Binds a player overlay screen rooted in a ConstraintLayout. It holds a poster ImageView, title
 * and status TextViews, play, favorite and back AppCompatButtons, a Lottie loading animation and a
 * Leanback VerticalGridView. The inflate overloads inflate the layout, optionally add it to a
 * parent, and pass it to bind. bind looks up the eight children by id in declaration order and
 * either returns a full binding or throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;

import com.airbnb.lottie.LottieAnimationView;

import uz.i_tv.player_tv.LayoutIds;
import uz.i_tv.player_tv.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerOverlayLayout implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton playButton;

  @NonNull
  public final AppCompatButton favoriteButton;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final VerticalGridView episodeGrid;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final TextView statusText;

  private PlayerOverlayLayout(@NonNull ConstraintLayout rootView, @NonNull ImageView posterImage,
      @NonNull TextView titleText, @NonNull AppCompatButton playButton,
      @NonNull AppCompatButton favoriteButton, @NonNull LottieAnimationView loadingAnimation,
      @NonNull VerticalGridView episodeGrid, @NonNull AppCompatButton backButton,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.posterImage = posterImage;
    this.titleText = titleText;
    this.playButton = playButton;
    this.favoriteButton = favoriteButton;
    this.loadingAnimation = loadingAnimation;
    this.episodeGrid = episodeGrid;
    this.backButton = backButton;
    this.statusText = statusText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static PlayerOverlayLayout inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerOverlayLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A true value is handled by the addView call
    // below, which needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(LayoutIds.playerOverlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerOverlayLayout bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks with id left at its own resource id. For example, if
    // loadingAnimation is missing, posterImage through favoriteButton are found, id is
    // ResourceIds.loadingAnimation, and episodeGrid, backButton and statusText are never looked
    // up.
    missingId: {
      id = ResourceIds.posterImage;
      ImageView posterImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = ResourceIds.overlayTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.playButton;
      AppCompatButton playButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = ResourceIds.favoriteButton;
      AppCompatButton favoriteButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = ResourceIds.loadingAnimation;
      // The view under this id must be a LottieAnimationView or a subclass of it; otherwise this
      // cast throws ClassCastException.
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ResourceIds.episodeGrid;
      VerticalGridView episodeGrid = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
      if (episodeGrid == null) {
        break missingId;
      }

      id = ResourceIds.backButton;
      AppCompatButton backButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // RecyclerTextLayout binds its TextView under the same ResourceIds.statusText id.
      id = ResourceIds.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new PlayerOverlayLayout((ConstraintLayout) rootView, posterImage, titleText,
          playButton, favoriteButton, loadingAnimation, episodeGrid, backButton, statusText);
    }
    // Reached only through a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
