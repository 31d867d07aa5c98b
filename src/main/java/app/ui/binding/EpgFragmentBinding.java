/*
 * Binds the layout fragment_epg_hourse, which holds a list and a text view. inflate builds the
 * tree and passes it to bind, which requires both IDs and throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EpgFragmentBinding implements ViewBinding {
    public final RecyclerView epgList;
    public final TextView noEpgText;
    private final ConstraintLayout root;

    private EpgFragmentBinding(ConstraintLayout root, RecyclerView epgList, TextView noEpgText) {
        this.root = root;
        this.epgList = epgList;
        this.noEpgText = noEpgText;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * attachToRoot is false so bind gets the inflated root; with attachToParent true, parent must
     * be non-null because the root is then added to it by hand.
     */
    public static EpgFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_epg_hourse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EpgFragmentBinding bind(View rootView) {
        // id starts at R.id.epg_rv so the message names the list if the first lookup fails; it
        // changes to R.id.no_epg_information only once the list is found.
        int id = R.id.epg_rv;
        RecyclerView epgList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.epg_rv);
        if (epgList != null) {
            id = R.id.no_epg_information;
            TextView noEpgText = (TextView) ViewBindings.findChildViewById(rootView, R.id.no_epg_information);
            if (noEpgText != null) {
                return new EpgFragmentBinding((ConstraintLayout) rootView, epgList, noEpgText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
