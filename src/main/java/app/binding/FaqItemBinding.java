/*
 * Pairs the LinearLayout root with its questionText TextView. Both inflate overloads funnel into
 * bind, which throws a NullPointerException naming questionText if the layout lacks it.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the tv_faq_item layout, resolved once by bind.
 */
public final class FaqItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionText;

  private FaqItemBinding(@NonNull LinearLayout rootView, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent has no annotation but may be null when attachToParent is false, as the one-argument
   * overload relies on; when attachToParent is true it must be non-null.
   */
  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.tv_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqItemBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.questionText;
      // The cast only fixes the type: a null result passes through it and is caught by the check
      // below, while a view of another class under this id fails here with a ClassCastException.
      TextView questionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new FaqItemBinding((LinearLayout) rootView, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
