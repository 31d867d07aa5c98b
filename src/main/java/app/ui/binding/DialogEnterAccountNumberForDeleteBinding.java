/*
 * Gives typed access to the six views of the dialog for entering an account number before
 * deletion. inflate builds R.layout.dialog_enter_account_number_for_delete and hands the root to
 * bind. bind looks up each view by id, so the public fields are set only when every lookup
 * succeeds. There is no one-argument inflate, so callers always pass a parent, which may be null,
 * and an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEnterAccountNumberForDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText enterAccountNumber;

  /**
   * Filled from R.id.progressBar_deleteAccount, not from an id named like the field.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The save control is a CardView at R.id.saveBtn, and its label is the separate TextView at
   * R.id.saveTV.
   */
  @NonNull
  public final CardView saveButton;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView title;

  private DialogEnterAccountNumberForDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText enterAccountNumber, @NonNull ProgressBar progressBar,
      @NonNull CardView saveButton, @NonNull TextView saveText, @NonNull TextView textView12,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.enterAccountNumber = enterAccountNumber;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.saveText = saveText;
    this.textView12 = textView12;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterAccountNumberForDeleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent only supplies layout
    // params. The explicit addView below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_enter_account_number_for_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterAccountNumberForDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order: enterAccountNumber, progressBar_deleteAccount, saveBtn,
    // saveTV, textView12, title. Only the first missing one is reported, because the break skips
    // the later lookups.
    missingId: {
      id = R.id.enterAccountNumber;
      EditText enterAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (enterAccountNumber == null) {
        break missingId;
      }

      id = R.id.progressBar_deleteAccount;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      CardView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveTV;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws a ClassCastException here instead of the missing-view error.
      return new DialogEnterAccountNumberForDeleteBinding((ConstraintLayout) rootView,
          enterAccountNumber, progressBar, saveButton, saveText, textView12, title);
    }
    // For example, if only textView12 is absent, the first four lookups succeed, id holds
    // R.id.textView12, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
