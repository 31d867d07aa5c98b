/*
 * Binds the title TextView and VerticalGridView of the screen_item_catalogue layout under a
 * LinearLayout root. The inflate overloads create the tree and pass its root to bind. bind finds
 * both views by id, title first, and throws naming whichever id it could not find first.
 */
package uz.i_tv.player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the screen_item_catalogue layout. */
public final class ScreenItemCatalogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VerticalGridView moviesRv;

  private ScreenItemCatalogueBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull VerticalGridView moviesRv) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.moviesRv = moviesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenItemCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenItemCatalogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the root for bind; parent, when given, only
    // supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.screen_item_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenItemCatalogueBinding bind(@NonNull View rootView) {
    int id;
    // If titleText is missing, the break happens with id still set to titleText, so moviesRv is
    // never looked up and the message names titleText.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.moviesRv;
      VerticalGridView moviesRv = ViewBindings.findChildViewById(rootView, id);
      if (moviesRv == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout for this cast to succeed.
      return new ScreenItemCatalogueBinding((LinearLayout) rootView, titleText, moviesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
