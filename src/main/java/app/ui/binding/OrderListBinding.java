/*
 * Binds an already inflated view tree holding six views: an ImageButton, an
 * ExtendedFloatingActionButton, a nested ConstraintLayout, a FrameLayout, a RecyclerView and a
 * TextView. bind finds each one by id and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it returns an instance whose fields never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import uz.i_tv.player.R;

public final class OrderListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Bound to id back_img.
     */
    public final ImageButton backButton;

    /**
     * Bound to id fab.
     */
    public final ExtendedFloatingActionButton addOrderFab;

    /**
     * A nested ConstraintLayout under id header_layout, separate from the root ConstraintLayout,
     * since lookups never match the root itself.
     */
    public final ConstraintLayout headerLayout;

    /**
     * Bound to id no_orders.
     */
    public final FrameLayout noOrdersLayout;

    /**
     * Bound to id order_rv.
     */
    public final RecyclerView orderRecycler;

    public final TextView titleText;

    private OrderListBinding(ConstraintLayout rootView, ImageButton backButton,
            ExtendedFloatingActionButton addOrderFab, ConstraintLayout headerLayout,
            FrameLayout noOrdersLayout, RecyclerView orderRecycler, TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.addOrderFab = addOrderFab;
        this.headerLayout = headerLayout;
        this.noOrdersLayout = noOrdersLayout;
        this.orderRecycler = orderRecycler;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout whose descendants carry all six ids with matching view
     * classes.
     */
    @NonNull
    public static OrderListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the view that was not found.
        missingId: {
            id = R.id.back_img;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.fab;
            ExtendedFloatingActionButton addOrderFab = ViewBindings.findChildViewById(rootView, id);
            if (addOrderFab == null) {
                break missingId;
            }

            id = R.id.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.no_orders;
            FrameLayout noOrdersLayout = ViewBindings.findChildViewById(rootView, id);
            if (noOrdersLayout == null) {
                break missingId;
            }

            id = R.id.order_rv;
            RecyclerView orderRecycler = ViewBindings.findChildViewById(rootView, id);
            if (orderRecycler == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new OrderListBinding((ConstraintLayout) rootView, backButton, addOrderFab,
                    headerLayout, noOrdersLayout, orderRecycler, titleText);
        }
        // Resolves the failing id to a name such as package:id/order_rv for the message thrown
        // next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
