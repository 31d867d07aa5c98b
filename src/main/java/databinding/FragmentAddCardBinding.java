/*
 * Binds fragment_add_card, a LinearLayout root with a back ImageView and a WebView. Each inflate
 * overload hands the inflated root to bind. bind resolves backImg, then webView, by id, and
 * returns a binding that holds all three views or throws for the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player.R;

/**
 * Typed references to the views of fragment_add_card.
 */
public final class FragmentAddCardBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView backImg;

  @NonNull
  public final android.webkit.WebView webView;

  private FragmentAddCardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView backImg, @NonNull android.webkit.WebView webView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned View is the inflated root itself, which bind casts to LinearLayout. A different
    // root type in the layout would make that cast throw ClassCastException.
    View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. Breaking out of this block skips construction and reaches the
    // throw with id still set to the failing lookup.
    missingId: {
      id = R.id.backImg;
      android.widget.ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.webView;
      android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentAddCardBinding((android.widget.LinearLayout) rootView, backImg, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
