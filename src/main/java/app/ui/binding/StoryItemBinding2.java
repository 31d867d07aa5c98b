/*
 * Binds a story item view tree to typed fields: a PlayerView, a StoriesProgressView, a Lottie
 * animation view, a circular image, a FrameLayout, and plain image, text and progress views. The
 * ConstraintLayout root is also exposed as contentLayout. No inflate method exists, so the caller
 * inflates the tree itself and passes the root in. bind looks up each required child by id in
 * field order and builds the instance, or throws an exception naming the first id it could not
 * find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import uz.i_tv.player.R;
import uz.i_tv.player.customView.StoriesProgressView;

public final class StoryItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btVolumeToggle;

  @NonNull
  public final ImageView imageStory;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final TextView nameTv;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PlayerView playerStory;

  @NonNull
  public final StoriesProgressView progressTop;

  @NonNull
  public final ProgressBar storyVideoProgress;

  @NonNull
  public final LottieAnimationView swipeUpLottie;

  @NonNull
  public final CircleImageView topImage;

  @NonNull
  public final FrameLayout touchHandleView;

  private StoryItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView btVolumeToggle,
      @NonNull ImageView imageStory, @NonNull TextView moreBtn, @NonNull TextView nameTv,
      @NonNull ConstraintLayout contentLayout, @NonNull PlayerView playerStory,
      @NonNull StoriesProgressView progressTop, @NonNull ProgressBar storyVideoProgress,
      @NonNull LottieAnimationView swipeUpLottie, @NonNull CircleImageView topImage,
      @NonNull FrameLayout touchHandleView) {
    this.rootView = rootView;
    this.btVolumeToggle = btVolumeToggle;
    this.imageStory = imageStory;
    this.moreBtn = moreBtn;
    this.nameTv = nameTv;
    this.contentLayout = contentLayout;
    this.playerStory = playerStory;
    this.progressTop = progressTop;
    this.storyVideoProgress = storyVideoProgress;
    this.swipeUpLottie = swipeUpLottie;
    this.topImage = topImage;
    this.touchHandleView = touchHandleView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only factory. rootView must already be inflated from a layout holding all of these
   * ids, and it must be a ConstraintLayout, or the casts in this method throw ClassCastException.
   */
  @NonNull
  public static StoryItemBinding2 bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.btVolumeToggle;
      ImageView btVolumeToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btVolumeToggle == null) {
        break missingId;
      }

      id = R.id.imageStory;
      ImageView imageStory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageStory == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      TextView moreBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is reused without a lookup, so it needs no null check; the variable only fills
      // the constructor's contentLayout slot.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.playerStory;
      PlayerView playerStory = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerStory == null) {
        break missingId;
      }

      id = R.id.progressTop;
      StoriesProgressView progressTop = (StoriesProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressTop == null) {
        break missingId;
      }

      id = R.id.storyVideoProgress;
      ProgressBar storyVideoProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (storyVideoProgress == null) {
        break missingId;
      }

      id = R.id.swipeUpLottie;
      // The library view types here, LottieAnimationView, PlayerView and CircleImageView, must
      // match the tags used in the layout for these ids, or the casts fail at bind time.
      LottieAnimationView swipeUpLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (swipeUpLottie == null) {
        break missingId;
      }

      id = R.id.top_image;
      CircleImageView topImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.touchHandleView;
      FrameLayout touchHandleView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (touchHandleView == null) {
        break missingId;
      }

      // Construction happens only after all ten lookups succeed, so no instance ever holds a null
      // field.
      return new StoryItemBinding2((ConstraintLayout) rootView, btVolumeToggle, imageStory,
          moreBtn, nameTv, contentLayout, playerStory, progressTop, storyVideoProgress,
          swipeUpLottie, topImage, touchHandleView);
    }
    // For example, if swipeUpLottie is missing, id is R.id.swipeUpLottie here, and top_image and
    // touchHandleView are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
