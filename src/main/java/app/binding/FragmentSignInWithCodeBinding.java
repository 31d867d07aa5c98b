/*
 * Gives callers the codeText and expiresText TextViews of the tv_fragment_sign_in_with_code layout
 * and its LinearLayout root. inflate creates the tree, adds it to a parent only when asked, and
 * returns bind's result. bind checks codeText before expiresText and throws, naming the first one
 * that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the tv_fragment_sign_in_with_code layout. */
public final class FragmentSignInWithCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView expiresText;

  private FragmentSignInWithCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView codeText, @NonNull TextView expiresText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.expiresText = expiresText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInWithCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInWithCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, so the inflater never adds the root itself; the addView
    // below does that, and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_fragment_sign_in_with_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInWithCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.expiresText;
      TextView expiresText = ViewBindings.findChildViewById(rootView, id);
      if (expiresText == null) {
        break missingId;
      }

      // Both views were found by this point; if the layout lacked both, the earlier break would
      // have reported codeText.
      return new FragmentSignInWithCodeBinding((LinearLayout) rootView, codeText, expiresText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
