/*
 * Holds typed references to the views of the fragment_history layout: an empty-state LinearLayout
 * with its text and button, a SwipeRefreshLayout and the libraryRV list. Both inflate overloads
 * end in bind, which finds each view by id and either returns a filled instance or throws, naming
 * the first view it could not find.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyNoVieesHistory;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Button authBtnViewHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView libraryRV;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyNoVieesHistory, @NonNull TextView emptyText, @NonNull Button authBtnViewHistory, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView libraryRV) {
    this.rootView = rootView;
    this.emptyNoVieesHistory = emptyNoVieesHistory;
    this.emptyText = emptyText;
    this.authBtnViewHistory = authBtnViewHistory;
    this.swipeRefresh = swipeRefresh;
    this.libraryRV = libraryRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and attaching is done by hand below, so bind gets the
    // layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the missing view.
    missingId: {
      id = R.id.emptyNoVieesHistory;
      LinearLayout emptyNoVieesHistory = ViewBindings.findChildViewById(rootView, id);
      if (emptyNoVieesHistory == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.authBtnViewHistory;
      Button authBtnViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (authBtnViewHistory == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.libraryRV;
      RecyclerView libraryRV = ViewBindings.findChildViewById(rootView, id);
      if (libraryRV == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentHistoryBinding((LinearLayout) rootView, emptyNoVieesHistory, emptyText, authBtnViewHistory, swipeRefresh, libraryRV);
    }
    // Example: with emptyText absent, id still holds R.id.emptyText and the message ends in a name
    // of the form package:id/emptyText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
