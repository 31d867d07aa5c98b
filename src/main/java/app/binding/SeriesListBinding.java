/*
 * Gives typed access to a scrolling page of three sections, each with a title text, a RecyclerView
 * and a ConstraintLayout Group, plus shared texts and three Barriers. inflate builds the
 * series_list layout and passes its root to bind, which finds all fourteen children by id; a
 * missing one ends in a NullPointerException that names it. The root is a NestedScrollView, which
 * getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.R;

public final class SeriesListBinding implements ViewBinding {
    private final NestedScrollView rootView;

    /**
     * Barriers are helper views that move with the views they reference. They are looked up like
     * any other child, so a layout without them cannot bind.
     */
    public final Barrier barrierBottom;

    public final Barrier barrierMiddle;

    public final Barrier barrierTop;

    public final RecyclerView castList;

    /**
     * A Group applies visibility to the views it references, so hiding castGroup hides whatever
     * the layout lists in it without touching each view.
     */
    public final Group castGroup;

    public final TextView castTitle;

    public final RecyclerView episodeList;

    public final Group episodeGroup;

    public final TextView episodeTitle;

    public final TextView footerText;

    public final RecyclerView seriesList;

    public final Group seriesGroup;

    public final TextView subtitleText;

    public final TextView titleText;

    private SeriesListBinding(NestedScrollView rootView, Group seriesGroup, RecyclerView seriesList,
    TextView titleText, Barrier barrierTop, Barrier barrierMiddle, Barrier barrierBottom,
    TextView subtitleText, RecyclerView episodeList, TextView episodeTitle, Group episodeGroup,
    RecyclerView castList, TextView castTitle, Group castGroup, TextView footerText) {
        this.rootView = rootView;
        this.seriesGroup = seriesGroup;
        this.seriesList = seriesList;
        this.titleText = titleText;
        this.barrierTop = barrierTop;
        this.barrierMiddle = barrierMiddle;
        this.barrierBottom = barrierBottom;
        this.subtitleText = subtitleText;
        this.episodeList = episodeList;
        this.episodeTitle = episodeTitle;
        this.episodeGroup = episodeGroup;
        this.castList = castList;
        this.castTitle = castTitle;
        this.castGroup = castGroup;
        this.footerText = footerText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static SeriesListBinding inflate(LayoutInflater inflater, ViewGroup parent,
    boolean attachToParent) {
        // Passing parent with attachToRoot false returns the scroll view itself while still
        // building layout params from parent. If attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.series_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the scroll view whether or not it was attached, because inflate returned
        // it rather than parent.
        return bind(root);
    }

    public static SeriesListBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            id = R.id.seriesGroup;
            Group seriesGroup = ViewBindings.findChildViewById(rootView, id);
            if (seriesGroup == null) {
                break missingId;
            }

            id = R.id.seriesList;
            RecyclerView seriesList = ViewBindings.findChildViewById(rootView, id);
            if (seriesList == null) {
                break missingId;
            }

            // titleText is bound to id seriesTitle, while the episode and cast titles keep field
            // names that match their ids.
            id = R.id.seriesTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The three barriers are checked before subtitleText, so in a layout missing both a
            // barrier and subtitleText, the barrier's id is reported.
            id = R.id.barrierTop;
            Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
            if (barrierTop == null) {
                break missingId;
            }

            id = R.id.barrierMiddle;
            Barrier barrierMiddle = ViewBindings.findChildViewById(rootView, id);
            if (barrierMiddle == null) {
                break missingId;
            }

            id = R.id.barrierBottom;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.episodeList;
            RecyclerView episodeList = ViewBindings.findChildViewById(rootView, id);
            if (episodeList == null) {
                break missingId;
            }

            id = R.id.episodeTitle;
            TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (episodeTitle == null) {
                break missingId;
            }

            id = R.id.episodeGroup;
            Group episodeGroup = ViewBindings.findChildViewById(rootView, id);
            if (episodeGroup == null) {
                break missingId;
            }

            id = R.id.castList;
            RecyclerView castList = ViewBindings.findChildViewById(rootView, id);
            if (castList == null) {
                break missingId;
            }

            id = R.id.castTitle;
            TextView castTitle = ViewBindings.findChildViewById(rootView, id);
            if (castTitle == null) {
                break missingId;
            }

            id = R.id.castGroup;
            Group castGroup = ViewBindings.findChildViewById(rootView, id);
            if (castGroup == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the root is a NestedScrollView, so
            // this cannot bind a layout rooted in a ConstraintLayout.
            return new SeriesListBinding((NestedScrollView) rootView, seriesGroup, seriesList,
                    titleText, barrierTop, barrierMiddle, barrierBottom, subtitleText, episodeList,
                    episodeTitle, episodeGroup, castList, castTitle, castGroup, footerText);
        }
        // Reached only via break. id names the first of the fourteen lookups that returned null,
        // for example castGroup when every earlier child exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
