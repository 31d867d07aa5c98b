/*
 * Inflates or binds a layout with a LinearLayout root that holds a HorizontalGridView and a
 * TextView. inflate builds the view tree from the gridHeader layout, optionally adds it to a
 * parent, and then calls bind, which looks both children up by id and throws, naming the id, if
 * either is missing. All fields of a returned binding are therefore non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GridHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalGridView gridList;

  @NonNull
  public final TextView headerText;

  private GridHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalGridView gridList, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.gridList = gridList;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and inflate
    // returns the layout's own root; attaching through inflate would return the parent instead,
    // which bind could not use.
    View root = inflater.inflate(uz.i_tv.player_tv.LayoutIds.gridHeader, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridHeaderBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names it in the error below.
    int id;
    // The grid is looked up first, so if both children are missing the error names the grid's id.
    missingId: {
      id = uz.i_tv.player_tv.ResourceIds.resUpperA3;
      HorizontalGridView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperW6;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException follows even though
      // both children were found.
      return new GridHeaderBinding((LinearLayout) rootView, gridList, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
