/*
 * Holds the two child views of a layout with a frame layout and a list. The holder is built
 * through bind from a view tree that is already inflated, and bind throws if either ID is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RenewalSubsBinding implements ViewBinding {
    /**
     * Filled from R.id.no_avtorenewal_subs, an ID that does not match the field name.
     */
    public final FrameLayout noAutoRenewalLayout;
    public final RecyclerView renewalList;
    private final ConstraintLayout root;

    private RenewalSubsBinding(ConstraintLayout root, FrameLayout noAutoRenewalLayout, RecyclerView renewalList) {
        this.root = root;
        this.noAutoRenewalLayout = noAutoRenewalLayout;
        this.renewalList = renewalList;
    }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

    /**
     * rootView is cast to ConstraintLayout only after both lookups succeed; if
     * R.id.no_avtorenewal_subs is absent, R.id.renewal_rv is never searched.
     */
    public static RenewalSubsBinding bind(View rootView) {
        // id tracks the ID being looked up, so the exception reports the first missing view.
        int id = R.id.no_avtorenewal_subs;
        FrameLayout noAutoRenewalLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.no_avtorenewal_subs);
        if (noAutoRenewalLayout != null) {
            id = R.id.renewal_rv;
            RecyclerView renewalList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.renewal_rv);
            if (renewalList != null) {
                return new RenewalSubsBinding((ConstraintLayout) rootView, noAutoRenewalLayout, renewalList);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
