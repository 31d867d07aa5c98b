/*
 * Holds typed references to an action button, a RecyclerView list and a title text found under a
 * ConstraintLayout root. bind is the only way to build it: it checks the three ids in turn and
 * either returns a filled holder or throws, so callers can use every field without null checks.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.R;

public final class ButtonListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton actionButton;

    public final RecyclerView list;

    public final TextView titleText;

    private ButtonListBinding(ConstraintLayout rootView, AppCompatButton actionButton,
    RecyclerView list, TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.list = list;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects an already inflated root and only reads from it; it neither inflates nor attaches
     * views.
     */
    @NonNull
    public static ButtonListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            id = R.id.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException even
            // when all three children exist.
            return new ButtonListBinding((ConstraintLayout) rootView, actionButton, list,
                    titleText);
        }
        // id holds the id of the lookup that failed, so the exception names the first absent
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
