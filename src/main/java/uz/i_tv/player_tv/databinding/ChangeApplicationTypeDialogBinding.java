/*
 * Binds the change_application_type_dialog layout: its LinearLayout root and two RadioButtons,
 * radioOne and radioTwo, found by id. inflate either leaves the new view unattached or adds it to
 * parent, and always finishes through bind. bind looks up radioOne before radioTwo and gives up at
 * the first one absent, so a binding never holds a null button.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the change_application_type_dialog layout, resolved once by bind.
 */
public final class ChangeApplicationTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  private ChangeApplicationTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo) {
    this.rootView = rootView;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeApplicationTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeApplicationTypeDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.change_application_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeApplicationTypeDialogBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.radioOne;
      // The explicit cast throws ClassCastException if the view with this id is not a RadioButton.
      RadioButton radioOne = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      // Reached only if radioOne was found. A missing radioTwo leaves its id in id for the error
      // message.
      id = R.id.radioTwo;
      RadioButton radioTwo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      // Casts the root without checking, so the layout's top view has to be a LinearLayout.
      return new ChangeApplicationTypeDialogBinding((LinearLayout) rootView, radioOne, radioTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
