/*
 * Binds an already inflated ConstraintLayout holding two NumberPickers for a from year and a to
 * year, a from label, a second label TextView, and a save CardView with its text. bind resolves
 * six children in a fixed order and throws with the resource name of the first one missing. A
 * returned binding therefore has every field set.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;

public final class YearRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fromText;

  /**
   * Stored as the framework NumberPicker, so range and value setup are left to the caller, and
   * nothing here links it to toYearPicker.
   */
  @NonNull
  public final NumberPicker fromYearPicker;

  @NonNull
  public final TextView label;

  /**
   * saveCard and saveText are separate lookups: the card is under save and its TextView is under
   * save_tv.
   */
  @NonNull
  public final CardView saveCard;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final NumberPicker toYearPicker;

  private YearRangeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fromText,
      @NonNull NumberPicker fromYearPicker, @NonNull TextView label, @NonNull CardView saveCard,
      @NonNull TextView saveText, @NonNull NumberPicker toYearPicker) {
    this.rootView = rootView;
    this.fromText = fromText;
    this.fromYearPicker = fromYearPicker;
    this.label = label;
    this.saveCard = saveCard;
    this.saveText = saveText;
    this.toYearPicker = toYearPicker;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearRangeBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so the break leaves the failing ID. from_tv is
    // checked first and toYear_picker last.
    missingId: {
      id = R.id.from_tv;
      TextView fromText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.fromYear_picker;
      NumberPicker fromYearPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (fromYearPicker == null) {
        break missingId;
      }

      id = R.id.labelTV;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.save;
      CardView saveCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.toYear_picker;
      NumberPicker toYearPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (toYearPicker == null) {
        break missingId;
      }

      // Reached only after all six lookups are non-null; the root cast to ConstraintLayout comes
      // last.
      return new YearRangeBinding((ConstraintLayout) rootView, fromText, fromYearPicker, label,
          saveCard, saveText, toYearPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
