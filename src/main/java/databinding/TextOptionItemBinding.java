/*
 * Binds the text_option_item layout, whose root is itself a TextView. The binding therefore holds
 * no child fields, and bind does no ID lookups.
 */
package databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the text_option_item layout, resolved once by bind.
 */
public final class TextOptionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextOptionItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextOptionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching happens by hand and needs a non-null
    // parent.
    android.view.View root = inflater.inflate(R.layout.text_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextOptionItemBinding bind(@NonNull android.view.View rootView) {
    // The explicit check makes a null root fail with a NullPointerException named rootView before
    // the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a TextView, for example when the root of
    // another layout is passed.
    return new TextOptionItemBinding((TextView) rootView);
  }
}
