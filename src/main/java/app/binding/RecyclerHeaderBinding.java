/*
 * Binds a ConstraintLayout root to a required RecyclerView and TextView exposed as final fields.
 * bind looks up the list first and then the text, throws naming the first missing id, and
 * otherwise builds the binding through the private constructor. Callers must inflate the layout
 * themselves before calling bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  /**
   * Private, so instances exist only once bind has found both children.
   */
  private RecyclerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout only after both lookups succeed; another root class
   * throws ClassCastException at that point.
   */
  @NonNull
  public static RecyclerHeaderBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = uz.i_tv.player_tv.ResourceIds.resLowerG4;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperW6;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new RecyclerHeaderBinding((ConstraintLayout) rootView, itemList, emptyText);
    }
    // If both children are absent, only the list's id is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
