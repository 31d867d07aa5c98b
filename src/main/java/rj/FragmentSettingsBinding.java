/*
 * Keeps the settings layout's root and its thirteen required child views as public fields. Both
 * inflate overloads end in bind, which looks each id up in a fixed order, throws at the first one
 * not found, and only then casts the found views to their field types by array index.
 */
package rj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.angads25.toggle.widget.LabeledSwitch;
import uz.i_tv.player.R;

/**
 * Views of the fragment_settings layout: ivBack, ivRu, ivUz, ivEng, togglebutton, check10sec, check30sec, check10min, check30min, checkDash, checkHls, checkPhone, checkTv.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CheckBox ivRu;

  @NonNull
  public final CheckBox ivUz;

  @NonNull
  public final CheckBox ivEng;

  @NonNull
  public final LabeledSwitch togglebutton;

  @NonNull
  public final CheckBox check10sec;

  @NonNull
  public final CheckBox check30sec;

  @NonNull
  public final CheckBox check10min;

  @NonNull
  public final CheckBox check30min;

  @NonNull
  public final CheckBox checkDash;

  @NonNull
  public final CheckBox checkHls;

  @NonNull
  public final CheckBox checkPhone;

  @NonNull
  public final CheckBox checkTv;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull CheckBox ivRu, @NonNull CheckBox ivUz, @NonNull CheckBox ivEng, @NonNull LabeledSwitch togglebutton, @NonNull CheckBox check10sec, @NonNull CheckBox check30sec, @NonNull CheckBox check10min, @NonNull CheckBox check30min, @NonNull CheckBox checkDash, @NonNull CheckBox checkHls, @NonNull CheckBox checkPhone, @NonNull CheckBox checkTv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRu = ivRu;
    this.ivUz = ivUz;
    this.ivEng = ivEng;
    this.togglebutton = togglebutton;
    this.check10sec = check10sec;
    this.check30sec = check30sec;
    this.check10min = check10min;
    this.check30min = check30min;
    this.checkDash = checkDash;
    this.checkHls = checkHls;
    this.checkPhone = checkPhone;
    this.checkTv = checkTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root that bind needs rather than the
    // parent; attachToParent true then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The position of each id here fixes its index in views, and the constructor call below reads
    // views back by those same indexes, so an id added or moved must change in both places.
    int[] ids = {R.id.ivBack, R.id.ivRu, R.id.ivUz, R.id.ivEng, R.id.togglebutton, R.id.check10sec, R.id.check30sec, R.id.check10min, R.id.check30min, R.id.checkDash, R.id.checkHls, R.id.checkPhone, R.id.checkTv};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The loop stops at the first missing id, so ids after it are not checked in that call.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Index 0 becomes the ImageView, index 4 the LabeledSwitch and the other eleven CheckBoxes; a
    // layout view of another type, or a root that is not a ConstraintLayout, fails here with
    // ClassCastException.
    return new FragmentSettingsBinding((ConstraintLayout) rootView, (ImageView) views[0], (CheckBox) views[1], (CheckBox) views[2], (CheckBox) views[3], (LabeledSwitch) views[4], (CheckBox) views[5], (CheckBox) views[6], (CheckBox) views[7], (CheckBox) views[8], (CheckBox) views[9], (CheckBox) views[10], (CheckBox) views[11], (CheckBox) views[12]);
  }
}
