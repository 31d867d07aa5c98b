/*
 * Binds the my_subscriptions layout under a NestedScrollView root: titles and lists for active
 * subscriptions and for renewals, plus an empty-state view. inflate builds the tree, and bind
 * resolves the five views by id in declaration order. The binding is built only if none is
 * missing; otherwise bind throws with the missing id's name.
 */
package uz.i_tv.player_tv.ui.page_profile.account_detail;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the my_subscriptions layout, resolved once by bind.
 */
public final class MySubscriptionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView activeSubsTitle;

  @NonNull
  public final RecyclerView activeSubscriptionsRv;

  @NonNull
  public final TextView renewalSubsTitle;

  @NonNull
  public final RecyclerView subscriptionsRv;

  /**
   * Kept as a plain View, so any view type may carry the emptyGroup id in the layout.
   */
  @NonNull
  public final View emptyGroup;

  private MySubscriptionsBinding(@NonNull NestedScrollView rootView, @NonNull TextView activeSubsTitle, @NonNull RecyclerView activeSubscriptionsRv, @NonNull TextView renewalSubsTitle, @NonNull RecyclerView subscriptionsRv, @NonNull View emptyGroup) {
    this.rootView = rootView;
    this.activeSubsTitle = activeSubsTitle;
    this.activeSubscriptionsRv = activeSubscriptionsRv;
    this.renewalSubsTitle = renewalSubsTitle;
    this.subscriptionsRv = subscriptionsRv;
    this.emptyGroup = emptyGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root view are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySubscriptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.my_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySubscriptionsBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves the id that failed. For
    // example, if renewalSubsTitle is missing, the two active-subscription views have been found,
    // the last two are never looked for, and the message names renewalSubsTitle.
    missingId: {
      id = R.id.activeSubsTitle;
      TextView activeSubsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activeSubsTitle == null) {
        break missingId;
      }

      id = R.id.activeSubscriptionsRv;
      RecyclerView activeSubscriptionsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (activeSubscriptionsRv == null) {
        break missingId;
      }

      id = R.id.renewalSubsTitle;
      TextView renewalSubsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (renewalSubsTitle == null) {
        break missingId;
      }

      id = R.id.subscriptionsRv;
      RecyclerView subscriptionsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsRv == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      // No cast is needed here because the field type is View itself.
      View emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new MySubscriptionsBinding((NestedScrollView) rootView, activeSubsTitle, activeSubscriptionsRv, renewalSubsTitle, subscriptionsRv, emptyGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
