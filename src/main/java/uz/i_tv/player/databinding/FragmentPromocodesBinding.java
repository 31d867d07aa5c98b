/*
 * Inflates fragment_promocodes and holds typed references to its back button, apply button,
 * empty-list text, promocode list and extended floating action button under a FrameLayout root.
 * inflate always goes through bind. bind resolves the five children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Callers reach the views through the
 * public final fields and the root through getRoot.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player.R;

/**
 * Typed references to the views of fragment_promocodes.
 */
public final class FragmentPromocodesBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the given root to that class; a different root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageButton backButton;

  @NonNull
  public final android.widget.Button applyButton;

  @NonNull
  public final android.widget.TextView noActivatedPromocodes;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView promocodesList;

  /**
   * ViewBindings.findChildViewById returns a generic view, so the layout must declare this
   * Material class or a subclass of it; any other widget under this id fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton activateFab;

  private FragmentPromocodesBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageButton backButton, @NonNull android.widget.Button applyButton, @NonNull android.widget.TextView noActivatedPromocodes, @NonNull androidx.recyclerview.widget.RecyclerView promocodesList, @NonNull com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton activateFab) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.applyButton = applyButton;
    this.noActivatedPromocodes = noActivatedPromocodes;
    this.promocodesList = promocodesList;
    this.activateFab = activateFab;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromocodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromocodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_promocodes, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromocodesBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides the error message: if applyButton and promocodesList are both
    // absent, the exception names applyButton, since it is checked first.
    missingId: {
      id = R.id.backButton;
      android.widget.ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.applyButton;
      android.widget.Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.noActivatedPromocodes;
      android.widget.TextView noActivatedPromocodes = ViewBindings.findChildViewById(rootView, id);
      if (noActivatedPromocodes == null) {
        break missingId;
      }

      id = R.id.promocodesList;
      androidx.recyclerview.widget.RecyclerView promocodesList = ViewBindings.findChildViewById(rootView, id);
      if (promocodesList == null) {
        break missingId;
      }

      id = R.id.activateFab;
      com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton activateFab = ViewBindings.findChildViewById(rootView, id);
      if (activateFab == null) {
        break missingId;
      }

      // This point is reached only when all five lookups returned a view, so the constructor never
      // receives null.
      return new FragmentPromocodesBinding((android.widget.FrameLayout) rootView, backButton, applyButton, noActivatedPromocodes, promocodesList, activateFab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
