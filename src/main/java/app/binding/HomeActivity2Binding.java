/*
 * Collects 22 required views of the home_activity2 layout under a FrameLayout root, so callers
 * reach each one through a field instead of a lookup of their own. inflate builds the tree
 * detached, adds it to a parent only when asked, and passes it to bind. bind looks the views up
 * one by one, in alphabetical order of their ids, and leaves at the first absent one, throwing a
 * NullPointerException that names it. Only a complete set reaches the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import me.relex.circleindicator.CircleIndicator2;

import uz.i_tv.player_tv.R;

/**
 * Views of the home_activity2 layout: the TV home's top bar, banner area and rows.
 */
public final class HomeActivity2Binding implements ViewBinding {
    /**
     * Typed as FrameLayout, unlike the LinearLayout roots of most bindings in this package, so
     * bind casts the root to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout appBar;

    @NonNull
    public final RecyclerView banner;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final NestedScrollView container;

    /**
     * Typed with the CircleIndicator2 class from the imported circleindicator library; bind fails
     * with a ClassCastException if the view under this id is of another class.
     */
    @NonNull
    public final CircleIndicator2 dotsIndicator;

    @NonNull
    public final ImageView filter;

    @NonNull
    public final TextView genres;

    @NonNull
    public final TextView imdbRating;

    @NonNull
    public final TextView itvRating;

    @NonNull
    public final TextView kpRating;

    @NonNull
    public final TextView languages;

    /**
     * Typed as plain View, so bind accepts any view class under leftGradient.
     */
    @NonNull
    public final View leftGradient;

    @NonNull
    public final ImageView library;

    @NonNull
    public final TextView movieDescription;

    @NonNull
    public final ImageView movieNameImage;

    @NonNull
    public final RecyclerView moviesRV;

    @NonNull
    public final ImageView notification;

    @NonNull
    public final FrameLayout playHolder;

    @NonNull
    public final LinearLayout profileLayout;

    @NonNull
    public final LinearLayout ratings;

    @NonNull
    public final ImageView settings;

    @NonNull
    public final TextView year;

    /**
     * Private and called only from bind, which passes every argument already null-checked, in the
     * same order as the fields are declared.
     */
    private HomeActivity2Binding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout appBar,
            @NonNull RecyclerView banner,
            @NonNull ImageView bannerImage,
            @NonNull NestedScrollView container,
            @NonNull CircleIndicator2 dotsIndicator,
            @NonNull ImageView filter,
            @NonNull TextView genres,
            @NonNull TextView imdbRating,
            @NonNull TextView itvRating,
            @NonNull TextView kpRating,
            @NonNull TextView languages,
            @NonNull View leftGradient,
            @NonNull ImageView library,
            @NonNull TextView movieDescription,
            @NonNull ImageView movieNameImage,
            @NonNull RecyclerView moviesRV,
            @NonNull ImageView notification,
            @NonNull FrameLayout playHolder,
            @NonNull LinearLayout profileLayout,
            @NonNull LinearLayout ratings,
            @NonNull ImageView settings,
            @NonNull TextView year) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.banner = banner;
        this.bannerImage = bannerImage;
        this.container = container;
        this.dotsIndicator = dotsIndicator;
        this.filter = filter;
        this.genres = genres;
        this.imdbRating = imdbRating;
        this.itvRating = itvRating;
        this.kpRating = kpRating;
        this.languages = languages;
        this.leftGradient = leftGradient;
        this.library = library;
        this.movieDescription = movieDescription;
        this.movieNameImage = movieNameImage;
        this.moviesRV = moviesRV;
        this.notification = notification;
        this.playHolder = playHolder;
        this.profileLayout = profileLayout;
        this.ratings = ratings;
        this.settings = settings;
        this.year = year;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeActivity2Binding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: passes a null parent and false, so the root is neither attached nor
        // given layout params by a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false in this call; attaching is done by the addView below, which
        // throws on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_activity2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree whose root is a FrameLayout holding all 22 ids, for
     * example one a caller inflated itself; bind adds nothing to the tree and does not attach it.
     */
    @NonNull
    public static HomeActivity2Binding bind(@NonNull View rootView) {
        int id;
        // Each step writes the id about to be searched into id before the lookup, so on a break id
        // identifies the failed view. A layout missing both filter and year reports only filter,
        // since the search stops at the first failure and later ids are never looked up.
        missingId: {
            id = R.id.appBar;
            LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.banner;
            RecyclerView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.bannerImage;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.container;
            NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // findChildViewById is generic, so a view under this id that is not a CircleIndicator2
            // fails with a ClassCastException on assignment rather than with the missing-view
            // message.
            id = R.id.dotsIndicator;
            CircleIndicator2 dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.filter;
            ImageView filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.genres;
            TextView genres = ViewBindings.findChildViewById(rootView, id);
            if (genres == null) {
                break missingId;
            }

            id = R.id.imdbRating;
            TextView imdbRating = ViewBindings.findChildViewById(rootView, id);
            if (imdbRating == null) {
                break missingId;
            }

            id = R.id.itvRating;
            TextView itvRating = ViewBindings.findChildViewById(rootView, id);
            if (itvRating == null) {
                break missingId;
            }

            id = R.id.kpRating;
            TextView kpRating = ViewBindings.findChildViewById(rootView, id);
            if (kpRating == null) {
                break missingId;
            }

            id = R.id.languages;
            TextView languages = ViewBindings.findChildViewById(rootView, id);
            if (languages == null) {
                break missingId;
            }

            id = R.id.leftGradient;
            View leftGradient = ViewBindings.findChildViewById(rootView, id);
            if (leftGradient == null) {
                break missingId;
            }

            id = R.id.library;
            ImageView library = ViewBindings.findChildViewById(rootView, id);
            if (library == null) {
                break missingId;
            }

            id = R.id.movieDescription;
            TextView movieDescription = ViewBindings.findChildViewById(rootView, id);
            if (movieDescription == null) {
                break missingId;
            }

            id = R.id.movieNameImage;
            ImageView movieNameImage = ViewBindings.findChildViewById(rootView, id);
            if (movieNameImage == null) {
                break missingId;
            }

            id = R.id.moviesRV;
            RecyclerView moviesRV = ViewBindings.findChildViewById(rootView, id);
            if (moviesRV == null) {
                break missingId;
            }

            id = R.id.notification;
            ImageView notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }

            id = R.id.playHolder;
            FrameLayout playHolder = ViewBindings.findChildViewById(rootView, id);
            if (playHolder == null) {
                break missingId;
            }

            id = R.id.profileLayout;
            LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileLayout == null) {
                break missingId;
            }

            id = R.id.ratings;
            LinearLayout ratings = ViewBindings.findChildViewById(rootView, id);
            if (ratings == null) {
                break missingId;
            }

            id = R.id.settings;
            ImageView settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            // year is the last of the 22 checks; reaching the return below means every lookup
            // found a view.
            id = R.id.year;
            TextView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }
            // The FrameLayout cast is the last way bind can fail: a different root class throws a
            // ClassCastException even though all 22 views were found. Arguments must follow the
            // constructor's parameter order exactly, and type checking cannot confirm that order
            // among same-typed views such as the seven TextViews or the six ImageViews, so
            // swapping two of them would still build yet bind the wrong views.
            return new HomeActivity2Binding((FrameLayout) rootView,
                    appBar,
                    banner,
                    bannerImage,
                    container,
                    dotsIndicator,
                    filter,
                    genres,
                    imdbRating,
                    itvRating,
                    kpRating,
                    languages,
                    leftGradient,
                    library,
                    movieDescription,
                    movieNameImage,
                    moviesRV,
                    notification,
                    playHolder,
                    profileLayout,
                    ratings,
                    settings,
                    year);
        }
        // getResourceName turns the numeric id into its package:type/entry name, for example
        // ending in id/moviesRV when moviesRV was the first view not found, so the message is
        // readable without looking up the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
