/*
 * Wraps a LinearLayout root and its single required VerticalGridView. bind looks the grid up by
 * ResourceIds.gridList and throws a NullPointerException naming that id when it is absent, so
 * gridView is never null on a returned binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.ResourceIds;

public final class GridListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    public final VerticalGridView gridView;

    private GridListBinding(@androidx.annotation.NonNull LinearLayout rootView,
                            VerticalGridView gridView) {
        this.rootView = rootView;
        this.gridView = gridView;
    }

    @androidx.annotation.NonNull
    public static GridListBinding bind(@androidx.annotation.NonNull View root) {
        int id = ResourceIds.gridList;
        VerticalGridView gridView = ViewBindings.findChildViewById(root, id);
        if (gridView == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The cast throws ClassCastException if root is not a LinearLayout. The grid lookup runs
        // first, so a missing grid is reported before a wrong root type.
        return new GridListBinding((LinearLayout) root, gridView);
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
