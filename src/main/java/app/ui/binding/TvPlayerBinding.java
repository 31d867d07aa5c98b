/*
 * Holds typed references to the 14 required children of the activity_tv_player layout, including
 * an ExoPlayer PlayerView, a ViewPager, a TabLayout and a RecyclerView. The one-argument inflate
 * delegates to the three-argument one with no parent; that one inflates the layout detached,
 * attaches it only when asked, and passes the root to bind. bind searches for each id in a fixed
 * order and either builds the holder or throws naming the first missing id, and getRoot returns
 * the ConstraintLayout root that was bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import uz.i_tv.player.R;

public final class TvPlayerBinding implements ViewBinding {
    /**
     * Same object as the root passed to bind, after its cast to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Every public view field is non-null once a holder exists. Names differ from ids in places:
     * channelsRecycler comes from R.id.channels_rv, programInfoLayout from R.id.programInfo,
     * openCloseEpgImage from R.id.open_close_epg_img and titleText from R.id.textView.
     */
    public final TextView buySubsDesc;
    public final AppCompatButton buySubscription;
    public final ConstraintLayout buySubscriptionContainer;
    public final RecyclerView channelsRecycler;
    /**
     * buySubscriptionContainer, epgLayout and programInfoLayout are all ConstraintLayouts found by
     * their own ids, separate from the root although they share its type.
     */
    public final ConstraintLayout epgLayout;
    public final ViewPager epgViewPager;
    public final ImageView openCloseEpgImage;
    /**
     * playerView is ExoPlayer's PlayerView; bind attaches no player to it, leaving that to the
     * caller.
     */
    public final PlayerView playerView;
    public final ConstraintLayout programInfoLayout;
    /**
     * progressBar comes from R.id.progressBar and playerProgressBar from
     * R.id.progressBar_player_tv; both are ProgressBar, so keep the two ids apart when editing.
     */
    public final ProgressBar progressBar;
    public final ProgressBar playerProgressBar;
    public final ImageView soundBrightnessImage;
    /**
     * tabLayout and epgViewPager are bound independently; bind does not connect the tabs to the
     * pager.
     */
    public final TabLayout tabLayout;
    public final TextView titleText;

    /**
     * Called only from bind after every lookup succeeded. Argument order must match that call,
     * since progressBar and playerProgressBar are adjacent ProgressBars and swapping them would
     * still compile but swap the views.
     */
    private TvPlayerBinding(
            ConstraintLayout rootLayout,
            TextView buySubsDesc,
            AppCompatButton buySubscription,
            ConstraintLayout buySubscriptionContainer,
            RecyclerView channelsRecycler,
            ConstraintLayout epgLayout,
            ViewPager epgViewPager,
            ImageView openCloseEpgImage,
            PlayerView playerView,
            ConstraintLayout programInfoLayout,
            ProgressBar progressBar,
            ProgressBar playerProgressBar,
            ImageView soundBrightnessImage,
            TabLayout tabLayout,
            TextView titleText) {
        this.rootLayout = rootLayout;
        this.buySubsDesc = buySubsDesc;
        this.buySubscription = buySubscription;
        this.buySubscriptionContainer = buySubscriptionContainer;
        this.channelsRecycler = channelsRecycler;
        this.epgLayout = epgLayout;
        this.epgViewPager = epgViewPager;
        this.openCloseEpgImage = openCloseEpgImage;
        this.playerView = playerView;
        this.programInfoLayout = programInfoLayout;
        this.progressBar = progressBar;
        this.playerProgressBar = playerProgressBar;
        this.soundBrightnessImage = soundBrightnessImage;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
    }

    /**
     * Searches under rootView for each id in the order of the nested blocks, keeping the current
     * id in viewId so the throw can name the one that failed. For example, if R.id.epg_viewPager
     * is missing, the five lookups before it succeed, viewId holds R.id.epg_viewPager at the
     * throw, and the eight ids after it are never searched.
     */
    @NonNull
    public static TvPlayerBinding bind(@NonNull View rootView) {
        int viewId = R.id.buySubsDesc;
        TextView buySubsDesc = ViewBindings.findChildViewById(rootView, viewId);
        if (buySubsDesc != null) {
            viewId = R.id.buySubscription;
            AppCompatButton buySubscription = ViewBindings.findChildViewById(rootView, viewId);
            if (buySubscription != null) {
                viewId = R.id.buySubscriptionContainer;
                ConstraintLayout buySubscriptionContainer = ViewBindings.findChildViewById(rootView, viewId);
                if (buySubscriptionContainer != null) {
                    viewId = R.id.channels_rv;
                    RecyclerView channelsRecycler = ViewBindings.findChildViewById(rootView, viewId);
                    if (channelsRecycler != null) {
                        viewId = R.id.epgLayout;
                        ConstraintLayout epgLayout = ViewBindings.findChildViewById(rootView, viewId);
                        if (epgLayout != null) {
                            viewId = R.id.epg_viewPager;
                            ViewPager epgViewPager = ViewBindings.findChildViewById(rootView, viewId);
                            if (epgViewPager != null) {
                                viewId = R.id.open_close_epg_img;
                                ImageView openCloseEpgImage = ViewBindings.findChildViewById(rootView, viewId);
                                if (openCloseEpgImage != null) {
                                    viewId = R.id.playerView;
                                    PlayerView playerView = ViewBindings.findChildViewById(rootView, viewId);
                                    if (playerView != null) {
                                        viewId = R.id.programInfo;
                                        ConstraintLayout programInfoLayout = ViewBindings.findChildViewById(rootView, viewId);
                                        if (programInfoLayout != null) {
                                            viewId = R.id.progressBar;
                                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, viewId);
                                            if (progressBar != null) {
                                                viewId = R.id.progressBar_player_tv;
                                                ProgressBar playerProgressBar = ViewBindings.findChildViewById(rootView, viewId);
                                                if (playerProgressBar != null) {
                                                    viewId = R.id.sound_brightness_img;
                                                    ImageView soundBrightnessImage = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (soundBrightnessImage != null) {
                                                        viewId = R.id.tabLayout;
                                                        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (tabLayout != null) {
                                                            viewId = R.id.textView;
                                                            TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (titleText != null) {
                                                                // The root cast comes after all lookups, so a root
                                                                // that is not a ConstraintLayout fails here with
                                                                // ClassCastException instead of the missing-view
                                                                // message.
                                                                return new TvPlayerBinding(
                                                                        (ConstraintLayout) rootView,
                                                                        buySubsDesc,
                                                                        buySubscription,
                                                                        buySubscriptionContainer,
                                                                        channelsRecycler,
                                                                        epgLayout,
                                                                        epgViewPager,
                                                                        openCloseEpgImage,
                                                                        playerView,
                                                                        programInfoLayout,
                                                                        progressBar,
                                                                        playerProgressBar,
                                                                        soundBrightnessImage,
                                                                        tabLayout,
                                                                        titleText);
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
        // getResourceName gives the full package:type/entry name of the missing id; no partly
        // filled holder is ever returned.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    /**
     * Implements ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers
     * need no cast.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand for inflate(inflater, null, false): the root is neither attached nor given
     * LayoutParams by a parent, so its LayoutParams come from whatever later adds getRoot() to a
     * container.
     */
    @NonNull
    public static TvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true it must be
     * non-null because addView is called on it.
     */
    @NonNull
    public static TvPlayerBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so the call returns the new root rather than parent; a
        // non-null parent still supplies LayoutParams for the root.
        View rootView = inflater.inflate(R.layout.activity_tv_player, parent, false);
        // Attaching happens before bind, so the root is already in parent when lookups run; they
        // search only below the root, so this does not change what is found.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind receives the freshly inflated root, so its ConstraintLayout cast depends on the top
        // element of activity_tv_player.
        return bind(rootView);
    }
}
