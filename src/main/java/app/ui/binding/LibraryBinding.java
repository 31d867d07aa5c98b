/*
 * Binds a layout whose root is a ConstraintLayout, exposing six looked-up children plus the root
 * itself as final fields. bind searches for each id in order, throws naming the first missing one,
 * and otherwise reuses the cast root both as the private root and as the public emptyContainer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.core.core.rv.sticky_header_adapter.KmRecyclerView;
import uz.i_tv.player.R;

public final class LibraryBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final CardView authButtonCard;
    public final CardView emptyStateCard;
    public final ImageView emptyImage;
    /**
     * libraryRecycler is a KmRecyclerView; a view of another class at R.id.libraryRV fails the
     * bind with ClassCastException.
     */
    public final KmRecyclerView libraryRecycler;
    /**
     * Not looked up by id: bind assigns the root itself, so emptyContainer and getRoot() are the
     * same ConstraintLayout, and hiding it hides the whole tree.
     */
    public final ConstraintLayout emptyContainer;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyText;

    private LibraryBinding(
            ConstraintLayout rootLayout,
            CardView authButtonCard,
            CardView emptyStateCard,
            ImageView emptyImage,
            KmRecyclerView libraryRecycler,
            ConstraintLayout emptyContainer,
            SwipeRefreshLayout swipeRefresh,
            TextView emptyText) {
        this.rootLayout = rootLayout;
        this.authButtonCard = authButtonCard;
        this.emptyStateCard = emptyStateCard;
        this.emptyImage = emptyImage;
        this.libraryRecycler = libraryRecycler;
        this.emptyContainer = emptyContainer;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
    }

    /**
     * Example: if R.id.swipe_to_refresh is missing, the first four lookups succeed, the root is
     * cast, viewId holds R.id.swipe_to_refresh at the throw, and text_noViewsHistory is never
     * searched.
     */
    @NonNull
    public static LibraryBinding bind(@NonNull View rootView) {
        int viewId = R.id.authBtnViewHistory;
        CardView authButtonCard = ViewBindings.findChildViewById(rootView, viewId);
        if (authButtonCard != null) {
            viewId = R.id.empty_noVieesHistory;
            CardView emptyStateCard = ViewBindings.findChildViewById(rootView, viewId);
            if (emptyStateCard != null) {
                viewId = R.id.image_noViewFilms;
                ImageView emptyImage = ViewBindings.findChildViewById(rootView, viewId);
                if (emptyImage != null) {
                    viewId = R.id.libraryRV;
                    KmRecyclerView libraryRecycler = ViewBindings.findChildViewById(rootView, viewId);
                    if (libraryRecycler != null) {
                        // The root is cast between lookups, so a root of another type throws
                        // ClassCastException before swipe_to_refresh and text_noViewsHistory are
                        // searched, even if both exist.
                        ConstraintLayout emptyContainer = (ConstraintLayout) rootView;
                        viewId = R.id.swipe_to_refresh;
                        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, viewId);
                        if (swipeRefresh != null) {
                            viewId = R.id.text_noViewsHistory;
                            TextView emptyText = ViewBindings.findChildViewById(rootView, viewId);
                            if (emptyText != null) {
                                // The same root goes in twice, as rootLayout and as
                                // emptyContainer.
                                return new LibraryBinding(
                                        emptyContainer,
                                        authButtonCard,
                                        emptyStateCard,
                                        emptyImage,
                                        libraryRecycler,
                                        emptyContainer,
                                        swipeRefresh,
                                        emptyText);
                            }
                        }
                    }
                }
            }
        }
        // viewId here is always the id of the failed lookup, never the root's, since the root
        // itself is not looked up by id.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
