/*
 * Gives typed access to the payment-systems screen: a back button, a header container, the list of
 * payment systems and a title. inflate builds R.layout.fragment_pay_systems, with or without a
 * parent, and passes the root to bind. bind finds the four views and builds the holder only when
 * all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaySystemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.back as an ImageButton.
   */
  @NonNull
  public final ImageButton backButton;

  /**
   * A ConstraintLayout nested under the root ConstraintLayout. The lookup searches beneath the
   * root, so nesting does not hide it.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Filled from R.id.pay_systems_rv.
   */
  @NonNull
  public final RecyclerView paySystemsRecyclerView;

  @NonNull
  public final TextView title;

  private FragmentPaySystemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout headerLayout,
      @NonNull RecyclerView paySystemsRecyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.paySystemsRecyclerView = paySystemsRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaySystemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is built without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaySystemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so a true flag needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_pay_systems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaySystemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is back, header_layout, pay_systems_rv, title, and the first missing one ends the
    // search.
    missingId: {
      id = R.id.back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.pay_systems_rv;
      RecyclerView paySystemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paySystemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, the same class as headerLayout, but the two are
      // different views.
      return new FragmentPaySystemsBinding((ConstraintLayout) rootView, backButton, headerLayout,
          paySystemsRecyclerView, title);
    }
    // For example, if the list is missing, id holds R.id.pay_systems_rv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
