/*
 * Binds a poster item layout. bind finds its four required children under the root in a fixed
 * order and builds the binding, casting the root to ConstraintLayout, only when all four exist.
 * Otherwise it throws a NullPointerException naming the first id that was absent. The fields are
 * public final and are set once by the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import uz.i_tv.player_tv.ResourceIds;

public final class ItemPosterBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleView;

    public final RoundedImageView posterView;

    public final TextView yearView;

    public final TextView genreView;

    private ItemPosterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleView, @NonNull RoundedImageView posterView,
            @NonNull TextView yearView, @NonNull TextView genreView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.posterView = posterView;
        this.yearView = yearView;
        this.genreView = genreView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPosterBinding bind(@NonNull View rootView) {
        int id = ResourceIds.posterTitle;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = ResourceIds.posterImage;
            RoundedImageView posterView = ViewBindings.findChildViewById(rootView, id);
            if (posterView != null) {
                id = ResourceIds.posterYear;
                TextView yearView = ViewBindings.findChildViewById(rootView, id);
                if (yearView != null) {
                    // The genre text is looked up under itemSubtitle, the same id ItemCardBinding
                    // uses for its subtitle, so both layouts can declare that id and each binding
                    // resolves it inside its own root.
                    id = ResourceIds.itemSubtitle;
                    TextView genreView = ViewBindings.findChildViewById(rootView, id);
                    if (genreView != null) {
                        return new ItemPosterBinding((ConstraintLayout) rootView, titleView, posterView, yearView, genreView);
                    }
                }
            }
        }
        // Reached whenever a check fails, with id holding the id tried last, which is the missing
        // one; for example, posterYear if the title and image were found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
