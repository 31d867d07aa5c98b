/*
 * Binds the advanced_settings_dialog layout to typed fields: a back image, three RadioGroups,
 * eight RadioButtons and a LabeledSwitch, all under a LinearLayout root. Both inflate methods end
 * in bind. bind looks up the thirteen required ids in a fixed order and either builds the binding
 * or throws on the first one missing. Each field is final and set once by the private constructor.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player.R;

/**
 * Typed references to the views of advanced_settings_dialog.
 */
public final class AdvancedSettingsDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView backImg;

  @NonNull
  public final android.widget.RadioGroup bufferSizeRG;

  @NonNull
  public final android.widget.RadioButton sec10RB;

  @NonNull
  public final android.widget.RadioButton sec30RB;

  @NonNull
  public final android.widget.RadioButton min10RB;

  @NonNull
  public final android.widget.RadioButton min30RB;

  @NonNull
  public final android.widget.RadioGroup streamTypeRG;

  @NonNull
  public final android.widget.RadioButton dashRB;

  @NonNull
  public final android.widget.RadioButton hlsRB;

  @NonNull
  public final android.widget.RadioGroup appTypeRG;

  @NonNull
  public final android.widget.RadioButton mobileRB;

  @NonNull
  public final android.widget.RadioButton androidTVRB;

  /**
   * Typed as a widget from the com.github.angads25.toggle library, so bind fails with a
   * ClassCastException if the view under this id is any other type.
   */
  @NonNull
  public final com.github.angads25.toggle.widget.LabeledSwitch playerOrientationModeSwitch;

  /**
   * Private, so every instance comes from bind after all thirteen views were found.
   */
  private AdvancedSettingsDialogBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView backImg, @NonNull android.widget.RadioGroup bufferSizeRG, @NonNull android.widget.RadioButton sec10RB, @NonNull android.widget.RadioButton sec30RB, @NonNull android.widget.RadioButton min10RB, @NonNull android.widget.RadioButton min30RB, @NonNull android.widget.RadioGroup streamTypeRG, @NonNull android.widget.RadioButton dashRB, @NonNull android.widget.RadioButton hlsRB, @NonNull android.widget.RadioGroup appTypeRG, @NonNull android.widget.RadioButton mobileRB, @NonNull android.widget.RadioButton androidTVRB, @NonNull com.github.angads25.toggle.widget.LabeledSwitch playerOrientationModeSwitch) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bufferSizeRG = bufferSizeRG;
    this.sec10RB = sec10RB;
    this.sec30RB = sec30RB;
    this.min10RB = min10RB;
    this.min30RB = min30RB;
    this.streamTypeRG = streamTypeRG;
    this.dashRB = dashRB;
    this.hlsRB = hlsRB;
    this.appTypeRG = appTypeRG;
    this.mobileRB = mobileRB;
    this.androidTVRB = androidTVRB;
    this.playerOrientationModeSwitch = playerOrientationModeSwitch;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent; that root
    // is what bind expects and casts.
    View root = inflater.inflate(R.layout.advanced_settings_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedSettingsDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the last id tried.
    int id;
    // Every step stores its id before the lookup, so breaking out leaves id naming the first
    // missing view, and the ids after it are not searched.
    missingId: {
      id = R.id.backImg;
      android.widget.ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bufferSizeRG;
      android.widget.RadioGroup bufferSizeRG = ViewBindings.findChildViewById(rootView, id);
      if (bufferSizeRG == null) {
        break missingId;
      }

      id = R.id.sec10RB;
      android.widget.RadioButton sec10RB = ViewBindings.findChildViewById(rootView, id);
      if (sec10RB == null) {
        break missingId;
      }

      id = R.id.sec30RB;
      android.widget.RadioButton sec30RB = ViewBindings.findChildViewById(rootView, id);
      if (sec30RB == null) {
        break missingId;
      }

      id = R.id.min10RB;
      android.widget.RadioButton min10RB = ViewBindings.findChildViewById(rootView, id);
      if (min10RB == null) {
        break missingId;
      }

      id = R.id.min30RB;
      android.widget.RadioButton min30RB = ViewBindings.findChildViewById(rootView, id);
      if (min30RB == null) {
        break missingId;
      }

      id = R.id.streamTypeRG;
      android.widget.RadioGroup streamTypeRG = ViewBindings.findChildViewById(rootView, id);
      if (streamTypeRG == null) {
        break missingId;
      }

      id = R.id.dashRB;
      android.widget.RadioButton dashRB = ViewBindings.findChildViewById(rootView, id);
      if (dashRB == null) {
        break missingId;
      }

      id = R.id.hlsRB;
      android.widget.RadioButton hlsRB = ViewBindings.findChildViewById(rootView, id);
      if (hlsRB == null) {
        break missingId;
      }

      id = R.id.appTypeRG;
      android.widget.RadioGroup appTypeRG = ViewBindings.findChildViewById(rootView, id);
      if (appTypeRG == null) {
        break missingId;
      }

      id = R.id.mobileRB;
      android.widget.RadioButton mobileRB = ViewBindings.findChildViewById(rootView, id);
      if (mobileRB == null) {
        break missingId;
      }

      id = R.id.androidTVRB;
      android.widget.RadioButton androidTVRB = ViewBindings.findChildViewById(rootView, id);
      if (androidTVRB == null) {
        break missingId;
      }

      id = R.id.playerOrientationModeSwitch;
      com.github.angads25.toggle.widget.LabeledSwitch playerOrientationModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (playerOrientationModeSwitch == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or this cast throws.
      return new AdvancedSettingsDialogBinding((android.widget.LinearLayout) rootView, backImg, bufferSizeRG, sec10RB, sec30RB, min10RB, min30RB, streamTypeRG, dashRB, hlsRB, appTypeRG, mobileRB, androidTVRB, playerOrientationModeSwitch);
    }
    // getResourceName gives the package-qualified name of the missing id, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
