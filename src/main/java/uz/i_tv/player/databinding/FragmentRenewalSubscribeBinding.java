/*
 * Inflates fragment_renewal_subscribe and binds its renewal list and its no-auto-renewal text
 * under a FrameLayout root. Both inflate overloads end in bind. bind finds the two views by id and
 * throws if either is absent, and only then builds the binding.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player.R;

/**
 * Typed references to the views of fragment_renewal_subscribe.
 */
public final class FragmentRenewalSubscribeBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView renewalList;

  /**
   * Declared as a TextView despite the Layout suffix; bind assigns the found view to this type, so
   * the layout must use a TextView or a subclass under this id.
   */
  @NonNull
  public final android.widget.TextView noAutoRenewalLayout;

  private FragmentRenewalSubscribeBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView renewalList, @NonNull android.widget.TextView noAutoRenewalLayout) {
    this.rootView = rootView;
    this.renewalList = renewalList;
    this.noAutoRenewalLayout = noAutoRenewalLayout;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenewalSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenewalSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_renewal_subscribe, parent, false);
    // addView is called only when requested, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenewalSubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // renewalList is checked before noAutoRenewalLayout, so if both are absent the message names
      // renewalList.
      id = R.id.renewalList;
      androidx.recyclerview.widget.RecyclerView renewalList = ViewBindings.findChildViewById(rootView, id);
      if (renewalList == null) {
        break missingId;
      }

      id = R.id.noAutoRenewalLayout;
      android.widget.TextView noAutoRenewalLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAutoRenewalLayout == null) {
        break missingId;
      }

      // Casting the root to FrameLayout makes bind throw ClassCastException for a root of any
      // other type, even when both children are present.
      return new FragmentRenewalSubscribeBinding((android.widget.FrameLayout) rootView, renewalList, noAutoRenewalLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
