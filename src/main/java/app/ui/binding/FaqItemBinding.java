/*
 * Binds an item whose root is a NestedScrollView containing an answer TextView and a question
 * TextView. bind looks up answer_tv before question_tv, so a layout missing both reports
 * answer_tv. It returns a binding only when both views are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FaqItemBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final TextView answerText;

  public final TextView questionText;

  private FaqItemBinding(NestedScrollView rootView, TextView answerText,
      TextView questionText) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.questionText = questionText;
  }

  /**
   * Narrows getRoot to NestedScrollView. Because bind casts the passed view, a root of another
   * type throws ClassCastException.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FaqItemBinding bind(View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.answer_tv;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.question_tv;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new FaqItemBinding((NestedScrollView) rootView, answerText, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
