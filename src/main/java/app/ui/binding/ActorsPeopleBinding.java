/*
 * Binds a LinearLayout root holding a RecyclerView of people and a TextView for their type.
 * Callers pass an already inflated view to bind, which checks that both children exist before
 * handing back the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActorsPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView actorsRecyclerView;

  @NonNull
  public final TextView peopleTypeTv;

  private ActorsPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView actorsRecyclerView, @NonNull TextView peopleTypeTv) {
    this.rootView = rootView;
    this.actorsRecyclerView = actorsRecyclerView;
    this.peopleTypeTv = peopleTypeTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActorsPeopleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Lookups run in the order actors_rv, then people_type. If both are absent, only actors_rv is
    // reported, because the first break ends the search.
    missingId: {
      id = R.id.actors_rv;
      RecyclerView actorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (actorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.people_type;
      TextView peopleTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleTypeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after both
      // children were already found.
      return new ActorsPeopleBinding((LinearLayout) rootView, actorsRecyclerView, peopleTypeTv);
    }
    // id still holds the lookup that failed, so its resource name identifies exactly which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
