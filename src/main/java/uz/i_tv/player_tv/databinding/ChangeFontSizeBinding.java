/*
 * Binds the change_font_size layout: a LinearLayout root with one RecyclerView and five TextViews
 * named title, body, caption, subtitle and label. Callers get it through either inflate overload,
 * both ending in bind, or call bind on a view they already have. bind resolves the six children in
 * declaration order and never returns a partial result. The first id that cannot be found ends the
 * search and is named in a NullPointerException.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the change_font_size layout, resolved once by bind.
 */
public final class ChangeFontSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  private ChangeFontSizeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull TextView bodyText, @NonNull TextView captionText, @NonNull TextView subtitleText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeFontSizeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.change_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeFontSizeBinding bind(@NonNull android.view.View rootView) {
    int id;
    // All lookups sit inside one labeled block, so a single error path after it covers all six. id
    // always holds the id of the last lookup tried.
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches the views under the root, skipping the root itself, for a view
      // with this id.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Every argument is known to be non-null here. The cast throws if the layout's top view is
      // not a LinearLayout.
      return new ChangeFontSizeBinding((LinearLayout) rootView, recyclerView, titleText, bodyText, captionText, subtitleText, labelText);
    }
    // For example, if captionText is missing, recyclerView, titleText and bodyText were found, id
    // holds R.id.captionText, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
