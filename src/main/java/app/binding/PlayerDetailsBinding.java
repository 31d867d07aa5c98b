/*
 * Gathers typed references to every required child of the player details screen, whose root is a
 * ConstraintLayout, so screen code reaches each widget through a public final field. The two
 * inflate methods inflate the layout, optionally add it to a parent and pass the result to bind,
 * and bind can also be called directly on a view inflated elsewhere. bind looks up 39 ids one
 * after another and calls the private constructor only when every one resolves. Otherwise it
 * throws a NullPointerException naming the first missing id. The contentLayout field is not looked
 * up: it is the root itself, cast a second time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.willy.ratingbar.ScaleRatingBar;

import uz.i_tv.player_tv.LayoutIds;
import uz.i_tv.player_tv.ResourceIds;

public final class PlayerDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object that contentLayout refers to, because bind passes
     * the cast root for both constructor arguments.
     */
    private final ConstraintLayout rootView;

    /**
     * Typed as the leanback HorizontalGridView, so the view declared under detailsGrid must be
     * that class or a subclass. Otherwise bind fails with a ClassCastException at its assignment
     * instead of the missing-view message.
     */
    public final HorizontalGridView gridView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final LottieAnimationView lottieView;

    public final TextView descriptionView;

    /**
     * Declared as plain View, like dividerView, spacerView, loadingView and errorView, so any
     * widget class under its id passes the lookup; only the presence of the id is required.
     */
    public final View separatorView;

    public final View dividerView;

    public final TextView yearView;

    public final TextView durationView;

    /**
     * Bound from the shared itemImage id, the same one ItemCardBinding uses for its thumbnail, so
     * the details layout must carry a view with that id somewhere below its root.
     */
    public final ImageView posterImage;

    public final CardView posterCard;

    public final TextView ratingLabelView;

    /**
     * The binding sets neither an adapter nor a layout manager on this RecyclerView or on
     * similarRecycler, and a RecyclerView shows nothing until both are set.
     */
    public final RecyclerView castRecycler;

    public final TextView genresView;

    public final TextView directorView;

    public final AppCompatButton playButton;

    public final TextView reviewsView;

    public final View spacerView;

    public final CheckBox favoriteCheckBox;

    /**
     * Guideline is a View subclass that ConstraintLayout uses only for positioning, so it is found
     * by the same child search as the visible widgets and is required just like them.
     */
    public final Guideline startGuideline;

    public final TextView infoView;

    public final TextView footerView;

    public final NestedScrollView scrollView;

    /**
     * Not looked up by id: bind casts the root and passes it here, so contentLayout and rootView
     * are the same view and a change through either field affects both.
     */
    public final ConstraintLayout contentLayout;

    public final View loadingView;

    /**
     * A ConstraintLayout Group applies visibility and elevation changes to the views it
     * references, so changing this one field can show or hide several other views together; the
     * binding itself only holds the reference.
     */
    public final Group detailsGroup;

    public final View errorView;

    public final ImageView backdropImage;

    /**
     * ScaleRatingBar comes from an external rating bar library; the binding treats it like any
     * other view and sets neither its range nor its value.
     */
    public final ScaleRatingBar ratingBar;

    public final TextView userRatingView;

    public final RecyclerView similarRecycler;

    public final TextView ratingCountView;

    /**
     * Shares its type with gridView, so the two HorizontalGridView arguments can be swapped in the
     * constructor call without a compile error; each is tied to its own id, detailsGrid or
     * detailsEpisodesGrid.
     */
    public final HorizontalGridView episodesGrid;

    public final TextView seasonView;

    public final ImageView logoImage;

    public final ImageView thumbnailImage;

    public final ImageView iconImage;

    public final CardView infoCard;

    /**
     * The ExoPlayer PlayerView is only located here; this class never attaches a player to it or
     * releases one.
     */
    public final PlayerView playerView;

    public final AppCompatButton downloadButton;

    private PlayerDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull HorizontalGridView gridView, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull LottieAnimationView lottieView,
            @NonNull TextView descriptionView, @NonNull View separatorView,
            @NonNull View dividerView, @NonNull TextView yearView,
            @NonNull TextView durationView, @NonNull ImageView posterImage,
            @NonNull CardView posterCard, @NonNull TextView ratingLabelView,
            @NonNull RecyclerView castRecycler, @NonNull TextView genresView,
            @NonNull TextView directorView, @NonNull AppCompatButton playButton,
            @NonNull TextView reviewsView, @NonNull View spacerView,
            @NonNull CheckBox favoriteCheckBox, @NonNull Guideline startGuideline,
            @NonNull TextView infoView, @NonNull TextView footerView,
            @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout contentLayout,
            @NonNull View loadingView, @NonNull Group detailsGroup, @NonNull View errorView,
            @NonNull ImageView backdropImage, @NonNull ScaleRatingBar ratingBar,
            @NonNull TextView userRatingView, @NonNull RecyclerView similarRecycler,
            @NonNull TextView ratingCountView, @NonNull HorizontalGridView episodesGrid,
            @NonNull TextView seasonView, @NonNull ImageView logoImage,
            @NonNull ImageView thumbnailImage, @NonNull ImageView iconImage,
            @NonNull CardView infoCard, @NonNull PlayerView playerView,
            @NonNull AppCompatButton downloadButton) {
        this.rootView = rootView;
        this.gridView = gridView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.lottieView = lottieView;
        this.descriptionView = descriptionView;
        this.separatorView = separatorView;
        this.dividerView = dividerView;
        this.yearView = yearView;
        this.durationView = durationView;
        this.posterImage = posterImage;
        this.posterCard = posterCard;
        this.ratingLabelView = ratingLabelView;
        this.castRecycler = castRecycler;
        this.genresView = genresView;
        this.directorView = directorView;
        this.playButton = playButton;
        this.reviewsView = reviewsView;
        this.spacerView = spacerView;
        this.favoriteCheckBox = favoriteCheckBox;
        this.startGuideline = startGuideline;
        this.infoView = infoView;
        this.footerView = footerView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.detailsGroup = detailsGroup;
        this.errorView = errorView;
        this.backdropImage = backdropImage;
        this.ratingBar = ratingBar;
        this.userRatingView = userRatingView;
        this.similarRecycler = similarRecycler;
        this.ratingCountView = ratingCountView;
        this.episodesGrid = episodesGrid;
        this.seasonView = seasonView;
        this.logoImage = logoImage;
        this.thumbnailImage = thumbnailImage;
        this.iconImage = iconImage;
        this.infoCard = infoCard;
        this.playerView = playerView;
        this.downloadButton = downloadButton;
    }

    /**
     * Returns the root stored at construction; the field is final, so repeated calls give the same
     * view that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Every child follows one pattern: set id, call ViewBindings.findChildViewById, and nest the
     * next step inside a non-null check. findChildViewById searches the root's children with
     * findViewById, so the root's own id never matches, and a root that is not a ViewGroup makes
     * the first lookup fail. Where an id appears twice, the view in the earlier child subtree
     * wins.
     */
    public static PlayerDetailsBinding bind(@NonNull View rootView) {
        // The lookup order decides which id the exception reports. If both detailsGrid and
        // detailsTitle are absent, only detailsGrid is named, and once it is added the next run
        // reports detailsTitle.
        int id = ResourceIds.detailsGrid;
        // findChildViewById returns null rather than throwing when nothing matches, which is what
        // lets each step be a plain null check.
        HorizontalGridView gridView = ViewBindings.findChildViewById(rootView, id);
        if (gridView != null) {
            id = ResourceIds.detailsTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = ResourceIds.detailsSubtitle;
                TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    id = ResourceIds.detailsLottie;
                    // LottieAnimationView is an animation widget from the Lottie library; bind
                    // only requires it to exist and neither starts nor configures an animation.
                    LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
                    if (lottieView != null) {
                        id = ResourceIds.detailsDescription;
                        TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
                        if (descriptionView != null) {
                            id = ResourceIds.detailsSeparator;
                            View separatorView = ViewBindings.findChildViewById(rootView, id);
                            if (separatorView != null) {
                                id = ResourceIds.detailsDivider;
                                View dividerView = ViewBindings.findChildViewById(rootView, id);
                                if (dividerView != null) {
                                    id = ResourceIds.detailsYear;
                                    TextView yearView = ViewBindings.findChildViewById(rootView, id);
                                    if (yearView != null) {
                                        id = ResourceIds.detailsDuration;
                                        TextView durationView = ViewBindings.findChildViewById(rootView, id);
                                        if (durationView != null) {
                                            // The poster image lookup reuses itemImage, so if the
                                            // details layout drops that id, bind fails here with
                                            // the itemImage resource name rather than a
                                            // details-specific one.
                                            id = ResourceIds.itemImage;
                                            ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
                                            if (posterImage != null) {
                                                id = ResourceIds.detailsPosterCard;
                                                CardView posterCard = ViewBindings.findChildViewById(rootView, id);
                                                if (posterCard != null) {
                                                    id = ResourceIds.detailsRatingLabel;
                                                    TextView ratingLabelView = ViewBindings.findChildViewById(rootView, id);
                                                    if (ratingLabelView != null) {
                                                        id = ResourceIds.detailsCastList;
                                                        RecyclerView castRecycler = ViewBindings.findChildViewById(rootView, id);
                                                        if (castRecycler != null) {
                                                            id = ResourceIds.detailsGenres;
                                                            TextView genresView = ViewBindings.findChildViewById(rootView, id);
                                                            if (genresView != null) {
                                                                id = ResourceIds.detailsDirector;
                                                                TextView directorView = ViewBindings.findChildViewById(rootView, id);
                                                                if (directorView != null) {
                                                                    id = ResourceIds.detailsPlayButton;
                                                                    AppCompatButton playButton = ViewBindings.findChildViewById(rootView, id);
                                                                    if (playButton != null) {
                                                                        id = ResourceIds.detailsReviews;
                                                                        TextView reviewsView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (reviewsView != null) {
                                                                            id = ResourceIds.detailsSpacer;
                                                                            View spacerView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (spacerView != null) {
                                                                                id = ResourceIds.detailsFavorite;
                                                                                CheckBox favoriteCheckBox = ViewBindings.findChildViewById(rootView, id);
                                                                                if (favoriteCheckBox != null) {
                                                                                    id = ResourceIds.detailsStartGuideline;
                                                                                    Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (startGuideline != null) {
                                                                                        id = ResourceIds.detailsInfo;
                                                                                        TextView infoView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (infoView != null) {
                                                                                            id = ResourceIds.detailsFooter;
                                                                                            TextView footerView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (footerView != null) {
                                                                                                id = ResourceIds.detailsScroll;
                                                                                                // The scroll view is the last child found before the
                                                                                                // root cast below, so every step up to here is
                                                                                                // checked without touching the root's own class.
                                                                                                NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollView != null) {
                                                                                                    // The root is cast in the middle of the chain, not
                                                                                                    // at the end. A root that is not a ConstraintLayout
                                                                                                    // therefore throws ClassCastException here even if
                                                                                                    // later ids such as detailsLoading are also missing.
                                                                                                    // id is not reassigned for this step because nothing
                                                                                                    // is looked up.
                                                                                                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                                                                                    id = ResourceIds.detailsLoading;
                                                                                                    View loadingView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (loadingView != null) {
                                                                                                        id = ResourceIds.detailsGroup;
                                                                                                        Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (detailsGroup != null) {
                                                                                                            id = ResourceIds.detailsError;
                                                                                                            View errorView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (errorView != null) {
                                                                                                                id = ResourceIds.detailsBackdrop;
                                                                                                                ImageView backdropImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (backdropImage != null) {
                                                                                                                    id = ResourceIds.detailsRatingBar;
                                                                                                                    ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (ratingBar != null) {
                                                                                                                        id = ResourceIds.detailsUserRating;
                                                                                                                        TextView userRatingView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (userRatingView != null) {
                                                                                                                            id = ResourceIds.detailsSimilarList;
                                                                                                                            RecyclerView similarRecycler = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (similarRecycler != null) {
                                                                                                                                id = ResourceIds.detailsRatingCount;
                                                                                                                                TextView ratingCountView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (ratingCountView != null) {
                                                                                                                                    id = ResourceIds.detailsEpisodesGrid;
                                                                                                                                    HorizontalGridView episodesGrid = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (episodesGrid != null) {
                                                                                                                                        id = ResourceIds.detailsSeason;
                                                                                                                                        TextView seasonView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (seasonView != null) {
                                                                                                                                            id = ResourceIds.detailsLogo;
                                                                                                                                            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (logoImage != null) {
                                                                                                                                                id = ResourceIds.detailsThumbnail;
                                                                                                                                                ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (thumbnailImage != null) {
                                                                                                                                                    id = ResourceIds.detailsIcon;
                                                                                                                                                    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (iconImage != null) {
                                                                                                                                                        id = ResourceIds.detailsInfoCard;
                                                                                                                                                        CardView infoCard = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (infoCard != null) {
                                                                                                                                                            id = ResourceIds.detailsPlayer;
                                                                                                                                                            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (playerView != null) {
                                                                                                                                                                id = ResourceIds.detailsDownloadButton;
                                                                                                                                                                // Last lookup; control reaches the constructor only
                                                                                                                                                                // once downloadButton is also found, so a binding
                                                                                                                                                                // never exists with some fields unset.
                                                                                                                                                                AppCompatButton downloadButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (downloadButton != null) {
                                                                                                                                                                    // Arguments must stay in the constructor's parameter
                                                                                                                                                                    // order. Fourteen of them are TextView, so swapping
                                                                                                                                                                    // two still compiles but wires each field to the
                                                                                                                                                                    // other's view.
                                                                                                                                                                    return new PlayerDetailsBinding((ConstraintLayout) rootView, gridView, titleView, subtitleView, lottieView, descriptionView, separatorView, dividerView, yearView, durationView, posterImage, posterCard, ratingLabelView, castRecycler, genresView, directorView, playButton, reviewsView, spacerView, favoriteCheckBox, startGuideline, infoView, footerView, scrollView, contentLayout, loadingView, detailsGroup, errorView, backdropImage, ratingBar, userRatingView, similarRecycler, ratingCountView, episodesGrid, seasonView, logoImage, thumbnailImage, iconImage, infoCard, playerView, downloadButton);
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any null check fails, with id holding the id tried last, which is the
        // missing one. getResourceName gives a "package:type/entry" string, so a missing play
        // button yields a message ending with the detailsPlayButton entry rather than a raw
        // integer.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shorthand for inflating with no parent and no attachment. With no parent, the inflater
     * cannot turn the root's layout_ attributes into layout params, so they are dropped.
     */
    @NonNull
    public static PlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required whenever attachToParent is true, because parent.addView is
     * called on it directly; with attachToParent false, parent may be null and is used only during
     * inflation.
     */
    @NonNull
    public static PlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent's type
        // without attaching. The method therefore returns the inflated root itself rather than the
        // parent, and attachment is done by hand below.
        View root = inflater.inflate(LayoutIds.playerDetails, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the root stays attached
            // to parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
