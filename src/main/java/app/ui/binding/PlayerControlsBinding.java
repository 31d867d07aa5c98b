/*
 * Exposes the views of a video player control overlay whose root is a ConstraintLayout. These
 * include play and pause, lock, picture-in-picture, rotation, screen mode and cast buttons,
 * position and duration texts, an ExoPlayer DefaultTimeBar and a Toolbar. Icon, container and text
 * triples cover audio and subtitles, playback speed and quality. bind performs twenty-three id
 * lookups in a fixed order and adds the root itself as contentLayout. It builds the holder only
 * when every lookup succeeds; otherwise it throws and names the first id that came back null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import uz.i_tv.player.R;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The audio and subtitles icon, its LinearLayout container and its text are separate fields.
   * Code that changes one part of the control keeps the others in place; the playback speed and
   * quality fields follow the same pattern.
   */
  @NonNull
  public final ImageView audioAndSubtitlesIcon;

  @NonNull
  public final LinearLayout audioAndSubtitlesLayout;

  @NonNull
  public final TextView audioAndSubtitlesText;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ImageButton chromeCastButton;

  @NonNull
  public final CardView continueWithLastPositionCard;

  /**
   * Not bound by id: bind assigns the root here, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageButton lockButton;

  @NonNull
  public final ImageButton pipButton;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final LinearLayout playbackControlPanel;

  @NonNull
  public final ImageView playbackSpeedIcon;

  @NonNull
  public final LinearLayout playbackSpeedLayout;

  @NonNull
  public final TextView playbackSpeedText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final LinearLayout qualityLayout;

  @NonNull
  public final ImageView qualityIcon;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final ImageButton rotationButton;

  @NonNull
  public final ImageButton screenModeButton;

  /**
   * The layout's timeBar view must be an ExoPlayer DefaultTimeBar or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final LinearLayout timerLayout;

  /**
   * Typed as the androidx.appcompat Toolbar, so a layout that declares the framework
   * android.widget.Toolbar fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Many parameters share ImageButton, TextView or LinearLayout, so a reordered argument would
   * compile and silently bind the wrong control; keep this order in step with the call in bind.
   */
  private PlayerControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioAndSubtitlesIcon, @NonNull LinearLayout audioAndSubtitlesLayout,
      @NonNull TextView audioAndSubtitlesText, @NonNull ConstraintLayout bottomPanel,
      @NonNull ImageButton chromeCastButton, @NonNull CardView continueWithLastPositionCard,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView durationText,
      @NonNull ImageButton lockButton, @NonNull ImageButton pipButton,
      @NonNull ImageButton playPauseButton, @NonNull LinearLayout playbackControlPanel,
      @NonNull ImageView playbackSpeedIcon, @NonNull LinearLayout playbackSpeedLayout,
      @NonNull TextView playbackSpeedText, @NonNull TextView positionText,
      @NonNull LinearLayout qualityLayout, @NonNull ImageView qualityIcon,
      @NonNull TextView qualityText, @NonNull ImageButton rotationButton,
      @NonNull ImageButton screenModeButton, @NonNull DefaultTimeBar timeBar,
      @NonNull LinearLayout timerLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.audioAndSubtitlesIcon = audioAndSubtitlesIcon;
    this.audioAndSubtitlesLayout = audioAndSubtitlesLayout;
    this.audioAndSubtitlesText = audioAndSubtitlesText;
    this.bottomPanel = bottomPanel;
    this.chromeCastButton = chromeCastButton;
    this.continueWithLastPositionCard = continueWithLastPositionCard;
    this.contentLayout = contentLayout;
    this.durationText = durationText;
    this.lockButton = lockButton;
    this.pipButton = pipButton;
    this.playPauseButton = playPauseButton;
    this.playbackControlPanel = playbackControlPanel;
    this.playbackSpeedIcon = playbackSpeedIcon;
    this.playbackSpeedLayout = playbackSpeedLayout;
    this.playbackSpeedText = playbackSpeedText;
    this.positionText = positionText;
    this.qualityLayout = qualityLayout;
    this.qualityIcon = qualityIcon;
    this.qualityText = qualityText;
    this.rotationButton = rotationButton;
    this.screenModeButton = screenModeButton;
    this.timeBar = timeBar;
    this.timerLayout = timerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the inflated controls layout as rootView. Lookups start at audio_and_subtitles and end
   * at toolbar, and each null result breaks out with id set to that lookup. When several views are
   * absent, the message therefore names the earliest one in this sequence. A view of the wrong
   * class throws ClassCastException at its assignment.
   */
  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.audio_and_subtitles;
      ImageView audioAndSubtitlesIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioAndSubtitlesIcon == null) {
        break missingId;
      }

      id = R.id.audio_and_subtitles_ll;
      LinearLayout audioAndSubtitlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioAndSubtitlesLayout == null) {
        break missingId;
      }

      id = R.id.audio_and_subtitlesText;
      TextView audioAndSubtitlesText = ViewBindings.findChildViewById(rootView, id);
      if (audioAndSubtitlesText == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.chromeCast;
      ImageButton chromeCastButton = ViewBindings.findChildViewById(rootView, id);
      if (chromeCastButton == null) {
        break missingId;
      }

      id = R.id.continueWithLastPosition;
      CardView continueWithLastPositionCard = ViewBindings.findChildViewById(rootView, id);
      if (continueWithLastPositionCard == null) {
        break missingId;
      }

      // This cast runs after the first six lookups, so a root of another type fails here with
      // ClassCastException. Absent views after this point are then never reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageButton lockButton = ViewBindings.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.pip;
      ImageButton pipButton = ViewBindings.findChildViewById(rootView, id);
      if (pipButton == null) {
        break missingId;
      }

      id = R.id.playAndPause;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.playbackControlPanel;
      LinearLayout playbackControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (playbackControlPanel == null) {
        break missingId;
      }

      id = R.id.playback_speed;
      ImageView playbackSpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedIcon == null) {
        break missingId;
      }

      id = R.id.playback_speed_ll;
      LinearLayout playbackSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedLayout == null) {
        break missingId;
      }

      id = R.id.playback_speedText;
      TextView playbackSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedText == null) {
        break missingId;
      }

      id = R.id.position;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.quality_ll;
      LinearLayout qualityLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualityLayout == null) {
        break missingId;
      }

      id = R.id.quality_new;
      ImageView qualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (qualityIcon == null) {
        break missingId;
      }

      id = R.id.quality_newText;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.rotation;
      ImageButton rotationButton = ViewBindings.findChildViewById(rootView, id);
      if (rotationButton == null) {
        break missingId;
      }

      id = R.id.screenMode;
      ImageButton screenModeButton = ViewBindings.findChildViewById(rootView, id);
      if (screenModeButton == null) {
        break missingId;
      }

      id = R.id.timeBar;
      DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-three children are non-null, so the constructor never
      // receives null. The root goes in twice, as rootView and as contentLayout.
      return new PlayerControlsBinding((ConstraintLayout) rootView, audioAndSubtitlesIcon,
          audioAndSubtitlesLayout, audioAndSubtitlesText, bottomPanel, chromeCastButton,
          continueWithLastPositionCard, contentLayout, durationText, lockButton, pipButton,
          playPauseButton, playbackControlPanel, playbackSpeedIcon, playbackSpeedLayout,
          playbackSpeedText, positionText, qualityLayout, qualityIcon, qualityText, rotationButton,
          screenModeButton, timeBar, timerLayout, toolbar);
    }
    // For example, if every view up to playbackControlPanel exists but playback_speed does not, id
    // is R.id.playback_speed and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
