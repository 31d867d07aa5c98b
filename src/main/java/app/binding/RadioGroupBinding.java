/*
 * Binds a ConstraintLayout root to six required children: three RadioButtons, a FrameLayout, a
 * plain View and a RadioGroup. bind looks them up by id in a fixed order, stops at the first that
 * is missing and throws with its resource name, or else builds the binding through the private
 * constructor. The binding only holds references; which buttons belong to optionGroup is decided
 * by the layout, not by this code.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton firstOption;

  @NonNull
  public final RadioButton secondOption;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RadioButton thirdOption;

  /**
   * Declared as plain View, so whatever view class carries this id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Looked up last, so it is reached only after all three radio buttons, the container and the
   * divider were found.
   */
  @NonNull
  public final RadioGroup optionGroup;

  /**
   * Private; the three RadioButton arguments share a type, so their order here must match the call
   * at the end of bind.
   */
  private RadioGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton firstOption, @NonNull RadioButton secondOption,
      @NonNull FrameLayout container, @NonNull RadioButton thirdOption, @NonNull View divider,
      @NonNull RadioGroup optionGroup) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.container = container;
    this.thirdOption = thirdOption;
    this.divider = divider;
    this.optionGroup = optionGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout; the cast runs only after all six lookups succeed and
   * throws ClassCastException otherwise.
   */
  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = uz.i_tv.player_tv.ResourceIds.resUpperY;
      // The generic lookup is cast on assignment, so a view with this id that is not a RadioButton
      // throws ClassCastException before the null check.
      RadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperW1;
      RadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperS2;
      // Must be a FrameLayout or a subclass; the assignment cast enforces this.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperV2;
      RadioButton thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperW2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resLowerJ3;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      return new RadioGroupBinding((ConstraintLayout) rootView, firstOption, secondOption, container,
          thirdOption, divider, optionGroup);
    }
    // If both the container and optionGroup were missing, the search stops at the container, so
    // its id is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
