/*
 * Wraps the dialog_change_password tree: a back image, three password fields, and the save card
 * with its text. inflate builds the tree and hands it to bind, which looks up all six children in
 * a loop and then casts each array slot to its field type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/**
 * Views of the dialog_change_password layout: back button, the three password fields and the
 * save card with its text.
 */
public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText enterOldPassword;

  @NonNull
  public final EditText enterNewPassword;

  @NonNull
  public final EditText enterNewPasswordAgain;

  @NonNull
  public final CardView saveButton;

  @NonNull
  public final TextView saveButtonText;

  private DialogChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText enterOldPassword, @NonNull EditText enterNewPassword,
      @NonNull EditText enterNewPasswordAgain, @NonNull CardView saveButton,
      @NonNull TextView saveButtonText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.enterOldPassword = enterOldPassword;
    this.enterNewPassword = enterNewPassword;
    this.enterNewPasswordAgain = enterNewPasswordAgain;
    this.saveButton = saveButton;
    this.saveButtonText = saveButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Order matters: each index here must match the cast and constructor argument at the same
    // index below. For example, index 4 is saveButton cast to CardView; reordering one list
    // without the other mis-types fields or throws ClassCastException.
    int[] ids = {R.id.backButton, R.id.enterOldPassword, R.id.enterNewPassword,
        R.id.enterNewPasswordAgain, R.id.saveButton, R.id.saveButtonText};
    // One slot per id, filled in the same order as ids.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Stops at the first missing id. For example, if enterNewPassword is absent, the loop throws
      // at i = 2 and never searches the last three ids.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must be a LinearLayout; each slot is cast by position, so a view of the wrong class
    // under an id fails here.
    return new DialogChangePasswordBinding((LinearLayout) rootView, (ImageView) views[0],
        (EditText) views[1], (EditText) views[2], (EditText) views[3], (CardView) views[4],
        (TextView) views[5]);
  }
}
