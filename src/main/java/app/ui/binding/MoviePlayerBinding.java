/*
 * Wraps the player screen's layout, whose single required child is an ExoPlayer PlayerView.
 * inflate builds R.layout.activity_movie_player, optionally adds it to a parent, and binds it.
 * bind fails with a NullPointerException naming playerView if that id is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoviePlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PlayerView playerView;

  private MoviePlayerBinding(ConstraintLayout rootView, PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MoviePlayerBinding inflate(LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params until someone adds it.
    return inflate(inflater, null, false);
  }

  public static MoviePlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_movie_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MoviePlayerBinding bind(View rootView) {
    int id;
    missingId: {
      // The only lookup, so a break here always reports playerView.
      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MoviePlayerBinding((ConstraintLayout) rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
