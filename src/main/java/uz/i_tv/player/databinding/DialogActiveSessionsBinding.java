/*
 * Binds the dialog_active_sessions layout: a LinearLayout root holding one RecyclerView,
 * sessionsList. inflate creates the views and hands them to bind. bind requires sessionsList to be
 * present and otherwise throws a NullPointerException naming the missing id.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/**
 * Typed references to the views of dialog_active_sessions.
 */
public final class DialogActiveSessionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sessionsList;

  private DialogActiveSessionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView sessionsList) {
    this.rootView = rootView;
    this.sessionsList = sessionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind casts to
    // LinearLayout; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_active_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveSessionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sessionsList;
      RecyclerView sessionsList = ViewBindings.findChildViewById(rootView, id);
      if (sessionsList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type makes this cast throw.
      return new DialogActiveSessionsBinding((LinearLayout) rootView, sessionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
