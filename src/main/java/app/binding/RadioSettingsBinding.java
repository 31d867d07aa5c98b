/*
 * Binds a settings layout of seven RadioButtons together with a RadioGroup, a FrameLayout and a
 * divider view, all under a ConstraintLayout root. inflate builds the layout from
 * LayoutIds.radioSettings and passes it to bind, which can also be called on a view inflated
 * elsewhere. bind finds each child by id in a fixed order and returns a binding only when all of
 * them are present. Otherwise it throws a NullPointerException carrying the resource name of the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.LayoutIds;
import uz.i_tv.player_tv.ResourceIds;

public final class RadioSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton firstOption;

  @NonNull
  public final RadioButton secondOption;

  @NonNull
  public final View optionsDivider;

  /**
   * bind looks up the group and each option button independently by id and records no link between
   * them.
   */
  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final RadioButton thirdOption;

  @NonNull
  public final RadioButton fourthOption;

  @NonNull
  public final FrameLayout optionsContainer;

  @NonNull
  public final RadioButton fifthOption;

  @NonNull
  public final RadioButton sixthOption;

  @NonNull
  public final RadioButton seventhOption;

  /**
   * Private, so bind is the only caller; the parameters arrive in the same order the lookups run,
   * with the divider, group and container placed between the option buttons.
   */
  private RadioSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton firstOption,
      @NonNull RadioButton secondOption, @NonNull View optionsDivider,
      @NonNull RadioGroup optionsGroup, @NonNull RadioButton thirdOption,
      @NonNull RadioButton fourthOption, @NonNull FrameLayout optionsContainer,
      @NonNull RadioButton fifthOption, @NonNull RadioButton sixthOption,
      @NonNull RadioButton seventhOption) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.optionsDivider = optionsDivider;
    this.optionsGroup = optionsGroup;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.optionsContainer = optionsContainer;
    this.fifthOption = fifthOption;
    this.sixthOption = sixthOption;
    this.seventhOption = seventhOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search and read after the block on a break, so it always holds
    // the view whose lookup just came back null.
    missingId: {
      // The first missing view in this order is the one reported: if thirdOption and seventhOption
      // were both absent, the break fires at thirdOption and seventhOption is never searched for.
      id = ResourceIds.firstOption;
      RadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = ResourceIds.secondOption;
      RadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = ResourceIds.optionsDivider;
      View optionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (optionsDivider == null) {
        break missingId;
      }

      id = ResourceIds.optionsGroup;
      RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = ResourceIds.thirdOption;
      RadioButton thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = ResourceIds.fourthOption;
      RadioButton fourthOption = ViewBindings.findChildViewById(rootView, id);
      if (fourthOption == null) {
        break missingId;
      }

      id = ResourceIds.optionsContainer;
      FrameLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = ResourceIds.fifthOption;
      RadioButton fifthOption = ViewBindings.findChildViewById(rootView, id);
      if (fifthOption == null) {
        break missingId;
      }

      id = ResourceIds.sixthOption;
      RadioButton sixthOption = ViewBindings.findChildViewById(rootView, id);
      if (sixthOption == null) {
        break missingId;
      }

      id = ResourceIds.seventhOption;
      RadioButton seventhOption = ViewBindings.findChildViewById(rootView, id);
      if (seventhOption == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child was found, so a root of another
      // type gets through all lookups and then throws ClassCastException.
      return new RadioSettingsBinding((ConstraintLayout) rootView, firstOption, secondOption,
          optionsDivider, optionsGroup, thirdOption, fourthOption, optionsContainer, fifthOption,
          sixthOption, seventhOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind; parent only
    // contributes layout params, and addView below attaches on request, which then requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.radioSettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
