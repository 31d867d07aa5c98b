/*
 * Exposes a VerticalGridView and three text views that sit inside a ConstraintLayout root. bind
 * looks them up by id and returns a holder only when all four exist. Otherwise it throws with the
 * missing id's resource name, so every public field is non-null once built.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.R;

public final class GridTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final VerticalGridView gridView;

    public final TextView footerText;

    public final TextView subtitleText;

    public final TextView titleText;

    private GridTextBinding(ConstraintLayout rootView, VerticalGridView gridView,
    TextView titleText, TextView subtitleText, TextView footerText) {
        this.rootView = rootView;
        this.gridView = gridView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridTextBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            id = R.id.gridView;
            VerticalGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            // Field names follow position rather than ids: titleText comes from gridTitle and
            // subtitleText from gridSubtitle.
            id = R.id.gridTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.gridSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            // footerText is bound to the id titleText, so code that wants the view with id
            // titleText must use footerText.
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // A root other than ConstraintLayout fails this cast with ClassCastException.
            return new GridTextBinding((ConstraintLayout) rootView, gridView, titleText,
                    subtitleText, footerText);
        }
        // Reached only via break, so id names the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
