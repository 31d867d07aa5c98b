/*
 * Holds typed references to the views of the dialog_mobile_tv_subs_buy layout, so callers use
 * fields instead of repeated id lookups. inflate builds a detached tree from that layout, adds it
 * to a parent when asked, and hands the root to bind. bind looks up 26 required children under the
 * root in a fixed order and either builds the holder or throws, naming the first id it could not
 * find. The root must be a NestedScrollView, since bind casts it and getRoot returns it with that
 * type. A built holder never changes: every field is final and set only in the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class DialogSubsBuyBinding implements ViewBinding {
    /**
     * Root of the bound tree, the very object passed to bind after its cast; it is private and
     * reached only through getRoot, so callers cannot replace it.
     */
    private final NestedScrollView rootView;

    /**
     * Every public view field is non-null once a holder exists, because bind throws instead of
     * constructing it with a missing child. Field names do not always match ids: tvText comes from
     * R.id.TV, cartoonText from R.id.cartoon_tv, descText from R.id.desc_tv and filmText from
     * R.id.film_tv, so search by id when matching a field to the layout.
     */
    public final TextView tvText;
    /**
     * buyCard and cancelCard are bound to R.id.buy_card and R.id.cancel_card; bind attaches no
     * listeners to them, so any click handling is set up by the caller.
     */
    public final CardView buyCard;
    public final CardView cancelCard;
    public final TextView cartoonText;
    public final LinearLayout descLayout;
    public final TextView descText;
    /**
     * dividerView and secondDivider are typed as plain View, so only base View calls such as
     * setVisibility work on them without a cast; secondDivider is filled from R.id.view16.
     */
    public final View dividerView;
    public final TextView filmText;
    /**
     * posterImage is filled from R.id.image, not from one of the numbered image ids that follow.
     */
    public final ImageView posterImage;
    /**
     * The numbered groups share suffixes with their ids: imageN comes from R.id.image_N,
     * optionLayoutN from R.id.layout_N and typeTextN from R.id.type_N, for N from 1 to 4, so
     * image3, optionLayout3 and typeText3 are the views whose ids end in 3.
     */
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ConstraintLayout optionLayout1;
    public final ConstraintLayout optionLayout2;
    public final ConstraintLayout optionLayout3;
    public final ConstraintLayout optionLayout4;
    /**
     * spinnerDescText comes from R.id.spinner_desc and spinnerTimeLine from
     * R.id.spinner_time_line; bind sets no adapter or selection listener on the Spinner, so it
     * shows no items until the caller supplies an adapter.
     */
    public final TextView spinnerDescText;
    public final Spinner spinnerTimeLine;
    /**
     * titleText is filled from R.id.title and uzVideoText from R.id.uz_video.
     */
    public final TextView titleText;
    public final TextView typeText1;
    public final TextView typeText2;
    public final TextView typeText3;
    public final TextView typeText4;
    public final TextView uzVideoText;
    public final View secondDivider;

    /**
     * Private, so holders come only from bind, which checks every view first; the constructor
     * stores the references without any check of its own. Argument order must match the call in
     * bind exactly, because neighbours share types and a swap would still compile: posterImage and
     * image1 to image4 are five ImageViews in a row, and titleText through uzVideoText are six
     * TextViews in a row.
     */
    private DialogSubsBuyBinding(
            NestedScrollView rootView,
            TextView tvText,
            CardView buyCard,
            CardView cancelCard,
            TextView cartoonText,
            LinearLayout descLayout,
            TextView descText,
            View dividerView,
            TextView filmText,
            ImageView posterImage,
            ImageView image1,
            ImageView image2,
            ImageView image3,
            ImageView image4,
            ConstraintLayout optionLayout1,
            ConstraintLayout optionLayout2,
            ConstraintLayout optionLayout3,
            ConstraintLayout optionLayout4,
            TextView spinnerDescText,
            Spinner spinnerTimeLine,
            TextView titleText,
            TextView typeText1,
            TextView typeText2,
            TextView typeText3,
            TextView typeText4,
            TextView uzVideoText,
            View secondDivider) {
        this.rootView = rootView;
        this.tvText = tvText;
        this.buyCard = buyCard;
        this.cancelCard = cancelCard;
        this.cartoonText = cartoonText;
        this.descLayout = descLayout;
        this.descText = descText;
        this.dividerView = dividerView;
        this.filmText = filmText;
        this.posterImage = posterImage;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.optionLayout3 = optionLayout3;
        this.optionLayout4 = optionLayout4;
        this.spinnerDescText = spinnerDescText;
        this.spinnerTimeLine = spinnerTimeLine;
        this.titleText = titleText;
        this.typeText1 = typeText1;
        this.typeText2 = typeText2;
        this.typeText3 = typeText3;
        this.typeText4 = typeText4;
        this.uzVideoText = uzVideoText;
        this.secondDivider = secondDivider;
    }

    /**
     * Looks up each required child under rootView in the fixed order of the nested blocks and
     * builds the holder only when all 26 are present. The first lookup that returns null ends the
     * search: control falls out of every enclosing block to the throw, with viewId still holding
     * that id. For example, if R.id.cancel_card is absent, R.id.TV and R.id.buy_card are found,
     * viewId becomes R.id.cancel_card, the remaining 23 ids are never searched, and the exception
     * names cancel_card.
     */
    @NonNull
    public static DialogSubsBuyBinding bind(@NonNull View rootView) {
        // viewId is one variable reassigned before each lookup, not a constant per view, because
        // the single throw after the nest needs the id of whichever lookup failed; when moving or
        // adding a lookup, keep its assignment directly before it or the message will name the
        // wrong view.
        int viewId = R.id.TV;
        // findChildViewById returns null when no view under rootView has the id; its return type
        // is inferred from the variable, so a view of a different class at that id fails here with
        // ClassCastException instead of reaching the missing-view message.
        TextView tvText = ViewBindings.findChildViewById(rootView, viewId);
        if (tvText != null) {
            viewId = R.id.buy_card;
            CardView buyCard = ViewBindings.findChildViewById(rootView, viewId);
            if (buyCard != null) {
                viewId = R.id.cancel_card;
                CardView cancelCard = ViewBindings.findChildViewById(rootView, viewId);
                if (cancelCard != null) {
                    viewId = R.id.cartoon_tv;
                    TextView cartoonText = ViewBindings.findChildViewById(rootView, viewId);
                    if (cartoonText != null) {
                        viewId = R.id.desc_layout;
                        LinearLayout descLayout = ViewBindings.findChildViewById(rootView, viewId);
                        if (descLayout != null) {
                            viewId = R.id.desc_tv;
                            TextView descText = ViewBindings.findChildViewById(rootView, viewId);
                            if (descText != null) {
                                viewId = R.id.divider_view;
                                View dividerView = ViewBindings.findChildViewById(rootView, viewId);
                                if (dividerView != null) {
                                    viewId = R.id.film_tv;
                                    TextView filmText = ViewBindings.findChildViewById(rootView, viewId);
                                    if (filmText != null) {
                                        viewId = R.id.image;
                                        ImageView posterImage = ViewBindings.findChildViewById(rootView, viewId);
                                        if (posterImage != null) {
                                            viewId = R.id.image_1;
                                            ImageView image1 = ViewBindings.findChildViewById(rootView, viewId);
                                            if (image1 != null) {
                                                viewId = R.id.image_2;
                                                ImageView image2 = ViewBindings.findChildViewById(rootView, viewId);
                                                if (image2 != null) {
                                                    viewId = R.id.image_3;
                                                    ImageView image3 = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (image3 != null) {
                                                        viewId = R.id.image_4;
                                                        ImageView image4 = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (image4 != null) {
                                                            viewId = R.id.layout_1;
                                                            ConstraintLayout optionLayout1 = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (optionLayout1 != null) {
                                                                viewId = R.id.layout_2;
                                                                ConstraintLayout optionLayout2 = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (optionLayout2 != null) {
                                                                    viewId = R.id.layout_3;
                                                                    ConstraintLayout optionLayout3 = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (optionLayout3 != null) {
                                                                        viewId = R.id.layout_4;
                                                                        ConstraintLayout optionLayout4 = ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (optionLayout4 != null) {
                                                                            viewId = R.id.spinner_desc;
                                                                            TextView spinnerDescText = ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (spinnerDescText != null) {
                                                                                viewId = R.id.spinner_time_line;
                                                                                Spinner spinnerTimeLine = ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (spinnerTimeLine != null) {
                                                                                    viewId = R.id.title;
                                                                                    TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (titleText != null) {
                                                                                        viewId = R.id.type_1;
                                                                                        TextView typeText1 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (typeText1 != null) {
                                                                                            viewId = R.id.type_2;
                                                                                            TextView typeText2 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (typeText2 != null) {
                                                                                                viewId = R.id.type_3;
                                                                                                TextView typeText3 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (typeText3 != null) {
                                                                                                    viewId = R.id.type_4;
                                                                                                    TextView typeText4 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    if (typeText4 != null) {
                                                                                                        viewId = R.id.uz_video;
                                                                                                        TextView uzVideoText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                        if (uzVideoText != null) {
                                                                                                            viewId = R.id.view16;
                                                                                                            // R.id.view16 is the last of the 26 ids; getting
                                                                                                            // past this check means every lookup returned
                                                                                                            // non-null.
                                                                                                            View secondDivider = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (secondDivider != null) {
                                                                                                                // The root is cast to NestedScrollView only after
                                                                                                                // all children are found, so a root of another type
                                                                                                                // fails here with ClassCastException rather than
                                                                                                                // with the missing-view message.
                                                                                                                return new DialogSubsBuyBinding(
                                                                                                                        (NestedScrollView) rootView,
                                                                                                                        tvText,
                                                                                                                        buyCard,
                                                                                                                        cancelCard,
                                                                                                                        cartoonText,
                                                                                                                        descLayout,
                                                                                                                        descText,
                                                                                                                        dividerView,
                                                                                                                        filmText,
                                                                                                                        posterImage,
                                                                                                                        image1,
                                                                                                                        image2,
                                                                                                                        image3,
                                                                                                                        image4,
                                                                                                                        optionLayout1,
                                                                                                                        optionLayout2,
                                                                                                                        optionLayout3,
                                                                                                                        optionLayout4,
                                                                                                                        spinnerDescText,
                                                                                                                        spinnerTimeLine,
                                                                                                                        titleText,
                                                                                                                        typeText1,
                                                                                                                        typeText2,
                                                                                                                        typeText3,
                                                                                                                        typeText4,
                                                                                                                        uzVideoText,
                                                                                                                        secondDivider);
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
        // Reached only when a lookup returned null. getResourceName turns viewId into its full
        // name in package:type/entry form, which points at the child the layout lacks; throwing
        // instead of returning null means callers never receive a partly filled holder.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    /**
     * Inflates dialog_mobile_tv_subs_buy and binds it in one call. parent may be null when
     * attachToParent is false; when attachToParent is true it must be non-null, since addView is
     * then called on it.
     */
    @NonNull
    public static DialogSubsBuyBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested, so the call returns
        // the new root itself rather than parent; a non-null parent still supplies LayoutParams
        // for the root.
        View rootView = inflater.inflate(R.layout.dialog_mobile_tv_subs_buy, parent, false);
        // Adding by hand, before bind, means the root is already inside parent when the lookups
        // run; the lookups search only below the root, so attaching does not change what they
        // find.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind receives the freshly inflated root, so its NestedScrollView cast depends on the top
        // element of this layout.
        return bind(rootView);
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type, so callers
     * need no cast; it returns the same instance that was bound.
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
