/*
 * Binds the dialog_select_year layout, giving fields for two NumberPickers, fromYearPicker and
 * toYearPicker, plus saveCard and its saveText label, all under a LinearLayout root. inflate
 * creates the tree and calls bind. bind locates the four views in order and throws a
 * NullPointerException with the resource name of the first one that cannot be found. The binding
 * only holds the views; it sets no picker range or value.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/**
 * Typed references to the views of dialog_select_year.
 */
public final class DialogSelectYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the platform NumberPicker; this binding sets no minimum, maximum or value, so the
   * caller configures these through that widget's API.
   */
  @NonNull
  public final NumberPicker fromYearPicker;

  @NonNull
  public final NumberPicker toYearPicker;

  @NonNull
  public final CardView saveCard;

  @NonNull
  public final TextView saveText;

  private DialogSelectYearBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker fromYearPicker, @NonNull NumberPicker toYearPicker, @NonNull CardView saveCard, @NonNull TextView saveText) {
    this.rootView = rootView;
    this.fromYearPicker = fromYearPicker;
    this.toYearPicker = toYearPicker;
    this.saveCard = saveCard;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, and attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_select_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectYearBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout with fromYearPicker but no toYearPicker leaves id at
    // R.id.toYearPicker, so saveCard and saveText are not looked up and the message names
    // toYearPicker.
    missingId: {
      id = R.id.fromYearPicker;
      NumberPicker fromYearPicker = ViewBindings.findChildViewById(rootView, id);
      if (fromYearPicker == null) {
        break missingId;
      }

      id = R.id.toYearPicker;
      NumberPicker toYearPicker = ViewBindings.findChildViewById(rootView, id);
      if (toYearPicker == null) {
        break missingId;
      }

      id = R.id.saveCard;
      CardView saveCard = ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
        break missingId;
      }

      id = R.id.saveText;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      return new DialogSelectYearBinding((LinearLayout) rootView, fromYearPicker, toYearPicker, saveCard, saveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
