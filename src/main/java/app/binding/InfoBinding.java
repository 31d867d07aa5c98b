/*
 * Gives typed access to six text views inside a ConstraintLayout root, named by rank from primary
 * to senary. bind resolves each id in rank order and builds the holder only when all six are
 * found. Otherwise it throws a NullPointerException naming the first absent id, so a fully built
 * holder never has a null field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.R;

public final class InfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView primaryText;

    public final TextView quinaryText;

    public final TextView quaternaryText;

    public final TextView secondaryText;

    public final TextView senaryText;

    public final TextView tertiaryText;

    /**
     * Constructor parameters run in rank order, while the field declarations are in a different
     * order; only bind calls this.
     */
    private InfoBinding(ConstraintLayout rootView, TextView primaryText, TextView secondaryText,
    TextView tertiaryText, TextView quaternaryText, TextView quinaryText, TextView senaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.senaryText = senaryText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static InfoBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            id = R.id.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // From the third text on, ids use underscores (tertiary_text) while the first two use
            // camel case (primaryText); each lookup must match the layout's id exactly.
            id = R.id.tertiary_text;
            TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            id = R.id.quaternary_text;
            TextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
            if (quaternaryText == null) {
                break missingId;
            }

            id = R.id.quinary_text;
            TextView quinaryText = ViewBindings.findChildViewById(rootView, id);
            if (quinaryText == null) {
                break missingId;
            }

            id = R.id.senary_text;
            TextView senaryText = ViewBindings.findChildViewById(rootView, id);
            if (senaryText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new InfoBinding((ConstraintLayout) rootView, primaryText, secondaryText,
                    tertiaryText, quaternaryText, quinaryText, senaryText);
        }
        // id is the id of the lookup that failed; for a layout lacking senary_text, the message
        // ends with that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
