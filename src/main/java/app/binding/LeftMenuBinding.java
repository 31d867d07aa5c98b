/*
 * Gives typed access to the left menu layout. inflate builds the view tree from LayoutIds.leftMenu
 * and hands it to bind. bind finds each required child by id, throws a NullPointerException naming
 * the first one it cannot find, and passes them all to the private constructor. Fourteen views are
 * looked up one at a time, nine menu items go through an id array whose order the constructor
 * relies on, and two more are looked up singly. getRoot returns the root that bind cast to
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.core_tv.utils.left_menu.ItemBurgerMenu;
import uz.i_tv.player_tv.LayoutIds;
import uz.i_tv.player_tv.R;
import uz.i_tv.player_tv.ResourceIds;

/**
 * Binding for the left menu layout: twenty-five required views under a ConstraintLayout root. It is
 * built only through inflate or bind, so no field of a returned instance is null.
 */
public final class LeftMenuBinding implements ViewBinding {
    /**
     * Root of the layout, fixed at construction; getRoot is the only way out for it.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    public final TextView titleText;
    public final ItemBurgerMenu menuHome;
    public final ItemBurgerMenu menuSettings;
    public final ImageView logoImage;
    public final ItemBurgerMenu menuExit;
    public final View divider;
    public final BrowseFrameLayout browseFrame;
    public final ConstraintLayout contentLayout;
    public final ItemBurgerMenu menuChannels;
    public final ItemBurgerMenu menuFavorites;
    public final ItemBurgerMenu menuArchive;
    public final ItemBurgerMenu menuSchedule;
    public final ItemBurgerMenu menuProfile;
    public final ItemBurgerMenu menuLogout;
    // The side menu of MainActivity2: its nine items, the menu column and the version label.
    public final ItemBurgerMenu search;
    public final ItemBurgerMenu home;
    public final ItemBurgerMenu tvChannel;
    public final ItemBurgerMenu catalog;
    public final ItemBurgerMenu library;
    public final ItemBurgerMenu subscriptions;
    public final ItemBurgerMenu notifications;
    public final ItemBurgerMenu profile;
    public final ItemBurgerMenu settings;
    public final LinearLayout menuLayout;
    public final TextView appVersion;

    /**
     * Takes the nine menu items as an array and unpacks them by position. The array must have at
     * least nine entries ordered like itemIds in bind, or fields are swapped or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private LeftMenuBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                            TextView titleText,
                            ItemBurgerMenu menuHome,
                            ItemBurgerMenu menuSettings,
                            ImageView logoImage,
                            ItemBurgerMenu menuExit,
                            View divider,
                            BrowseFrameLayout browseFrame,
                            ConstraintLayout contentLayout,
                            ItemBurgerMenu menuChannels,
                            ItemBurgerMenu menuFavorites,
                            ItemBurgerMenu menuArchive,
                            ItemBurgerMenu menuSchedule,
                            ItemBurgerMenu menuProfile,
                            ItemBurgerMenu menuLogout,
                            ItemBurgerMenu[] items,
                            LinearLayout menuLayout,
                            TextView appVersion) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.menuHome = menuHome;
        this.menuSettings = menuSettings;
        this.logoImage = logoImage;
        this.menuExit = menuExit;
        this.divider = divider;
        this.browseFrame = browseFrame;
        this.contentLayout = contentLayout;
        this.menuChannels = menuChannels;
        this.menuFavorites = menuFavorites;
        this.menuArchive = menuArchive;
        this.menuSchedule = menuSchedule;
        this.menuProfile = menuProfile;
        this.menuLogout = menuLogout;
        // Index-to-field mapping: for example itemIds[2] is R.id.tvChannel, so items[2] lands in
        // tvChannel. Reordering either list without the other silently binds the wrong view.
        this.search = items[0];
        this.home = items[1];
        this.tvChannel = items[2];
        this.catalog = items[3];
        this.library = items[4];
        this.subscriptions = items[5];
        this.notifications = items[6];
        this.profile = items[7];
        this.settings = items[8];
        this.menuLayout = menuLayout;
        this.appVersion = appVersion;
    }

    /**
     * Inflates without a parent and without attaching. With a null parent the inflater has no
     * parent to build layout params from, so the root keeps only what the layout itself gives it.
     */
    @androidx.annotation.NonNull
    public static LeftMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LeftMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand below. This way
        // inflate returns the layout's own root, which bind can cast, rather than the parent.
        View root = inflater.inflate(LayoutIds.leftMenu, parent, false);
        // attachToParent true needs a non-null parent; with the one-argument overload it is false,
        // so parent is never touched there.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing child throws while the view is already in the
        // parent.
        return bind(root);
    }

    /**
     * Checks run top to bottom and stop at the first missing view, so the exception names only
     * that one id even if several are absent.
     */
    @androidx.annotation.NonNull
    public static LeftMenuBinding bind(@androidx.annotation.NonNull View root) {
        // One variable is reused for every lookup so the throw statement after each lookup reports
        // the id that just failed.
        int id;

        id = ResourceIds.menuTitle;
        TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.menuHome;
        ItemBurgerMenu menuHome = ViewBindings.findChildViewById(root, id);
        if (menuHome == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.menuSettings;
        ItemBurgerMenu menuSettings = ViewBindings.findChildViewById(root, id);
        if (menuSettings == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.menuLogo;
        ImageView logoImage = ViewBindings.findChildViewById(root, id);
        if (logoImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.menuExit;
        ItemBurgerMenu menuExit = ViewBindings.findChildViewById(root, id);
        if (menuExit == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.menuDivider;
        View divider = ViewBindings.findChildViewById(root, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.menuBrowseFrame;
        BrowseFrameLayout browseFrame = ViewBindings.findChildViewById(root, id);
        if (browseFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.menuContent;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.menuChannels;
        ItemBurgerMenu menuChannels = ViewBindings.findChildViewById(root, id);
        if (menuChannels == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.menuFavorites;
        ItemBurgerMenu menuFavorites = ViewBindings.findChildViewById(root, id);
        if (menuFavorites == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.menuArchive;
        ItemBurgerMenu menuArchive = ViewBindings.findChildViewById(root, id);
        if (menuArchive == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.menuSchedule;
        ItemBurgerMenu menuSchedule = ViewBindings.findChildViewById(root, id);
        if (menuSchedule == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.menuProfile;
        ItemBurgerMenu menuProfile = ViewBindings.findChildViewById(root, id);
        if (menuProfile == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = ResourceIds.menuLogout;
        ItemBurgerMenu menuLogout = ViewBindings.findChildViewById(root, id);
        if (menuLogout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // Order here decides which field each view lands in, through the indices read by the
        // constructor. Nine ids give an array of length nine, exactly the indices 0 to 8 the
        // constructor reads.
        int[] itemIds = {R.id.search, R.id.home, R.id.tvChannel, R.id.catalog, R.id.library,
                R.id.subscriptions, R.id.notifications, R.id.profile, R.id.settings};
        // Filled slot by slot; a null slot never survives, because the loop throws on the first
        // missing id before moving on.
        ItemBurgerMenu[] items = new ItemBurgerMenu[itemIds.length];
        for (int i = 0; i < itemIds.length; i++) {
            id = itemIds[i];
            items[i] = ViewBindings.findChildViewById(root, id);
            if (items[i] == null) {
                // id was set from itemIds[i] on this pass, so the message names the specific menu
                // item that was not found.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
            }
        }
        // Looked up after the nine items, so a missing item is reported before a missing
        // menuLayout or appVersion.
        id = R.id.menuLayout;
        LinearLayout menuLayout = ViewBindings.findChildViewById(root, id);
        if (menuLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.appVersion;
        TextView appVersion = ViewBindings.findChildViewById(root, id);
        if (appVersion == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The cast throws ClassCastException if root is not a ConstraintLayout. This happens only
        // after all twenty-five lookups have succeeded.
        return new LeftMenuBinding((ConstraintLayout) root,
                titleText,
                menuHome,
                menuSettings,
                logoImage,
                menuExit,
                divider,
                browseFrame,
                contentLayout,
                menuChannels,
                menuFavorites,
                menuArchive,
                menuSchedule,
                menuProfile,
                menuLogout,
                items,
                menuLayout,
                appVersion);
    }

    /**
     * Returns the same ConstraintLayout that bind received, not a copy or a new lookup.
     */
    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
