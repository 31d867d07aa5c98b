/*
 * Binds a layout rooted at a LinearLayout, inflated from
 * R.layout.activity_recomended_subcriptions. It exposes a back button, two text views and a
 * RecyclerView. Both inflate overloads end in bind, which checks the four descendants in order and
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class RecommendedSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageButton but bound from the id backImg. The view at that id must be an
   * ImageButton or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView recommendRecycler;

  private RecommendedSubscriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView desc, @NonNull TextView headerTitle,
      @NonNull RecyclerView recommendRecycler) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.desc = desc;
    this.headerTitle = headerTitle;
    this.recommendRecycler = recommendRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recomended_subcriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so a layout missing any of the four ids fails at inflation
    // rather than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static RecommendedSubscriptionsBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.backImg;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.recommendRV;
      RecyclerView recommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout rather than ConstraintLayout. If the layout's root
      // changes type, this cast fails.
      return new RecommendedSubscriptionsBinding((LinearLayout) rootView, backButton, desc,
          headerTitle, recommendRecycler);
    }
    // Reached only by a break, with id holding whichever of backImg, desc, headerTitle or
    // recommendRV was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
