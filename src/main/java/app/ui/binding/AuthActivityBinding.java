/*
 * Binds the activity_auth layout, whose root is a ConstraintLayout holding one required
 * FragmentContainerView. inflate builds the view tree and passes its root to bind. bind checks
 * that the container exists below the root and wraps both views. A layout without the container
 * makes bind throw rather than return a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AuthActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout flContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private AuthActivityBinding(@NonNull ConstraintLayout flContainer,
      @NonNull FragmentContainerView fragmentContainer) {
    this.flContainer = flContainer;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return flContainer;
  }

  @NonNull
  public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and its layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root still gets layout parameters built
    // for that parent. Adding it is then done by hand, and attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthActivityBinding bind(@NonNull View rootView) {
    // Looks up the required child view and reports it when it is missing.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even though the container was found.
      return new AuthActivityBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    // id still holds the identifier whose lookup failed, so the message names exactly the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
