/*
 * Wraps the film-order layout: a FrameLayout root with an ImageButton, a TextView, a RecyclerView
 * and a Material Components ExtendedFloatingActionButton. inflate produces the tree and bind
 * resolves the four children in order. The binding is built only when all four exist; otherwise
 * bind throws NullPointerException with the missing id's resource name.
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
 * Typed references to the views of fragment_film_order.
 */
public final class FragmentFilmOrderBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageButton backButton;

  @NonNull
  public final android.widget.TextView noOrders;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderRecycler;

  /**
   * The view with id addOrderFab must be an ExtendedFloatingActionButton or a subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton addOrderFab;

  private FragmentFilmOrderBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageButton backButton, @NonNull android.widget.TextView noOrders, @NonNull androidx.recyclerview.widget.RecyclerView orderRecycler, @NonNull com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton addOrderFab) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.noOrders = noOrders;
    this.orderRecycler = orderRecycler;
    this.addOrderFab = addOrderFab;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the inflated root as the returned view; passing the parent still
    // lets its layout params apply.
    View root = inflater.inflate(R.layout.fragment_film_order, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilmOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      android.widget.ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.noOrders;
      android.widget.TextView noOrders = ViewBindings.findChildViewById(rootView, id);
      if (noOrders == null) {
        break missingId;
      }

      id = R.id.orderRecycler;
      androidx.recyclerview.widget.RecyclerView orderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (orderRecycler == null) {
        break missingId;
      }

      id = R.id.addOrderFab;
      com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton addOrderFab = ViewBindings.findChildViewById(rootView, id);
      if (addOrderFab == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the root must be a FrameLayout.
      return new FragmentFilmOrderBinding((android.widget.FrameLayout) rootView, backButton, noOrders, orderRecycler, addOrderFab);
    }
    // id holds the lookup that failed. For example, if only orderRecycler is absent, id is
    // R.id.orderRecycler and addOrderFab is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
