package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/**
 * Typed references to the views of screen_search.
 */
public final class ScreenSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final ImageView clearSearchBtn;

  @NonNull
  public final RecyclerView rvContentMovies;

  private ScreenSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull EditText inputSearch, @NonNull ImageView clearSearchBtn, @NonNull RecyclerView rvContentMovies) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.inputSearch = inputSearch;
    this.clearSearchBtn = clearSearchBtn;
    this.rvContentMovies = rvContentMovies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.clearSearchBtn;
      ImageView clearSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchBtn == null) {
        break missingId;
      }

      id = R.id.rvContentMovies;
      RecyclerView rvContentMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvContentMovies == null) {
        break missingId;
      }

      return new ScreenSearchBinding((LinearLayout) rootView, backButton, inputSearch, clearSearchBtn, rvContentMovies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
