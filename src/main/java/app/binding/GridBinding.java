/*
 * Wraps a ConstraintLayout whose children are an image, a leanback VerticalGridView and a title
 * text, exposing them as final fields. bind fills all three or throws, naming the first absent id,
 * and getRoot returns the container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.R;

public final class GridBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final VerticalGridView grid;

    public final ImageView image;

    public final TextView titleText;

    private GridBinding(ConstraintLayout rootView, ImageView image, VerticalGridView grid,
    TextView titleText) {
        this.rootView = rootView;
        this.image = image;
        this.grid = grid;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static GridBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.grid;
            // The generic lookup casts to VerticalGridView at this assignment, so a view of
            // another class under id grid throws ClassCastException instead of giving null.
            VerticalGridView grid = ViewBindings.findChildViewById(rootView, id);
            if (grid == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root is not a ConstraintLayout.
            return new GridBinding((ConstraintLayout) rootView, image, grid, titleText);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
