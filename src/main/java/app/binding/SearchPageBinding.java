/*
 * Binds a search page whose root is a NestedScrollView holding a text input, back and search
 * icons, a loading animation, an emptyText view and a results list. inflate builds the page from
 * LayoutIds.searchPage and calls bind, while bind alone works on a view inflated elsewhere. bind
 * returns only when every child is found and otherwise throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uz.i_tv.player_tv.LayoutIds;
import uz.i_tv.player_tv.ResourceIds;

public final class SearchPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final EditText searchInput;

  private SearchPageBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backIcon,
      @NonNull TextView emptyText, @NonNull LottieAnimationView loadingAnimation,
      @NonNull ImageView searchIcon, @NonNull RecyclerView resultsList,
      @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.emptyText = emptyText;
    this.loadingAnimation = loadingAnimation;
    this.searchIcon = searchIcon;
    this.resultsList = resultsList;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that a break leaves the missing view's id behind; the
    // search input is checked last, so all earlier lookups run before its absence is reported.
    missingId: {
      id = ResourceIds.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = ResourceIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ResourceIds.loadingAnimation;
      // The view is cast to LottieAnimationView on assignment, so the layout must use that class
      // under this id or bind throws ClassCastException.
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ResourceIds.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ResourceIds.resultsList;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = ResourceIds.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout bindings, this root is cast to NestedScrollView, and the cast
      // happens only after all six lookups succeed.
      return new SearchPageBinding((NestedScrollView) rootView, backIcon, emptyText,
          loadingAnimation, searchIcon, resultsList, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params without attaching it, so
    // inflate returns the page root for bind; addView then attaches only on request and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.searchPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
