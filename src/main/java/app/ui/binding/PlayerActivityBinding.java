/*
 * Binds the player activity layout, exposing eleven descendants plus the ConstraintLayout root.
 * These include a PlayerView, two SeekSecondsView views, two progress bars and a container holding
 * the buySubscription button. inflate turns R.layout.activity_player into a view tree and hands
 * its root to bind, and the one-argument form supplies no parent. bind checks every required id
 * before the private constructor runs and throws a NullPointerException naming the first one
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import uz.i_tv.player.R;
import uz.i_tv.player.player.others.SeekSecondsView;

public final class PlayerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buySubsDesc;

  @NonNull
  public final AppCompatButton buySubscription;

  @NonNull
  public final ConstraintLayout buySubscriptionContainer;

  @NonNull
  public final SeekSecondsView fastForward;

  @NonNull
  public final TextView onSeekPosition;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A second ProgressBar, separate from progressBar, found by the id progressBar_player.
   */
  @NonNull
  public final ProgressBar progressBarPlayer;

  @NonNull
  public final SeekSecondsView rewind;

  @NonNull
  public final ImageView soundBrightnessImg;

  /**
   * Typed only as View, so callers get no widget-specific methods. bind fills it from the id
   * view2.
   */
  @NonNull
  public final View view;

  private PlayerActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buySubsDesc,
      @NonNull AppCompatButton buySubscription,
      @NonNull ConstraintLayout buySubscriptionContainer, @NonNull SeekSecondsView fastForward,
      @NonNull TextView onSeekPosition, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarPlayer,
      @NonNull SeekSecondsView rewind, @NonNull ImageView soundBrightnessImg, @NonNull View view) {
    this.rootView = rootView;
    this.buySubsDesc = buySubsDesc;
    this.buySubscription = buySubscription;
    this.buySubscriptionContainer = buySubscriptionContainer;
    this.fastForward = fastForward;
    this.onSeekPosition = onSeekPosition;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.progressBarPlayer = progressBarPlayer;
    this.rewind = rewind;
    this.soundBrightnessImg = soundBrightnessImg;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is always the layout's own root. A given parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // The ids mix camelCase and underscore forms, such as progressBar_player, sound_brightness_img
    // and view2. Each must match the layout exactly, or its lookup returns null and the method
    // throws.
    missingId: {
      id = R.id.buySubsDesc;
      TextView buySubsDesc = ViewBindings.findChildViewById(rootView, id);
      if (buySubsDesc == null) {
        break missingId;
      }

      id = R.id.buySubscription;
      AppCompatButton buySubscription = ViewBindings.findChildViewById(rootView, id);
      if (buySubscription == null) {
        break missingId;
      }

      id = R.id.buySubscriptionContainer;
      ConstraintLayout buySubscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (buySubscriptionContainer == null) {
        break missingId;
      }

      id = R.id.fastForward;
      SeekSecondsView fastForward = ViewBindings.findChildViewById(rootView, id);
      if (fastForward == null) {
        break missingId;
      }

      id = R.id.onSeekPosition;
      TextView onSeekPosition = ViewBindings.findChildViewById(rootView, id);
      if (onSeekPosition == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar_player;
      ProgressBar progressBarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlayer == null) {
        break missingId;
      }

      id = R.id.rewind;
      SeekSecondsView rewind = ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }

      id = R.id.sound_brightness_img;
      ImageView soundBrightnessImg = ViewBindings.findChildViewById(rootView, id);
      if (soundBrightnessImg == null) {
        break missingId;
      }

      // The field is named view but the id is view2, so renaming either side alone breaks this
      // lookup.
      id = R.id.view2;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast is the last step, so a root of the wrong type is reported only after every child
      // has been found.
      return new PlayerActivityBinding((ConstraintLayout) rootView, buySubsDesc, buySubscription,
          buySubscriptionContainer, fastForward, onSeekPosition, playerView, progressBar,
          progressBarPlayer, rewind, soundBrightnessImg, view);
    }
    // For example, if the layout lacked the rewind view, id would still hold R.id.rewind here and
    // the message would end with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
