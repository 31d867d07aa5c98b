/*
 * Binds a player controls layout to typed fields: bind takes an already inflated root view, looks
 * up thirty required descendants by id in a fixed order, and stores them with the root in a
 * binding whose references never change. Lookups run inside a labeled block; the first null result
 * breaks out, and the code after the block turns the id recorded at that moment into its resource
 * name for a NullPointerException. The root view fills both rootView and controlsRoot, so the two
 * refer to one object. Each lookup is cast to its field's declared type, so a view of another
 * class under a matching id fails with ClassCastException instead.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewerControlsBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; it is the same object as controlsRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioAndSubtitles;

  /**
   * audioAndSubtitlesLayout and audioAndSubtitlesText are looked up by their own ids,
   * independently of audioAndSubtitles; the playbackSpeed and series trios work the same way.
   */
  @NonNull
  public final LinearLayout audioAndSubtitlesLayout;

  @NonNull
  public final TextView audioAndSubtitlesText;

  /**
   * back and backAndTitle are separate ids, an ImageButton and a TextView bound independently of
   * each other.
   */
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
   * Not looked up: bind assigns the root view itself here, so this always equals getRoot().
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

  /**
   * Container views such as bottomPanel, playbackControlPanel and timerLayout get fields of their
   * own next to the individual controls, and all of them are required.
   */
  @NonNull
  public final LinearLayout playbackControlPanel;

  @NonNull
  public final ImageView playbackSpeed;

  @NonNull
  public final LinearLayout playbackSpeedLayout;

  @NonNull
  public final TextView playbackSpeedText;

  /**
   * position and duration are TextViews separate from timeBar; each needs its own id in the
   * layout.
   */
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

  /**
   * Typed as the ExoPlayer UI library's DefaultTimeBar, so the view under the timeBar id must be
   * that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final LinearLayout timerLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling.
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
    // Assignments only; all checks happen in bind, and every field is final, so the references
    // stay fixed after construction.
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
   * ViewBinding declares getRoot as returning View; this override narrows the type to
   * ConstraintLayout.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers supply an already inflated root, which must be a ConstraintLayout; bind only looks up
   * views and never inflates.
   */
  @NonNull
  public static ViewerControlsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks to the error path with id still holding the failing
    // id, so later ids are never queried.
    missingId: {
      id = R.id.audio_and_subtitles;
      // ViewBindings.findChildViewById searches below the root for the id and returns null when
      // nothing matches, which is the only failure checked here.
      ImageView audioAndSubtitles = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioAndSubtitles == null) {
        break missingId;
      }

      id = R.id.audio_and_subtitles_ll;
      LinearLayout audioAndSubtitlesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (audioAndSubtitlesLayout == null) {
        break missingId;
      }

      id = R.id.audio_and_subtitlesText;
      TextView audioAndSubtitlesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioAndSubtitlesText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backAndTitle;
      TextView backAndTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backAndTitle == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      ConstraintLayout bottomPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.chromeCast;
      ImageButton chromeCast = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (chromeCast == null) {
        break missingId;
      }

      id = R.id.configurationImg;
      ImageView configurationImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (configurationImg == null) {
        break missingId;
      }

      id = R.id.configurationValue;
      TextView configurationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (configurationValue == null) {
        break missingId;
      }

      id = R.id.continueWithLastPosition;
      CardView continueWithLastPosition = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (continueWithLastPosition == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused as controlsRoot, and because this cast
      // runs before the duration lookup, a non-ConstraintLayout root fails here with
      // ClassCastException.
      ConstraintLayout controlsRoot = (ConstraintLayout) rootView;

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.episodeTitle;
      TextView episodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageButton lock = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pip;
      ImageButton pip = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (pip == null) {
        break missingId;
      }

      id = R.id.playAndPause;
      ImageButton playAndPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playAndPause == null) {
        break missingId;
      }

      id = R.id.playbackControlPanel;
      LinearLayout playbackControlPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playbackControlPanel == null) {
        break missingId;
      }

      // Ids mix naming styles (playback_speed, playback_speedText); each constant must match the
      // layout id exactly, or the lookup returns null and bind throws.
      id = R.id.playback_speed;
      ImageView playbackSpeed = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeed == null) {
        break missingId;
      }

      id = R.id.playback_speed_ll;
      LinearLayout playbackSpeedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedLayout == null) {
        break missingId;
      }

      id = R.id.playback_speedText;
      TextView playbackSpeedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedText == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageButton prev = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.rotation;
      ImageButton rotation = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rotation == null) {
        break missingId;
      }

      id = R.id.screenMode;
      ImageButton screenMode = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (screenMode == null) {
        break missingId;
      }

      id = R.id.series;
      ImageView series = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      id = R.id.series_ll;
      LinearLayout seriesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seriesLayout == null) {
        break missingId;
      }

      id = R.id.seriesText;
      TextView seriesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seriesText == null) {
        break missingId;
      }

      // Cast to DefaultTimeBar; a view of another class registered under timeBar fails this cast
      // rather than the null check.
      id = R.id.timeBar;
      DefaultTimeBar timeBar = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty ids resolved.
      id = R.id.timerLayout;
      LinearLayout timerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many arguments share a type
      // (ImageButtons, TextViews), so a swap would compile yet bind the wrong views.
      return new ViewerControlsBinding((ConstraintLayout) rootView, audioAndSubtitles,
          audioAndSubtitlesLayout, audioAndSubtitlesText, back, backAndTitle, bottomPanel,
          chromeCast, configurationImg, configurationValue, continueWithLastPosition, controlsRoot,
          duration, episodeTitle, linearLayout, lock, next, pip, playAndPause,
          playbackControlPanel, playbackSpeed, playbackSpeedLayout, playbackSpeedText, position,
          prev, rotation, screenMode, series, seriesLayout, seriesText, timeBar, timerLayout);
    }
    // Reached only through a break: id holds the first unresolved id, which is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a controls layout without seriesText passes every earlier lookup and then fails
    // here with a message naming the seriesText id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
