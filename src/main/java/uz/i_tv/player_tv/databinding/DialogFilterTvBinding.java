/*
 * Binds the dialog_filter_tv layout, whose nineteen child views sit under a LinearLayout root.
 * They are six TextViews, three CheckBoxes, two RadioGroups with six RadioButtons, and two
 * Buttons. inflate creates the tree, and bind resolves each view once by ID, in a fixed order,
 * into final fields. Field names do not repeat the layout IDs, so bind alone defines which view
 * each field holds, and callers must go by that mapping.
 */
package uz.i_tv.player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the dialog_filter_tv layout. */
public final class DialogFilterTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with ID R.id.genreView.
   */
  @NonNull
  public final TextView secondValueView;

  /**
   * Holds the view with ID R.id.countryView.
   */
  @NonNull
  public final TextView subtitleView;

  /**
   * Holds the view with ID R.id.studioView.
   */
  @NonNull
  public final TextView thirdValueView;

  /**
   * Holds the view with ID R.id.audioTrackView.
   */
  @NonNull
  public final TextView fourthValueView;

  /**
   * Holds the view with ID R.id.yearFromView.
   */
  @NonNull
  public final TextView firstValueView;

  /**
   * Holds the view with ID R.id.yearToView.
   */
  @NonNull
  public final TextView eighthValueView;

  /**
   * Holds the view with ID R.id.hdCheckBox.
   */
  @NonNull
  public final CheckBox secondCheckBox;

  /**
   * Holds the view with ID R.id.uhdCheckBox.
   */
  @NonNull
  public final CheckBox thirdCheckBox;

  /**
   * Holds the view with ID R.id.threeDCheckBox.
   */
  @NonNull
  public final CheckBox firstCheckBox;

  /**
   * Holds the view with ID R.id.rateSortGroup.
   */
  @NonNull
  public final RadioGroup firstRadioGroup;

  /**
   * Holds the first RadioButton that bind looks up after rateSortGroup.
   */
  @NonNull
  public final RadioButton fourthRadioButton;

  /**
   * Holds the second RadioButton that bind looks up after rateSortGroup.
   */
  @NonNull
  public final RadioButton thirdRadioButton;

  /**
   * Holds the third RadioButton that bind looks up after rateSortGroup.
   */
  @NonNull
  public final RadioButton fifthRadioButton;

  /**
   * Holds the view with ID R.id.paymentTypeGroup.
   */
  @NonNull
  public final RadioGroup secondRadioGroup;

  /**
   * Holds the view with ID R.id.freeButton.
   */
  @NonNull
  public final RadioButton firstRadioButton;

  /**
   * Holds the view with ID R.id.tariffButton.
   */
  @NonNull
  public final RadioButton sixthRadioButton;

  /**
   * Holds the view with ID R.id.contentButton.
   */
  @NonNull
  public final RadioButton secondRadioButton;

  /**
   * A Button, not a TextView, holding the view with ID R.id.applyFilterButton.
   */
  @NonNull
  public final Button titleView;

  /**
   * A Button holding the view with ID R.id.resetFilterButton.
   */
  @NonNull
  public final Button fifthValueView;

  /**
   * Parameters are positional and many neighbours share a type, so swapping two of the same type
   * still compiles. Their order must match the arguments passed in bind.
   */
  private DialogFilterTvBinding(@NonNull LinearLayout rootView, @NonNull TextView secondValueView, @NonNull TextView subtitleView, @NonNull TextView thirdValueView, @NonNull TextView fourthValueView, @NonNull TextView firstValueView, @NonNull TextView eighthValueView, @NonNull CheckBox secondCheckBox, @NonNull CheckBox thirdCheckBox, @NonNull CheckBox firstCheckBox, @NonNull RadioGroup firstRadioGroup, @NonNull RadioButton fourthRadioButton, @NonNull RadioButton thirdRadioButton, @NonNull RadioButton fifthRadioButton, @NonNull RadioGroup secondRadioGroup, @NonNull RadioButton firstRadioButton, @NonNull RadioButton sixthRadioButton, @NonNull RadioButton secondRadioButton, @NonNull Button titleView, @NonNull Button fifthValueView) {
    this.rootView = rootView;
    this.secondValueView = secondValueView;
    this.subtitleView = subtitleView;
    this.thirdValueView = thirdValueView;
    this.fourthValueView = fourthValueView;
    this.firstValueView = firstValueView;
    this.eighthValueView = eighthValueView;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.firstCheckBox = firstCheckBox;
    this.firstRadioGroup = firstRadioGroup;
    this.fourthRadioButton = fourthRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.fifthRadioButton = fifthRadioButton;
    this.secondRadioGroup = secondRadioGroup;
    this.firstRadioButton = firstRadioButton;
    this.sixthRadioButton = sixthRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.titleView = titleView;
    this.fifthValueView = fifthValueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The root is attached only through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_filter_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterTvBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups run in a fixed order. For example, if hdCheckBox is missing, the six
    // TextView lookups succeed, id is left at R.id.hdCheckBox, and nothing after it is searched.
    missingId: {
      id = R.id.genreView;
      // No cast is written, because the generic return of findChildViewById is inferred from the
      // declared TextView type. A view of another class under this ID fails with
      // ClassCastException.
      TextView secondValueView = ViewBindings.findChildViewById(rootView, id);
      if (secondValueView == null) {
        break missingId;
      }

      id = R.id.countryView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.studioView;
      TextView thirdValueView = ViewBindings.findChildViewById(rootView, id);
      if (thirdValueView == null) {
        break missingId;
      }

      id = R.id.audioTrackView;
      TextView fourthValueView = ViewBindings.findChildViewById(rootView, id);
      if (fourthValueView == null) {
        break missingId;
      }

      id = R.id.yearFromView;
      TextView firstValueView = ViewBindings.findChildViewById(rootView, id);
      if (firstValueView == null) {
        break missingId;
      }

      id = R.id.yearToView;
      TextView eighthValueView = ViewBindings.findChildViewById(rootView, id);
      if (eighthValueView == null) {
        break missingId;
      }

      id = R.id.hdCheckBox;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.uhdCheckBox;
      CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = R.id.threeDCheckBox;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.rateSortGroup;
      RadioGroup firstRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioGroup == null) {
        break missingId;
      }

      id = R.id.itvSortButton;
      RadioButton fourthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthRadioButton == null) {
        break missingId;
      }

      id = R.id.imdbSortButton;
      RadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = R.id.kinopoiskSortButton;
      RadioButton fifthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthRadioButton == null) {
        break missingId;
      }

      id = R.id.paymentTypeGroup;
      RadioGroup secondRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioGroup == null) {
        break missingId;
      }

      id = R.id.freeButton;
      RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.tariffButton;
      RadioButton sixthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthRadioButton == null) {
        break missingId;
      }

      id = R.id.contentButton;
      RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.applyFilterButton;
      Button titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.resetFilterButton;
      Button fifthValueView = ViewBindings.findChildViewById(rootView, id);
      if (fifthValueView == null) {
        break missingId;
      }

      // Reached only after all nineteen views were found. Argument order mirrors the constructor's
      // parameter order exactly.
      return new DialogFilterTvBinding((LinearLayout) rootView, secondValueView, subtitleView, thirdValueView, fourthValueView, firstValueView, eighthValueView, secondCheckBox, thirdCheckBox, firstCheckBox, firstRadioGroup, fourthRadioButton, thirdRadioButton, fifthRadioButton, secondRadioGroup, firstRadioButton, sixthRadioButton, secondRadioButton, titleView, fifthValueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
