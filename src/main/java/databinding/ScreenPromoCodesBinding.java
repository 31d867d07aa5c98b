/*
 * Wraps the screen_promo_codes tree, a LinearLayout holding an action button and a list. inflate
 * creates the tree and passes it to bind. bind looks up both views and either returns the binding
 * or throws naming the first missing id.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the screen_promo_codes layout, resolved once by bind.
 */
public final class ScreenPromoCodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView list;

  private ScreenPromoCodesBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPromoCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPromoCodesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so a supplied parent only shapes its layout params. It is
    // attached afterwards only on request, which then requires a non-null parent.
    android.view.View root = inflater.inflate(R.layout.screen_promo_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPromoCodesBinding bind(@NonNull android.view.View rootView) {
    int id;
    // id is set before each of the two lookups, so whichever returns null is the one reported by
    // the throw after the block.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Both views were found. The root is cast to LinearLayout, so any other root type throws
      // ClassCastException here.
      return new ScreenPromoCodesBinding((LinearLayout) rootView, actionButton, list);
    }
    // If actionButton is missing, the message ends with ":id/actionButton", and list is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
