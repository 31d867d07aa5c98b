/*
 * Binds a ConstraintLayout root that holds a header, a back button, a title, a RecyclerView of
 * cards, a LinearLayout named emptyView and an extended floating action button. Instances come
 * only from bind, which the inflate overloads call after inflating. bind resolves the six views in
 * a fixed order and throws a NullPointerException naming the first ID that is absent, so a layout
 * that only partly matches never yields a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player.R;

/**
 * Typed references to the views of fragment_my_cards.
 */
public final class FragmentMyCardsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton addCardFab;

  @NonNull
  public final android.widget.ImageButton back;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cardsList;

  /**
   * The binding only holds this view; nothing in this class shows or hides it in relation to
   * cardsList.
   */
  @NonNull
  public final android.widget.LinearLayout emptyView;

  /**
   * Bound from the header_layout ID; the field name is that ID in camel case.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes views
   * it has already checked for null.
   */
  private FragmentMyCardsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton addCardFab, @NonNull android.widget.ImageButton back, @NonNull androidx.recyclerview.widget.RecyclerView cardsList, @NonNull android.widget.LinearLayout emptyView, @NonNull androidx.constraintlayout.widget.ConstraintLayout headerLayout, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.addCardFab = addCardFab;
    this.back = back;
    this.cardsList = cardsList;
    this.emptyView = emptyView;
    this.headerLayout = headerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params built from that parent without
    // attaching it, and the next step does the attaching. With attachToParent true and no parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCardsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break out of the labelled block it still
    // holds the ID that failed.
    int id;
    missingId: {
      id = R.id.addCardFab;
      com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton addCardFab = ViewBindings.findChildViewById(rootView, id);
      if (addCardFab == null) {
        break missingId;
      }

      id = R.id.back;
      android.widget.ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardsList;
      androidx.recyclerview.widget.RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      android.widget.LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      androidx.constraintlayout.widget.ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentMyCardsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, addCardFab, back, cardsList, emptyView, headerLayout, title);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
