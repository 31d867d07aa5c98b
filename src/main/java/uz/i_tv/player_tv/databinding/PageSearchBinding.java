/*
 * Binds the search page views under a LinearLayout root: a voice ImageButton, a search EditText, a
 * Lottie view, an ImageView named emptyImage, and a leanback VerticalGridView. bind resolves these
 * five children in declared order and builds the holder when all exist. Otherwise it throws,
 * naming the first missing one. The inflate overloads create the page_search tree and pass its
 * root through the same bind.
 */
package uz.i_tv.player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import uz.i_tv.player_tv.R;

/** Views of the page_search layout. */
public final class PageSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton voiceButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final VerticalGridView verticalRecycler;

  private PageSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton voiceButton, @NonNull EditText searchEditText, @NonNull LottieAnimationView lottie, @NonNull ImageView emptyImage, @NonNull VerticalGridView verticalRecycler) {
    this.rootView = rootView;
    this.voiceButton = voiceButton;
    this.searchEditText = searchEditText;
    this.lottie = lottie;
    this.emptyImage = emptyImage;
    this.verticalRecycler = verticalRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Example: inflate(inflater, container, true) inflates against container, adds the page to it
   * and returns the binding for the page. inflate(inflater) is the same as passing null and false.
   */
  @NonNull
  public static PageSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voiceButton;
      ImageButton voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // lottie shares its ID name with the one in item_channel. Each binding resolves it only
      // within its own root, so the two bindings do not collide.
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.verticalRecycler;
      VerticalGridView verticalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (verticalRecycler == null) {
        break missingId;
      }

      return new PageSearchBinding((LinearLayout) rootView, voiceButton, searchEditText, lottie, emptyImage, verticalRecycler);
    }
    // This line is reached only through a break, so id always holds the last ID attempted, which
    // is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
