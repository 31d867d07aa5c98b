/*
 * Wraps the dialog_faq_answer layout, a LinearLayout that holds the questionText and replyText
 * text views. inflate creates the view tree and hands it to bind. bind resolves both views and
 * throws if either is absent.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player.R;

/**
 * Typed references to the views of dialog_faq_answer.
 */
public final class DialogFaqAnswerBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView questionText;

  @NonNull
  public final android.widget.TextView replyText;

  private DialogFaqAnswerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView questionText, @NonNull android.widget.TextView replyText) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaqAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form creates a detached view with no parent, so the root gets no layout
    // params from a container and the caller is left to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaqAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_faq_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaqAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so breaking out of this labeled block
    // leaves id on the first view not found. Success returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.questionText;
      android.widget.TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.replyText;
      android.widget.TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails with
      // ClassCastException even when both text views exist.
      return new DialogFaqAnswerBinding((android.widget.LinearLayout) rootView, questionText, replyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
