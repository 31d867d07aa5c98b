/*
 * Binds the four required views of a screen that has a header, made of a back image, a header
 * layout and a title, above a WebView, all under a ConstraintLayout root. bind is the only
 * factory. It looks up each id in order and throws an exception naming the first one absent. The
 * caller must supply a root that is already inflated, and getRoot returns it unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class WebViewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final WebView webView;

  private WebViewHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView headerTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is only located here; this class applies no settings and loads nothing into
      // it.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws unless the root is a
      // ConstraintLayout.
      return new WebViewHeaderBinding((ConstraintLayout) rootView, backImg, headerLayout,
          headerTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
