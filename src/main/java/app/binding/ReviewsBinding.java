/*
 * Binds the screen_reviews layout, a FrameLayout root holding the reviews RecyclerView. Both
 * inflate overloads lead to bind, which checks for the list by id and throws with its name if it
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/**
 * Views of the screen_reviews layout, resolved once by bind.
 */
public final class ReviewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView reviewsRv;

  private ReviewsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView reviewsRv) {
    this.rootView = rootView;
    this.reviewsRv = reviewsRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null, as the one-argument overload passes it. Only attachToParent true needs a
   * real parent, since addView is then called on it.
   */
  @NonNull
  public static ReviewsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reviewsRv;
      // findChildViewById returns null when no matching view is found. The check turns that into
      // the exception below instead of a later failure on the first use of reviewsRv.
      RecyclerView reviewsRv = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRv == null) {
        break missingId;
      }

      return new ReviewsBinding((FrameLayout) rootView, reviewsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
