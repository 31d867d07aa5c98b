/*
 * Binds a ConstraintLayout root to an AppCompatEditText, an icon and a TextView. bind throws a
 * NullPointerException naming the first id it cannot find, then casts the root. The icon and text
 * ids are shared with PlayerPanelBinding, and the text id with LoadingListBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.ResourceIds;

public final class SearchBarBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as AppCompatEditText; the lookup is a generic call, so the view under searchEdit must
     * actually be that class or a ClassCastException is thrown.
     */
    public final AppCompatEditText searchEdit;
    public final ImageView searchIcon;
    public final TextView resultText;

    private SearchBarBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                             AppCompatEditText searchEdit,
                             ImageView searchIcon,
                             TextView resultText) {
        this.rootView = rootView;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        this.resultText = resultText;
    }

    @androidx.annotation.NonNull
    public static SearchBarBinding bind(@androidx.annotation.NonNull View root) {
        int id;

        // Checked first, so a missing edit field is reported ahead of the icon or text.
        id = ResourceIds.searchEdit;
        AppCompatEditText searchEdit = ViewBindings.findChildViewById(root, id);
        if (searchEdit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(id));
        }

        // Same id as logoImage in PlayerPanelBinding; each binding searches only its own root, so
        // the two do not conflict.
        id = ResourceIds.headerIcon;
        ImageView searchIcon = ViewBindings.findChildViewById(root, id);
        if (searchIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(id));
        }

        // Same id that fills subtitleText in PlayerPanelBinding and emptyText in
        // LoadingListBinding.
        id = ResourceIds.messageText;
        TextView resultText = ViewBindings.findChildViewById(root, id);
        if (resultText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(id));
        }

        // A non-ConstraintLayout root throws ClassCastException here, after the three lookups have
        // succeeded.
        return new SearchBarBinding((ConstraintLayout) root,
                searchEdit,
                searchIcon,
                resultText);
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
