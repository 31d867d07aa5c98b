/*
 * Binds the screen_library layout: a ConstraintLayout root with a title text, a VerticalGridView
 * of movies, a login button, empty-state image and text, a Lottie loading animation and a Group.
 * bind resolves seven children by id and throws on the first one absent. The constructor then
 * stores them, filling two extra fields, authButton and titleText, with the very same objects as
 * btnLogin and tvTitle.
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

/** Views of the screen_library layout. */
public final class ScreenLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvTitle and titleText refer to one TextView, so text set through either field shows in the
   * same view.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerticalGridView moviesRv;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /** The same view as btnLogin, by the name the liked and history screens use. */
  @NonNull
  public final Button authButton;

  /** The same view as tvTitle, by the name the liked and history screens use. */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group unAuthGroup;

  /**
   * The constructor takes eight views but assigns ten fields. The two aliases copy the reference
   * rather than doing separate lookups, so the layout needs no extra ids.
   */
  private ScreenLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull VerticalGridView moviesRv, @NonNull Button btnLogin, @NonNull ImageView emptyImage, @NonNull TextView emptyText, @NonNull LottieAnimationView loadingLottie, @NonNull Group unAuthGroup) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.titleText = tvTitle;
    this.moviesRv = moviesRv;
    this.btnLogin = btnLogin;
    this.authButton = btnLogin;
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
  public static ScreenLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so root stays the layout's ConstraintLayout. A request to
    // attach adds it to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.screen_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLibraryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.moviesRv;
      VerticalGridView moviesRv = ViewBindings.findChildViewById(rootView, id);
      if (moviesRv == null) {
        break missingId;
      }

      // btnLogin is looked up only once. authButton gets the same reference in the constructor, so
      // an absent login button is reported under this id alone.
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      return new ScreenLibraryBinding((ConstraintLayout) rootView, tvTitle, moviesRv, btnLogin, emptyImage, emptyText, loadingLottie, unAuthGroup);
    }
    // Reached only through a break, when id still holds the id of the lookup that returned null.
    // The thrown message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
