/*
 * Inflates item_genre and binds its check box and name label; the first absent id ends binding
 * with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class GenreItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CheckBox checkBox;

    public final TextView nameText;

    private GenreItemBinding(ConstraintLayout rootView, CheckBox checkBox, TextView nameText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so that bind receives the row root rather than the parent. parent
     * must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static GenreItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_genre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenreItemBinding bind(@NonNull View rootView) {
        int id;
        // checkbox is checked before name_tv, so when both are absent only checkbox appears in the
        // error.
        missingId: {
            id = R.id.checkbox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Throws ClassCastException if the item_genre root is not a ConstraintLayout.
            return new GenreItemBinding((ConstraintLayout) rootView, checkBox, nameText);
        }
        // Converts the failing id to its resource name for the message thrown next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
