/*
 * Binds the two text fields and two buttons of activity_edit_profile. inflate produces the root,
 * and bind looks up nameEdit, birthDateEdit, genderBtn and saveBtn in that order. It keeps them in
 * final fields so callers reach each view directly through the binding. A lookup that finds
 * nothing ends the search and raises a NullPointerException naming that view, and a root that is
 * not a LinearLayout fails the cast.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the activity_edit_profile layout, resolved once by bind.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText birthDateEdit;

  @NonNull
  public final Button genderBtn;

  @NonNull
  public final Button saveBtn;

  /**
   * Private: instances come only from bind after every view has been found, so the fields are
   * never null.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText nameEdit, @NonNull EditText birthDateEdit, @NonNull Button genderBtn, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.birthDateEdit = birthDateEdit;
    this.genderBtn = genderBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the view is added
    // afterwards, and then parent must not be null.
    android.view.View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.nameEdit;
      // The cast checks at runtime that the found view really is that widget type; a mismatch
      // throws ClassCastException.
      EditText nameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.birthDateEdit;
      EditText birthDateEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (birthDateEdit == null) {
        break missingId;
      }

      id = R.id.genderBtn;
      Button genderBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (genderBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      return new ActivityEditProfileBinding((LinearLayout) rootView, nameEdit, birthDateEdit, genderBtn, saveBtn);
    }
    // Only a break lands here, and id is then the first of the four ids not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
