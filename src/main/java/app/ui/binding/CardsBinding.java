/*
 * Binds six required child views, including a RecyclerView, an extended floating action button and
 * a back button, under a ConstraintLayout root. The class has no inflate method, so the caller
 * inflates the layout itself and hands its root to bind. bind runs the lookups in a fixed order
 * and stops at the first missing id, which it reports in a NullPointerException. The object is
 * built only when every lookup succeeds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ExtendedFloatingActionButton addCardFab;

  public final ImageButton backButton;

  public final RecyclerView cardsList;

  public final LinearLayout emptyView;

  public final ConstraintLayout headerLayout;

  public final TextView headerTitle;

  private CardsBinding(ConstraintLayout rootView,
      ExtendedFloatingActionButton addCardFab, ImageButton backButton,
      RecyclerView cardsList, LinearLayout emptyView,
      ConstraintLayout headerLayout, TextView headerTitle) {
    this.rootView = rootView;
    this.addCardFab = addCardFab;
    this.backButton = backButton;
    this.cardsList = cardsList;
    this.emptyView = emptyView;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of a layout that contains every id below. A view from a different
   * layout fails at the first id it lacks, starting with addCardFab.
   */
  public static CardsBinding bind(View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.addCardFab;
      ExtendedFloatingActionButton addCardFab = ViewBindings.findChildViewById(rootView, id);
      if (addCardFab == null) {
        break missingId;
      }

      // The id back fills the backButton field, and other field names also differ from their ids,
      // so when editing the layout search by id rather than by field.
      id = R.id.back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so every public field of a binding is non-null
      // and, being final, stays that way.
      return new CardsBinding((ConstraintLayout) rootView, addCardFab, backButton, cardsList,
          emptyView, headerLayout, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
