/*
 * Binds a ConstraintLayout-rooted layout with one required child, a TextView found by
 * R.id.movieName, and exposes it together with the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MovieItemBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView movieName;

    private MovieItemBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView movieName
    ) {
        this.rootView = rootView;
        this.movieName = movieName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MovieItemBinding2 bind(@NonNull View view) {

        int id;
        missingId:
        {
            // If movieName is absent, the code breaks to the error below; the root is cast only
            // after this lookup succeeds.
            id = R.id.movieName;
            TextView movieName = ViewBindings.findChildViewById(view, id);
            if (movieName == null) {
                break missingId;
            }

            return new MovieItemBinding2((ConstraintLayout) view, movieName);
        }
        // Resolves the id to its full resource name, so the message names the missing view rather
        // than a raw number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
