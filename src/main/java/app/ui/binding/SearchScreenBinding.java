/*
 * Gives typed access to the main search screen. It is a CoordinatorLayout with a collapsing
 * toolbar, back and clear buttons, a search field, a Lottie progress animation, a results
 * RecyclerView, and an empty-state image, text and Group. The layout can be inflated through two
 * overloads, or an existing tree can be bound directly. All paths reach bind, which checks ten IDs
 * one after another and builds the binding only when all ten are found; the first missing one ends
 * the search with a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.i_tv.player.R;

public final class SearchScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Typed AppCompatImageView, so the view under clearSearchBtn must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView clearSearchBtn;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Group emptyViewGroup;

  /**
   * Declared as a plain EditText, unlike the AppCompatEditText used on the module search screen,
   * so any EditText subclass is accepted.
   */
  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final AppCompatImageView ivEmptySearch;

  /**
   * Filled from the snake-case ID progress_lottie.
   */
  @NonNull
  public final LottieAnimationView progressLottie;

  @NonNull
  public final RecyclerView rvContentMovies;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEmptyText;

  private SearchScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton backButton,
      @NonNull AppCompatImageView clearSearchBtn,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Group emptyViewGroup,
      @NonNull EditText inputSearch, @NonNull AppCompatImageView ivEmptySearch,
      @NonNull LottieAnimationView progressLottie, @NonNull RecyclerView rvContentMovies,
      @NonNull TextView title, @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearSearchBtn = clearSearchBtn;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyViewGroup = emptyViewGroup;
    this.inputSearch = inputSearch;
    this.ivEmptySearch = ivEmptySearch;
    this.progressLottie = progressLottie;
    this.rvContentMovies = rvContentMovies;
    this.title = title;
    this.tvEmptyText = tvEmptyText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    int id;
    // For example, if back and clearSearchBtn resolve but collapsingToolbar does not, the break
    // leaves id at R.id.collapsingToolbar and the remaining seven IDs are never searched.
    missingId: {
      id = R.id.back;
      ImageButton back = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clearSearchBtn;
      AppCompatImageView clearSearchBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearSearchBtn == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.emptyViewGroup;
      Group emptyViewGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (emptyViewGroup == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.ivEmptySearch;
      AppCompatImageView ivEmptySearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmptySearch == null) {
        break missingId;
      }

      id = R.id.progress_lottie;
      LottieAnimationView progressLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progressLottie == null) {
        break missingId;
      }

      id = R.id.rvContentMovies;
      RecyclerView rvContentMovies = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContentMovies == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvEmptyText;
      TextView tvEmptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // The local back is passed as backButton. Several parameters share a type, such as the two
      // AppCompatImageView and the two TextView ones, so only their position keeps them apart.
      return new SearchScreenBinding((CoordinatorLayout) rootView, back, clearSearchBtn,
          collapsingToolbar, emptyViewGroup, inputSearch, ivEmptySearch, progressLottie,
          rvContentMovies, title, tvEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
