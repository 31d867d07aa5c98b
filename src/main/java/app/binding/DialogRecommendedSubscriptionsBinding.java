/*
 * Exposes the single rvSubscriptions RecyclerView of the dialog_recommended_subscriptions layout
 * and its LinearLayout root. Only the three-argument inflate exists here, so callers must pass a
 * parent, or null, and an attach flag; bind then performs a single lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the dialog_recommended_subscriptions layout. */
public final class DialogRecommendedSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RecyclerView rvSubscriptions;
  private DialogRecommendedSubscriptionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSubscriptions) {
    this.rootView = rootView;
    this.rvSubscriptions = rvSubscriptions;
  }
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static DialogRecommendedSubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recommended_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static DialogRecommendedSubscriptionsBinding bind(@NonNull View rootView) {
    // With one required view no labelled block is needed: the lookup either succeeds and the
    // binding is built, or the NullPointerException is thrown at once with the resource name of
    // rvSubscriptions.
    int id = R.id.rvSubscriptions;
    RecyclerView rvSubscriptions = ViewBindings.findChildViewById(rootView, id);
    if (rvSubscriptions == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new DialogRecommendedSubscriptionsBinding((LinearLayout) rootView, rvSubscriptions);
  }
}
