/*
 * Gives typed access to the player screen layout: a ConstraintLayout root with sixteen required
 * children, among them a PlayerView, a VerticalGridView, an EditText, a nested ConstraintLayout
 * and a row of labels. Both inflate overloads end in bind: the one-argument form forwards a null
 * parent and no attaching, and the three-argument form inflates the playerScreen layout and
 * attaches it only on request. bind looks up every child by id in a fixed order, throws with the
 * first missing id, and otherwise builds the binding through the private constructor, so all
 * fields of a returned instance are set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PlayerScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final VerticalGridView gridList;

  @NonNull
  public final EditText searchInput;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout inside the root, distinct from rootView; bind casts it on assignment, so a
   * view of another class with this id fails there.
   */
  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final TextView brightnessLabel;

  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final TextView qualityLabel;

  @NonNull
  public final TextView chapterLabel;

  @NonNull
  public final TextView infoLabel;

  /**
   * Looked up last in bind, so it is only checked after every label has been found.
   */
  @NonNull
  public final PlayerView player;

  /**
   * Private; the argument order must match the order of the constructor call at the end of bind,
   * since most arguments share the TextView type and a swap would still compile.
   */
  private PlayerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull RoundedImageView avatar, @NonNull TextView subtitle,
      @NonNull VerticalGridView gridList, @NonNull EditText searchInput, @NonNull View divider,
      @NonNull ConstraintLayout controlsLayout, @NonNull TextView timeLabel,
      @NonNull TextView durationLabel, @NonNull TextView volumeLabel,
      @NonNull TextView brightnessLabel, @NonNull TextView speedLabel,
      @NonNull TextView qualityLabel, @NonNull TextView chapterLabel, @NonNull TextView infoLabel,
      @NonNull PlayerView player) {
    this.rootView = rootView;
    this.title = title;
    this.avatar = avatar;
    this.subtitle = subtitle;
    this.gridList = gridList;
    this.searchInput = searchInput;
    this.divider = divider;
    this.controlsLayout = controlsLayout;
    this.timeLabel = timeLabel;
    this.durationLabel = durationLabel;
    this.volumeLabel = volumeLabel;
    this.brightnessLabel = brightnessLabel;
    this.speedLabel = speedLabel;
    this.qualityLabel = qualityLabel;
    this.chapterLabel = chapterLabel;
    this.infoLabel = infoLabel;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout params from a parent, and nothing is
   * attached.
   */
  @NonNull
  public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs; when a
    // parent is given, it only supplies layout params.
    View root = inflater.inflate(uz.i_tv.player_tv.LayoutIds.playerScreen, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children strictly in declaration order; a missing child stops the search, so later
   * children are never looked up on that call.
   */
  @NonNull
  public static PlayerScreenBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = uz.i_tv.player_tv.ResourceIds.resUpperA0;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperF0;
      // Assigning the generic result casts it, so a view with this id that is not a
      // RoundedImageView throws ClassCastException here rather than reaching the null check.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperI0;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperJ0;
      VerticalGridView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperD1;
      // Must be an EditText or a subclass; the assignment cast enforces this.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperW2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resLowerI3;
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperI3;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperJ3;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperK3;
      // For example, if only the volume label were missing, the lookups from title through
      // durationLabel succeed, id is left at the volume label's id, and the error names it.
      TextView volumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeLabel == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperP3;
      TextView brightnessLabel = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLabel == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperQ3;
      TextView speedLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedLabel == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperR3;
      TextView qualityLabel = ViewBindings.findChildViewById(rootView, id);
      if (qualityLabel == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperW6;
      TextView chapterLabel = ViewBindings.findChildViewById(rootView, id);
      if (chapterLabel == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resLowerL7;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resLowerJ7;
      // Assigned as an ExoPlayer PlayerView; a different view class under this id fails with
      // ClassCastException.
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout is only detected
      // after all sixteen children were found.
      return new PlayerScreenBinding((ConstraintLayout) rootView, title, avatar, subtitle, gridList,
          searchInput, divider, controlsLayout, timeLabel, durationLabel, volumeLabel,
          brightnessLabel, speedLabel, qualityLabel, chapterLabel, infoLabel, player);
    }
    // getResourceName maps the int in id back to its resource name for the message; only the first
    // missing child is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
