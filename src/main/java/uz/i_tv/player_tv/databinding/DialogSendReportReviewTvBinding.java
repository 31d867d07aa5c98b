/*
 * Binds the dialog_send_report_review_tv layout, whose two AppCompatButtons, btnOne and btnTwo,
 * sit under a LinearLayout root. inflate creates the tree and hands it to bind. bind resolves both
 * buttons by ID or throws naming the first one it cannot find.
 */
package uz.i_tv.player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the dialog_send_report_review_tv layout. */
public final class DialogSendReportReviewTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOne;

  @NonNull
  public final AppCompatButton btnTwo;

  private DialogSendReportReviewTvBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOne, @NonNull AppCompatButton btnTwo) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendReportReviewTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no parent from which to build
    // the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendReportReviewTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_report_review_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendReportReviewTvBinding bind(@NonNull View rootView) {
    int id;
    // btnOne is looked up before btnTwo. If btnOne is missing, id stays R.id.btnOne and btnTwo is
    // not searched.
    missingId: {
      id = R.id.btnOne;
      AppCompatButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      AppCompatButton btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      return new DialogSendReportReviewTvBinding((LinearLayout) rootView, btnOne, btnTwo);
    }
    // Resolved only on failure. The message joins the fixed prefix and the resource name with
    // concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
