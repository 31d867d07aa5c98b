/*
 * Binds the card-management screen, whose one required child is a FrameLayout used as a container.
 * inflate builds R.layout.activity_my_cards, optionally attaches it to a parent, and passes it to
 * bind. bind finds fragmentContainer or throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyCardsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout fragmentContainer;

  private MyCardsBinding(ConstraintLayout rootView,
      FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MyCardsBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  public static MyCardsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is returned even when attached; attaching with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_my_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyCardsBinding bind(View rootView) {
    int id;
    missingId: {
      // This is the only required child, so any failure message names fragmentContainer.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new MyCardsBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
