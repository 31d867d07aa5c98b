/*
 * Binds the tv_dialog_playback_speed layout to a holder of its root LinearLayout, a radio group
 * and five radio buttons. inflate produces the views and calls bind. bind resolves the six ids in
 * order and builds the holder only when each one is found; the first absent id makes it throw
 * NullPointerException with that id's resource name. No button state is set here.
 */
package uz.i_tv.media_player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.media_player_tv.R;

/**
 * Binding for layout tv_dialog_playback_speed, in the shape of the generated ones.
 */
public final class TvDialogPlaybackSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgSpeed;

  @NonNull
  public final RadioButton rbSpeed2x;

  @NonNull
  public final RadioButton rbSpeed15x;

  @NonNull
  public final RadioButton rbSpeed125x;

  @NonNull
  public final RadioButton rbSpeed1x;

  @NonNull
  public final RadioButton rbSpeed05x;

  /**
   * Private: the buttons arrive already checked for null by bind, matching their NonNull marks.
   */
  private TvDialogPlaybackSpeedBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgSpeed, @NonNull RadioButton rbSpeed2x, @NonNull RadioButton rbSpeed15x, @NonNull RadioButton rbSpeed125x, @NonNull RadioButton rbSpeed1x, @NonNull RadioButton rbSpeed05x) {
    this.rootView = rootView;
    this.rgSpeed = rgSpeed;
    this.rbSpeed2x = rbSpeed2x;
    this.rbSpeed15x = rbSpeed15x;
    this.rbSpeed125x = rbSpeed125x;
    this.rbSpeed1x = rbSpeed1x;
    this.rbSpeed05x = rbSpeed05x;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvDialogPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the dialog root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. The root is
    // added afterwards only when asked.
    View root = inflater.inflate(R.layout.tv_dialog_playback_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogPlaybackSpeedBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks here and skips the return. Control falls to the
    // throw, with id naming that lookup.
    missingId: {
      id = R.id.rg_speed;
      RadioGroup rgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rgSpeed == null) {
        break missingId;
      }

      // Buttons are looked up in field order, so if both rb_speed2x and rb_speed05x are missing,
      // the error names rb_speed2x.
      id = R.id.rb_speed2x;
      RadioButton rbSpeed2x = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed2x == null) {
        break missingId;
      }

      id = R.id.rb_speed15x;
      RadioButton rbSpeed15x = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed15x == null) {
        break missingId;
      }

      id = R.id.rb_speed125x;
      RadioButton rbSpeed125x = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed125x == null) {
        break missingId;
      }

      id = R.id.rb_speed1x;
      RadioButton rbSpeed1x = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed1x == null) {
        break missingId;
      }

      id = R.id.rb_speed05x;
      RadioButton rbSpeed05x = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed05x == null) {
        break missingId;
      }
      // The unchecked cast requires the layout root to be a LinearLayout.
      return new TvDialogPlaybackSpeedBinding((LinearLayout) rootView, rgSpeed, rbSpeed2x, rbSpeed15x, rbSpeed125x, rbSpeed1x, rbSpeed05x);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
