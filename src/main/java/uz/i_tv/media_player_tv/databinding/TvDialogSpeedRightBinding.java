/*
 * Binds the tv_dialog_speed_right layout to typed fields: a RadioGroup named qualities and five
 * speed RadioButtons, all under a LinearLayout root. Both inflate methods end in bind. bind looks
 * up every required id and either builds the binding or throws. The fields are final and set once
 * by the private constructor, so a binding keeps the views that existed when bind ran.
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
 * Binding for layout tv_dialog_speed_right, in the shape of the generated ones.
 */
public final class TvDialogSpeedRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup qualities;

  @NonNull
  public final RadioButton twoVideoSpeed;

  @NonNull
  public final RadioButton oneAndHalfVideoSpeed;

  @NonNull
  public final RadioButton oneAndOneFourthVideoSpeed;

  @NonNull
  public final RadioButton originalSpeed;

  @NonNull
  public final RadioButton halfVideoSpeed;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the views
   * is null.
   */
  private TvDialogSpeedRightBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup qualities, @NonNull RadioButton twoVideoSpeed, @NonNull RadioButton oneAndHalfVideoSpeed, @NonNull RadioButton oneAndOneFourthVideoSpeed, @NonNull RadioButton originalSpeed, @NonNull RadioButton halfVideoSpeed) {
    this.rootView = rootView;
    this.qualities = qualities;
    this.twoVideoSpeed = twoVideoSpeed;
    this.oneAndHalfVideoSpeed = oneAndHalfVideoSpeed;
    this.oneAndOneFourthVideoSpeed = oneAndOneFourthVideoSpeed;
    this.originalSpeed = originalSpeed;
    this.halfVideoSpeed = halfVideoSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvDialogSpeedRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogSpeedRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root (with layout params from
    // parent) rather than parent, which is what bind and its LinearLayout cast need; attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.tv_dialog_speed_right, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogSpeedRightBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this block leaves id on the
    // first missing view, which the message below names; later ids are not searched.
    missingId: {
      id = R.id.qualities;
      RadioGroup qualities = ViewBindings.findChildViewById(rootView, id);
      if (qualities == null) {
        break missingId;
      }

      id = R.id.two_video_speed;
      RadioButton twoVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (twoVideoSpeed == null) {
        break missingId;
      }

      id = R.id.one_and_half_video_speed;
      RadioButton oneAndHalfVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (oneAndHalfVideoSpeed == null) {
        break missingId;
      }

      id = R.id.one_and_one_fourth_video_speed;
      RadioButton oneAndOneFourthVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (oneAndOneFourthVideoSpeed == null) {
        break missingId;
      }

      id = R.id.original_speed;
      RadioButton originalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (originalSpeed == null) {
        break missingId;
      }

      id = R.id.half_video_speed;
      RadioButton halfVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (halfVideoSpeed == null) {
        break missingId;
      }
      // The layout root must be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new TvDialogSpeedRightBinding((LinearLayout) rootView, qualities, twoVideoSpeed, oneAndHalfVideoSpeed, oneAndOneFourthVideoSpeed, originalSpeed, halfVideoSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
