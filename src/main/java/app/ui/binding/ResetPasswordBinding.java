/*
 * Binds the views of a password-reset screen under a ConstraintLayout root: an AppCompatImageView,
 * an AppCompatButton, an EditTextAuth input, a ProgressBar and a RelativeLayout. bind looks up
 * each id below an already inflated root and returns the binding only when all five exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import uz.i_tv.player.customView.EditTextAuth;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final EditTextAuth inputMail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton resetButton;

  @NonNull
  public final RelativeLayout toolbarSearch;

  /**
   * Parameter order differs from field order, with resetButton second; fields are assigned by
   * name, so only the call at the end of bind has to follow this list.
   */
  private ResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatButton resetButton,
      @NonNull EditTextAuth inputMail, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout toolbarSearch) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.resetButton = resetButton;
    this.inputMail = inputMail;
    this.progressBar = progressBar;
    this.toolbarSearch = toolbarSearch;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Field names do not follow these ids: btBack fills backButton, btReset fills resetButton
      // and resetPassProgressBar fills progressBar, so search the layout by the id names.
      id = R.id.btBack;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btReset;
      AppCompatButton resetButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.inputMail;
      // The cast needs the view at R.id.inputMail to be an EditTextAuth or a subclass; any other
      // view there throws ClassCastException instead of the missing-view error.
      EditTextAuth inputMail = (EditTextAuth) ViewBindings.findChildViewById(rootView, id);
      if (inputMail == null) {
        break missingId;
      }

      id = R.id.resetPassProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      RelativeLayout toolbarSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after all five lookups succeed.
      return new ResetPasswordBinding((ConstraintLayout) rootView, backButton, resetButton,
          inputMail, progressBar, toolbarSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
