/*
 * Binds the screen_history layout to typed fields. The layout has a ConstraintLayout root, a
 * delete-all button, a leanback VerticalGridView of movies, a login button, empty-state image and
 * text, a Lottie loading animation and a ConstraintLayout Group. inflate builds the view tree, and
 * bind resolves the seven children in a fixed order. The first one not found stops the lookup and
 * raises an exception with its id, so every public field of a constructed binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import uz.i_tv.player_tv.R;

/** Views of the screen_history layout. */
public final class ScreenHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteAllBtn;

  @NonNull
  public final VerticalGridView moviesRv;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references, so changing
   * unAuthGroup's visibility shows or hides them together.
   */
  @NonNull
  public final Group unAuthGroup;

  private ScreenHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Button deleteAllBtn, @NonNull VerticalGridView moviesRv, @NonNull Button loginBtn, @NonNull ImageView emptyImage, @NonNull TextView emptyText, @NonNull LottieAnimationView loadingLottie, @NonNull Group unAuthGroup) {
    this.rootView = rootView;
    this.deleteAllBtn = deleteAllBtn;
    this.moviesRv = moviesRv;
    this.loginBtn = loginBtn;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.loadingLottie = loadingLottie;
    this.unAuthGroup = unAuthGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root is the layout's own ConstraintLayout. Inflating
    // with attach true would return the parent instead, and bind's cast would fail.
    View root = inflater.inflate(R.layout.screen_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both loginBtn and emptyText were absent, the break at
    // loginBtn would come first, and only that id would appear in the message.
    missingId: {
      id = R.id.deleteAllBtn;
      Button deleteAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllBtn == null) {
        break missingId;
      }

      id = R.id.moviesRv;
      VerticalGridView moviesRv = ViewBindings.findChildViewById(rootView, id);
      if (moviesRv == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loadingLottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.unAuthGroup;
      Group unAuthGroup = ViewBindings.findChildViewById(rootView, id);
      if (unAuthGroup == null) {
        break missingId;
      }

      // All seven lookups passed, so no null reaches the constructor. The cast still requires the
      // root to be a ConstraintLayout.
      return new ScreenHistoryBinding((ConstraintLayout) rootView, deleteAllBtn, moviesRv, loginBtn, emptyImage, emptyText, loadingLottie, unAuthGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
