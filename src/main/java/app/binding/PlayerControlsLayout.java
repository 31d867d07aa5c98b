/*
 * Binds playback controls: a ConstraintLayout root, title and duration TextViews, three
 * ImageViews, an ExoPlayer DefaultTimeBar and a plain View. Unlike the other bindings in this
 * package, it casts the root before any lookup. It also stores the root twice, as rootView and as
 * controlsLayout, so both fields refer to the same object. bind throws NullPointerException naming
 * the first missing child id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import uz.i_tv.player_tv.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlsLayout implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly while rootView stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final ImageView tertiaryIcon;

  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final TextView durationText;

  /**
   * Held as a plain View, so any view type under ResourceIds.overlayView is accepted without a
   * cast.
   */
  @NonNull
  public final View overlayView;

  private PlayerControlsLayout(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controlsLayout, @NonNull TextView titleText,
      @NonNull ImageView primaryIcon, @NonNull ImageView secondaryIcon,
      @NonNull ImageView tertiaryIcon, @NonNull DefaultTimeBar timeBar,
      @NonNull TextView durationText, @NonNull View overlayView) {
    this.rootView = rootView;
    this.controlsLayout = controlsLayout;
    this.titleText = titleText;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.tertiaryIcon = tertiaryIcon;
    this.timeBar = timeBar;
    this.durationText = durationText;
    this.overlayView = overlayView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsLayout bind(@NonNull View rootView) {
    // The root view doubles as the controls layout.
    ConstraintLayout controlsLayout = (ConstraintLayout) rootView;
    int id;
    // Because the root cast above runs first, a root that is not a ConstraintLayout throws
    // ClassCastException before any child is looked up. After that, the first child lookup that
    // returns null breaks out with id naming it. For example, a missing timeBar leaves id at
    // ResourceIds.timeBar and skips the duration and overlay lookups.
    missingId: {
      id = ResourceIds.controlsTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.primaryIcon;
      ImageView primaryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = ResourceIds.secondaryIcon;
      ImageView secondaryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = ResourceIds.tertiaryIcon;
      ImageView tertiaryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryIcon == null) {
        break missingId;
      }

      id = ResourceIds.timeBar;
      // DefaultTimeBar comes from the ExoPlayer UI library; a view of another type under this id
      // throws ClassCastException.
      DefaultTimeBar timeBar = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = ResourceIds.controlsDurationText;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ResourceIds.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // controlsLayout is passed as both the root and the controls field, which is why the two
      // fields are identical.
      return new PlayerControlsLayout(controlsLayout, controlsLayout, titleText,
          primaryIcon, secondaryIcon, tertiaryIcon, timeBar, durationText, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
