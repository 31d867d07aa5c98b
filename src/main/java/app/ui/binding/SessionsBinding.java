/*
 * Binds a ConstraintLayout root that holds a RecyclerView and a TextView. bind finds
 * R.id.rvSessions, then R.id.tvError, below an inflated root and returns the binding, or throws a
 * NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SessionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView sessionsList;

  /**
   * The constructor takes errorText before sessionsList, the reverse of the lookup order; the two
   * have different types, so a swapped call would not compile.
   */
  private SessionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorText,
      @NonNull RecyclerView sessionsList) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.sessionsList = sessionsList;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvSessions;
      RecyclerView sessionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sessionsList == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after both lookups succeed; any other root
      // type throws ClassCastException here.
      return new SessionsBinding((ConstraintLayout) rootView, errorText, sessionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
