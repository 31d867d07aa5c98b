/*
 * Holds typed references to six views of a card-list screen whose root is a ConstraintLayout, so
 * callers do not have to look them up again. bind is the only way to build an instance. It checks
 * each required id in a fixed order and throws on the first one it cannot find, so a returned
 * object never holds a null view. No inflate method is offered, so the caller must pass in a root
 * that is already inflated, and getRoot returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import uz.i_tv.player.R;

public final class CardsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addCardFab;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already confirmed that every view
   * exists; the fields are final and never reassigned.
   */
  private CardsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton addCardFab, @NonNull ImageButton back,
      @NonNull RecyclerView cardsList, @NonNull LinearLayout emptyView,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView title) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and control breaks out of the block, it still
    // holds the id of the view that was missing.
    int id;
    // Labelled block: the success path returns from inside it, so reaching the code after it means
    // some lookup returned null.
    missingId: {
      id = R.id.addCardFab;
      // findChildViewById searches the children of rootView and their descendants, so a view with
      // this id must sit below the root, not be the root itself.
      ExtendedFloatingActionButton addCardFab = ViewBindings.findChildViewById(rootView, id);
      if (addCardFab == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardsList;
      RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a ConstraintLayout.
      return new CardsListBinding((ConstraintLayout) rootView, addCardFab, back, cardsList,
          emptyView, headerLayout, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
