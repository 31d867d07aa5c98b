/*
 * Gives typed access to the views of the banner layout. inflate builds the view tree and hands its
 * root to bind, which finds eleven required children by id and stores them in the final fields of
 * one holder. getRoot returns the outer ConstraintLayout so callers can place it on screen.
 * Binding fails with a NullPointerException naming the first absent id, so a layout that lacks any
 * listed child never yields a half-filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player_tv.R;
import uz.i_tv.player_tv.customView.CineramaBannerRv;

public final class BannerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CardView cardView;

    public final ImageView logo;

    public final ImageView poster;

    public final ImageView thumbnail;

    public final ImageView badgeOne;

    public final ImageView badgeTwo;

    public final ImageView badgeThree;

    public final ImageView icon;

    public final TextView caption;

    public final TextView title;

    public final CineramaBannerRv banner;

    /**
     * Takes the views in the order bind finds them, which differs from field order. Every argument
     * is non-null because bind calls this only after all lookups succeed.
     */
    private BannerBinding(ConstraintLayout rootView, ImageView logo, ImageView poster,
    ImageView thumbnail, ImageView icon, CardView cardView, CineramaBannerRv banner, TextView title,
    ImageView badgeOne, ImageView badgeTwo, ImageView badgeThree, TextView caption) {
        this.rootView = rootView;
        this.logo = logo;
        this.poster = poster;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.cardView = cardView;
        this.banner = banner;
        this.title = title;
        this.badgeOne = badgeOne;
        this.badgeTwo = badgeTwo;
        this.badgeThree = badgeThree;
        this.caption = caption;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BannerBinding inflate(LayoutInflater inflater) {
        // Inflates standalone: with a null parent the root gets no layout params from a container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
    boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the call returns the layout
        // root itself rather than parent, while parent still supplies layout params; the view is
        // then added by hand. If attachToParent is true, parent must not be null, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BannerBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            id = R.id.image;
            // The field logo receives the view whose id is image, and the next lookup puts id logo
            // into poster; field names and ids differ here.
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.bannerIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.banner;
            CineramaBannerRv banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.badge_one;
            ImageView badgeOne = ViewBindings.findChildViewById(rootView, id);
            if (badgeOne == null) {
                break missingId;
            }

            id = R.id.badge_two;
            ImageView badgeTwo = ViewBindings.findChildViewById(rootView, id);
            if (badgeTwo == null) {
                break missingId;
            }

            id = R.id.badge_three;
            ImageView badgeThree = ViewBindings.findChildViewById(rootView, id);
            if (badgeThree == null) {
                break missingId;
            }

            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout, even when
            // every child was found.
            return new BannerBinding((ConstraintLayout) rootView, logo, poster, thumbnail, icon,
                    cardView, banner, title, badgeOne, badgeTwo, badgeThree, caption);
        }
        // id still holds the id tried last, so the message names the missing view. For example, a
        // layout without a caption gives the resource name of caption in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
