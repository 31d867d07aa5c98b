/*
 * Inflates or binds a layout with a NestedScrollView root holding two TextViews and two
 * RecyclerViews. The one-argument inflate forwards a null parent and no attaching; the
 * three-argument form inflates the scrollList layout, adds it to the parent only on request, and
 * then calls bind. bind looks up the four children by id in order and throws, naming the first
 * missing id, or returns a binding whose fields are all set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView secondList;

  /**
   * Private; the two RecyclerView arguments share a type, so list and secondList must be passed in
   * the order bind uses.
   */
  private ScrollListBinding(@NonNull NestedScrollView rootView, @NonNull TextView title,
      @NonNull RecyclerView list, @NonNull TextView emptyText, @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.title = title;
    this.list = list;
    this.emptyText = emptyText;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a parent and stays unattached until
   * the caller adds it.
   */
  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(uz.i_tv.player_tv.LayoutIds.scrollList, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollListBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = uz.i_tv.player_tv.ResourceIds.resLowerB6;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resLowerD6;
      // The assignment casts the generic result, so a view with this id that is not a RecyclerView
      // throws ClassCastException here.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resLowerJ6;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resLowerK6;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a NestedScrollView throws ClassCastException
      // only after all four children were found.
      return new ScrollListBinding((NestedScrollView) rootView, title, list, emptyText,
          secondList);
    }
    // If both lists were missing, the search stops at the first one, so only its id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
