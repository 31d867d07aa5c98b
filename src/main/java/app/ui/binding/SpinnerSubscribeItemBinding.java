/*
 * Binds a LinearLayout-rooted item layout whose single required child is a TextView, and can
 * inflate that layout itself before binding it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpinnerSubscribeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameTv;

    private SpinnerSubscribeItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView nameTv
    ) {
        this.rootView = rootView;
        this.nameTv = nameTv;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SpinnerSubscribeItemBinding bind(@NonNull View view) {

        int id;
        missingId:
        {
            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(view, id);
            if (nameTv == null) {
                break missingId;
            }

            return new SpinnerSubscribeItemBinding((LinearLayout) view, nameTv);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    public static SpinnerSubscribeItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToParent false so that parent only supplies layout parameters;
        // attaching is done explicitly below. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_spinner_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing name_tv throws only after the view has already
        // been added to parent.
        return bind(root);
    }

}
