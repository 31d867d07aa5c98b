/*
 * Collects the seven child views of a ConstraintLayout row, made up of texts, images and two plain
 * views, into final public fields. bind searches for each by id and builds the holder only when
 * all are present. Otherwise it throws, naming the absent id. getRoot hands back the row
 * container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.R;

public final class ChannelItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView icon;

    public final ImageView logo;

    /**
     * divider and isNotRead are typed as plain View, so callers can change visibility or
     * background directly but need a cast for anything more specific.
     */
    public final View divider;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ImageView image;

    public final View isNotRead;

    private ChannelItemBinding(ConstraintLayout rootView, TextView titleText, ImageView logo,
    ImageView icon, TextView subtitleText, View divider, ImageView image, View isNotRead) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.logo = logo;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.image = image;
        this.isNotRead = isNotRead;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChannelItemBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            // titleText is bound to the id itemTitle, and later subtitleText to headerText; field
            // names and resource ids are not the same.
            id = R.id.itemTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.headerText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.isNotRead;
            View isNotRead = ViewBindings.findChildViewById(rootView, id);
            if (isNotRead == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new ChannelItemBinding((ConstraintLayout) rootView, titleText, logo, icon,
                    subtitleText, divider, image, isNotRead);
        }
        // id keeps the last id tried, which is the missing one, so the message pinpoints it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
