package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import uz.i_tv.player.R;
import y0.a_2;
import y0.b_2;

/**
 * View references for the player controls layout. Instances come only from bind, so every field is
 * non-null once built.
 */
public final class ViewerControlsBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioAndSubtitles;

  @NonNull
  public final LinearLayout audioAndSubtitlesLayout;

  @NonNull
  public final TextView audioAndSubtitlesText;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView backAndTitle;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ImageButton chromeCast;

  @NonNull
  public final ImageView configurationImg;

  @NonNull
  public final TextView configurationValue;

  @NonNull
  public final CardView continueWithLastPosition;

  /**
   * Not looked up by id: bind casts the root view itself to fill this field.
   */
  @NonNull
  public final ConstraintLayout controlsRoot;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton lock;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageButton pip;

  @NonNull
  public final ImageButton playAndPause;

  @NonNull
  public final LinearLayout playbackControlPanel;

  @NonNull
  public final ImageView playbackSpeed;

  @NonNull
  public final LinearLayout playbackSpeedLayout;

  @NonNull
  public final TextView playbackSpeedText;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageButton prev;

  @NonNull
  public final ImageButton rotation;

  @NonNull
  public final ImageButton screenMode;

  @NonNull
  public final ImageView series;

  @NonNull
  public final LinearLayout seriesLayout;

  @NonNull
  public final TextView seriesText;

  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final LinearLayout timerLayout;

  /**
   * Private, so the null checks in bind cannot be bypassed. Each field is assigned once here and
   * never changes.
   */
  private ViewerControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioAndSubtitles, @NonNull LinearLayout audioAndSubtitlesLayout,
      @NonNull TextView audioAndSubtitlesText, @NonNull ImageButton back,
      @NonNull TextView backAndTitle, @NonNull ConstraintLayout bottomPanel,
      @NonNull ImageButton chromeCast, @NonNull ImageView configurationImg,
      @NonNull TextView configurationValue, @NonNull CardView continueWithLastPosition,
      @NonNull ConstraintLayout controlsRoot, @NonNull TextView duration,
      @NonNull TextView episodeTitle, @NonNull LinearLayout linearLayout, @NonNull ImageButton lock,
      @NonNull ImageButton next, @NonNull ImageButton pip, @NonNull ImageButton playAndPause,
      @NonNull LinearLayout playbackControlPanel, @NonNull ImageView playbackSpeed,
      @NonNull LinearLayout playbackSpeedLayout, @NonNull TextView playbackSpeedText,
      @NonNull TextView position, @NonNull ImageButton prev, @NonNull ImageButton rotation,
      @NonNull ImageButton screenMode, @NonNull ImageView series,
      @NonNull LinearLayout seriesLayout, @NonNull TextView seriesText,
      @NonNull DefaultTimeBar timeBar, @NonNull LinearLayout timerLayout) {
    this.rootView = rootView;
    this.audioAndSubtitles = audioAndSubtitles;
    this.audioAndSubtitlesLayout = audioAndSubtitlesLayout;
    this.audioAndSubtitlesText = audioAndSubtitlesText;
    this.back = back;
    this.backAndTitle = backAndTitle;
    this.bottomPanel = bottomPanel;
    this.chromeCast = chromeCast;
    this.configurationImg = configurationImg;
    this.configurationValue = configurationValue;
    this.continueWithLastPosition = continueWithLastPosition;
    this.controlsRoot = controlsRoot;
    this.duration = duration;
    this.episodeTitle = episodeTitle;
    this.linearLayout = linearLayout;
    this.lock = lock;
    this.next = next;
    this.pip = pip;
    this.playAndPause = playAndPause;
    this.playbackControlPanel = playbackControlPanel;
    this.playbackSpeed = playbackSpeed;
    this.playbackSpeedLayout = playbackSpeedLayout;
    this.playbackSpeedText = playbackSpeedText;
    this.position = position;
    this.prev = prev;
    this.rotation = rotation;
    this.screenMode = screenMode;
    this.series = series;
    this.seriesLayout = seriesLayout;
    this.seriesText = seriesText;
    this.timeBar = timeBar;
    this.timerLayout = timerLayout;
  }

  /**
   * Looks up every required child in a fixed order and fails on the first one absent. A view with
   * the right id but the wrong class throws ClassCastException at its cast instead.
   */
  @NonNull
  public static ViewerControlsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id that failed is still readable after a break.
    int id;
    // Any null lookup breaks out to the throw below, skipping construction.
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.ViewIds.audio_and_subtitles;
      ImageView audioAndSubtitles = (ImageView) b_2.a(rootView, id);
      if (audioAndSubtitles == null) {
        break missingId;
      }

      id = R.ViewIds.audio_and_subtitles_ll;
      LinearLayout audioAndSubtitlesLayout = (LinearLayout) b_2.a(rootView, id);
      if (audioAndSubtitlesLayout == null) {
        break missingId;
      }

      id = R.ViewIds.audio_and_subtitlesText;
      TextView audioAndSubtitlesText = (TextView) b_2.a(rootView, id);
      if (audioAndSubtitlesText == null) {
        break missingId;
      }

      id = R.ViewIds.back;
      ImageButton back = (ImageButton) b_2.a(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.ViewIds.backAndTitle;
      TextView backAndTitle = (TextView) b_2.a(rootView, id);
      if (backAndTitle == null) {
        break missingId;
      }

      id = R.ViewIds.bottomPanel;
      ConstraintLayout bottomPanel = (ConstraintLayout) b_2.a(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.ViewIds.chromeCast;
      ImageButton chromeCast = (ImageButton) b_2.a(rootView, id);
      if (chromeCast == null) {
        break missingId;
      }

      id = R.ViewIds.configurationImg;
      ImageView configurationImg = (ImageView) b_2.a(rootView, id);
      if (configurationImg == null) {
        break missingId;
      }

      id = R.ViewIds.configurationValue;
      TextView configurationValue = (TextView) b_2.a(rootView, id);
      if (configurationValue == null) {
        break missingId;
      }

      id = R.ViewIds.continueWithLastPosition;
      CardView continueWithLastPosition = (CardView) b_2.a(rootView, id);
      if (continueWithLastPosition == null) {
        break missingId;
      }

      // Casting the root here, after ten lookups, means a missing earlier view is reported before
      // a root of the wrong type. Either way, the root must be a ConstraintLayout.
      ConstraintLayout controlsRoot = (ConstraintLayout) rootView;

      id = R.ViewIds.duration;
      TextView duration = (TextView) b_2.a(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.ViewIds.episodeTitle;
      TextView episodeTitle = (TextView) b_2.a(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayout;
      LinearLayout linearLayout = (LinearLayout) b_2.a(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.ViewIds.lock;
      ImageButton lock = (ImageButton) b_2.a(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.ViewIds.next;
      ImageButton next = (ImageButton) b_2.a(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.ViewIds.pip;
      ImageButton pip = (ImageButton) b_2.a(rootView, id);
      if (pip == null) {
        break missingId;
      }

      id = R.ViewIds.playAndPause;
      ImageButton playAndPause = (ImageButton) b_2.a(rootView, id);
      if (playAndPause == null) {
        break missingId;
      }

      id = R.ViewIds.playbackControlPanel;
      LinearLayout playbackControlPanel = (LinearLayout) b_2.a(rootView, id);
      if (playbackControlPanel == null) {
        break missingId;
      }

      id = R.ViewIds.playback_speed;
      ImageView playbackSpeed = (ImageView) b_2.a(rootView, id);
      if (playbackSpeed == null) {
        break missingId;
      }

      id = R.ViewIds.playback_speed_ll;
      LinearLayout playbackSpeedLayout = (LinearLayout) b_2.a(rootView, id);
      if (playbackSpeedLayout == null) {
        break missingId;
      }

      id = R.ViewIds.playback_speedText;
      TextView playbackSpeedText = (TextView) b_2.a(rootView, id);
      if (playbackSpeedText == null) {
        break missingId;
      }

      id = R.ViewIds.position;
      TextView position = (TextView) b_2.a(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.ViewIds.prev;
      ImageButton prev = (ImageButton) b_2.a(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.ViewIds.rotation;
      ImageButton rotation = (ImageButton) b_2.a(rootView, id);
      if (rotation == null) {
        break missingId;
      }

      id = R.ViewIds.screenMode;
      ImageButton screenMode = (ImageButton) b_2.a(rootView, id);
      if (screenMode == null) {
        break missingId;
      }

      id = R.ViewIds.series;
      ImageView series = (ImageView) b_2.a(rootView, id);
      if (series == null) {
        break missingId;
      }

      id = R.ViewIds.series_ll;
      LinearLayout seriesLayout = (LinearLayout) b_2.a(rootView, id);
      if (seriesLayout == null) {
        break missingId;
      }

      id = R.ViewIds.seriesText;
      TextView seriesText = (TextView) b_2.a(rootView, id);
      if (seriesText == null) {
        break missingId;
      }

      id = R.ViewIds.timeBar;
      // DefaultTimeBar is the ExoPlayer UI seek bar, so the layout must declare that exact class
      // under this id.
      DefaultTimeBar timeBar = (DefaultTimeBar) b_2.a(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.ViewIds.timerLayout;
      LinearLayout timerLayout = (LinearLayout) b_2.a(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field; it refers to the same object as
      // controlsRoot.
      return new ViewerControlsBinding((ConstraintLayout) rootView, audioAndSubtitles,
          audioAndSubtitlesLayout, audioAndSubtitlesText, back, backAndTitle, bottomPanel,
          chromeCast, configurationImg, configurationValue, continueWithLastPosition, controlsRoot,
          duration, episodeTitle, linearLayout, lock, next, pip, playAndPause,
          playbackControlPanel, playbackSpeed, playbackSpeedLayout, playbackSpeedText, position,
          prev, rotation, screenMode, series, seriesLayout, seriesText, timeBar, timerLayout);
    }
    // Reached only through a break. The resource name gives a readable id in the message instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException for any missing view, whichever lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
