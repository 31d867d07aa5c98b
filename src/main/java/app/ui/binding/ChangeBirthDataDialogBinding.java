/*
 * Binds the birth date change dialog layout: a DatePicker, a label, a save CardView and a plain
 * View, under a ConstraintLayout root. inflate creates the tree detached, optionally adds it to
 * parent, and then calls bind. bind searches for the four IDs in declaration order and throws on
 * the first one absent, so a returned binding always has all four views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.i_tv.player.R;

public final class ChangeBirthDataDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker dataPicker;

  @NonNull
  public final TextView labelTV;

  @NonNull
  public final CardView save;

  @NonNull
  public final View view9;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ChangeBirthDataDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker dataPicker, @NonNull TextView labelTV, @NonNull CardView save,
      @NonNull View view9) {
    this.rootView = rootView;
    this.dataPicker = dataPicker;
    this.labelTV = labelTV;
    this.save = save;
    this.view9 = view9;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeBirthDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so with attachToParent true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_change_birth_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeBirthDataDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dataPicker;
      DatePicker dataPicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (dataPicker == null) {
        break missingId;
      }

      id = R.id.labelTV;
      TextView labelTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTV == null) {
        break missingId;
      }

      id = R.id.save;
      CardView save = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.view9;
      // Fetched without a cast because the field is declared as View, so any view class may carry
      // this ID.
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      return new ChangeBirthDataDialogBinding((ConstraintLayout) rootView, dataPicker, labelTV,
          save, view9);
    }
    // Converts the failing numeric ID to its resource name, so the exception message reports, for
    // example, the dataPicker entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
