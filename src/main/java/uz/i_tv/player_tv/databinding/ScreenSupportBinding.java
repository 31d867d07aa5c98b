/*
 * Exposes the RecyclerView with id rv from the screen_support layout, rooted in a LinearLayout.
 * Both inflate paths end in bind, which finds the list once. If the list is missing, bind throws a
 * NullPointerException with its resource name.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the screen_support layout, resolved once by bind.
 */
public final class ScreenSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private ScreenSupportBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSupportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root. The parent, when present, still
    // supplies layout params, and attaching below needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.screen_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSupportBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      // A view with id rv of another type fails this cast with ClassCastException.
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout.
      return new ScreenSupportBinding((LinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
