package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import uz.i_tv.player.customView.StoriesProgressView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/**
 * Typed references to the views of screen_stories.
 */
public final class ScreenStoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledPlayerView playerStory;

  @NonNull
  public final ImageView imageStory;

  @NonNull
  public final ProgressBar storyVideoProgress;

  @NonNull
  public final View touchHandleView;

  @NonNull
  public final StoriesProgressView progressTop;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView btVolumeToggle;

  @NonNull
  public final TextView moreBtn;

  private ScreenStoriesBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView playerStory, @NonNull ImageView imageStory, @NonNull ProgressBar storyVideoProgress, @NonNull View touchHandleView, @NonNull StoriesProgressView progressTop, @NonNull TextView nameTv, @NonNull ImageView btVolumeToggle, @NonNull TextView moreBtn) {
    this.rootView = rootView;
    this.playerStory = playerStory;
    this.imageStory = imageStory;
    this.storyVideoProgress = storyVideoProgress;
    this.touchHandleView = touchHandleView;
    this.progressTop = progressTop;
    this.nameTv = nameTv;
    this.btVolumeToggle = btVolumeToggle;
    this.moreBtn = moreBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenStoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playerStory;
      StyledPlayerView playerStory = ViewBindings.findChildViewById(rootView, id);
      if (playerStory == null) {
        break missingId;
      }

      id = R.id.imageStory;
      ImageView imageStory = ViewBindings.findChildViewById(rootView, id);
      if (imageStory == null) {
        break missingId;
      }

      id = R.id.storyVideoProgress;
      ProgressBar storyVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (storyVideoProgress == null) {
        break missingId;
      }

      id = R.id.touchHandleView;
      View touchHandleView = ViewBindings.findChildViewById(rootView, id);
      if (touchHandleView == null) {
        break missingId;
      }

      id = R.id.progressTop;
      StoriesProgressView progressTop = ViewBindings.findChildViewById(rootView, id);
      if (progressTop == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.btVolumeToggle;
      ImageView btVolumeToggle = ViewBindings.findChildViewById(rootView, id);
      if (btVolumeToggle == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      return new ScreenStoriesBinding((FrameLayout) rootView, playerStory, imageStory, storyVideoProgress, touchHandleView, progressTop, nameTv, btVolumeToggle, moreBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
