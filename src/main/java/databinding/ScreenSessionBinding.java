/*
 * Binds the screen_session layout, a LinearLayout root holding one RecyclerView, to typed fields.
 * Both inflate overloads end in bind, which looks the list up by ID once. If the list is absent,
 * bind throws with the ID's name, so a returned binding always holds a non-null list.
 */
package databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the screen_session layout, resolved once by bind.
 */
public final class ScreenSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sessionsRV;

  private ScreenSessionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView sessionsRV) {
    this.rootView = rootView;
    this.sessionsRV = sessionsRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater builds no LayoutParams for the root and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSessionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from it. Attaching is done
    // by hand below, so parent must be non-null whenever attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.screen_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSessionBinding bind(@NonNull android.view.View rootView) {
    int id;
    // The label lets a failed lookup jump to the shared error path while id still holds the ID
    // that was not found.
    missingId: {
      id = R.id.sessionsRV;
      RecyclerView sessionsRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sessionsRV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ScreenSessionBinding((LinearLayout) rootView, sessionsRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
