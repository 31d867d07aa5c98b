/*
 * Holds references to twenty-one child views of a layout whose root is a RelativeLayout rather
 * than a ConstraintLayout. Four numbered groups share the suffixes 1 to 4: an ImageView, a nested
 * ConstraintLayout and a TextView each. Eight more text views and one LinearLayout complete the
 * set. bind looks up every ID in a fixed order and throws at the first one absent. Only then does
 * it call the private constructor, and getRoot returns the RelativeLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionItemBinding implements ViewBinding {
    /**
     * cartoonText, filmText, tvText and uzVideoText are four standalone TextViews filled from
     * R.id.cartoon_tv, R.id.film_tv, R.id.TV and R.id.uz_video.
     */
    public final TextView cartoonText;
    /**
     * Filled from R.id.decsLayout; the only LinearLayout among the twenty-one views.
     */
    public final LinearLayout decsLayout;
    public final TextView filmText;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    /**
     * Nested ConstraintLayouts found under R.id.layout_1 to R.id.layout_4; unlike the root, these
     * are cast to ConstraintLayout.
     */
    public final ConstraintLayout plan1Layout;
    public final ConstraintLayout plan2Layout;
    public final ConstraintLayout plan3Layout;
    public final ConstraintLayout plan4Layout;
    /**
     * priceOldText and priceText are both TextView, from R.id.price_old_tv and R.id.price_tv;
     * reversing them in the constructor call would compile and put each text in the other's place.
     */
    public final TextView priceOldText;
    public final TextView priceText;
    /**
     * Typed RelativeLayout, so getRoot also returns RelativeLayout and bind casts rootView to it.
     */
    private final RelativeLayout root;
    /**
     * Filled from R.id.subsDesc.
     */
    public final TextView subsDescText;
    /**
     * Filled from R.id.title.
     */
    public final TextView titleText;
    public final TextView tvText;
    /**
     * type1Text to type4Text are filled from R.id.type_1 to R.id.type_4.
     */
    public final TextView type1Text;
    public final TextView type2Text;
    public final TextView type3Text;
    public final TextView type4Text;
    public final TextView uzVideoText;

    /**
     * The parameter order differs from the field declaration order, starting with tvText and
     * cartoonText, so match arguments to this list, not to the fields; twelve of the twenty-one
     * views are TextView, so a misplaced one still compiles.
     */
    private SubscriptionItemBinding(RelativeLayout root, TextView tvText, TextView cartoonText, LinearLayout decsLayout, TextView filmText, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ConstraintLayout plan1Layout, ConstraintLayout plan2Layout, ConstraintLayout plan3Layout, ConstraintLayout plan4Layout, TextView priceOldText, TextView priceText, TextView subsDescText, TextView titleText, TextView type1Text, TextView type2Text, TextView type3Text, TextView type4Text, TextView uzVideoText) {
        this.root = root;
        this.tvText = tvText;
        this.cartoonText = cartoonText;
        this.decsLayout = decsLayout;
        this.filmText = filmText;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.plan1Layout = plan1Layout;
        this.plan2Layout = plan2Layout;
        this.plan3Layout = plan3Layout;
        this.plan4Layout = plan4Layout;
        this.priceOldText = priceOldText;
        this.priceText = priceText;
        this.subsDescText = subsDescText;
        this.titleText = titleText;
        this.type1Text = type1Text;
        this.type2Text = type2Text;
        this.type3Text = type3Text;
        this.type4Text = type4Text;
        this.uzVideoText = uzVideoText;
    }

    /**
     * Returns the same RelativeLayout on every call, the rootView that was given to bind.
     */
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * For example, if R.id.layout_3 is absent, ten lookups succeed first (TV through layout_2), id
     * holds R.id.layout_3 when the exception is built, and the ten IDs after it are never
     * searched.
     */
    public static SubscriptionItemBinding bind(View rootView) {
        // id is reassigned before every lookup, so the exception can say which of the twenty-one
        // IDs was absent.
        int id = R.id.TV;
        // The first lookup; id was already set to R.id.TV, so a missing TV view is reported
        // without any reassignment.
        TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.TV);
        // Each if guards one lookup, so a new view needs one more nesting level and its own id
        // assignment before its lookup, or the message would name the previous ID.
        if (tvText != null) {
            id = R.id.cartoon_tv;
            TextView cartoonText = (TextView) ViewBindings.findChildViewById(rootView, R.id.cartoon_tv);
            if (cartoonText != null) {
                id = R.id.decsLayout;
                LinearLayout decsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.decsLayout);
                if (decsLayout != null) {
                    id = R.id.film_tv;
                    TextView filmText = (TextView) ViewBindings.findChildViewById(rootView, R.id.film_tv);
                    if (filmText != null) {
                        id = R.id.image_1;
                        ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_1);
                        if (image1 != null) {
                            id = R.id.image_2;
                            ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_2);
                            if (image2 != null) {
                                id = R.id.image_3;
                                ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_3);
                                if (image3 != null) {
                                    id = R.id.image_4;
                                    ImageView image4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_4);
                                    if (image4 != null) {
                                        id = R.id.layout_1;
                                        // The cast applies to the found child, not the root; a
                                        // different view class under R.id.layout_1 throws
                                        // ClassCastException here rather than the missing-view
                                        // exception.
                                        ConstraintLayout plan1Layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_1);
                                        if (plan1Layout != null) {
                                            id = R.id.layout_2;
                                            ConstraintLayout plan2Layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_2);
                                            if (plan2Layout != null) {
                                                id = R.id.layout_3;
                                                ConstraintLayout plan3Layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_3);
                                                if (plan3Layout != null) {
                                                    id = R.id.layout_4;
                                                    ConstraintLayout plan4Layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_4);
                                                    if (plan4Layout != null) {
                                                        id = R.id.price_old_tv;
                                                        TextView priceOldText = (TextView) ViewBindings.findChildViewById(rootView, R.id.price_old_tv);
                                                        if (priceOldText != null) {
                                                            id = R.id.price_tv;
                                                            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.price_tv);
                                                            if (priceText != null) {
                                                                id = R.id.subsDesc;
                                                                TextView subsDescText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subsDesc);
                                                                if (subsDescText != null) {
                                                                    id = R.id.title;
                                                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                    if (titleText != null) {
                                                                        id = R.id.type_1;
                                                                        TextView type1Text = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_1);
                                                                        if (type1Text != null) {
                                                                            id = R.id.type_2;
                                                                            TextView type2Text = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_2);
                                                                            if (type2Text != null) {
                                                                                id = R.id.type_3;
                                                                                TextView type3Text = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_3);
                                                                                if (type3Text != null) {
                                                                                    id = R.id.type_4;
                                                                                    TextView type4Text = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_4);
                                                                                    if (type4Text != null) {
                                                                                        // The last lookup; once it passes, all twenty-one
                                                                                        // casts have succeeded and the root cast is the only
                                                                                        // step left that can fail.
                                                                                        id = R.id.uz_video;
                                                                                        TextView uzVideoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.uz_video);
                                                                                        if (uzVideoText != null) {
                                                                                            // image1 is image_1 and image4 is image_4, so image1
                                                                                            // through image4 must stay in order 1 to 4, and
                                                                                            // likewise for the plan layouts.
                                                                                            return new SubscriptionItemBinding((RelativeLayout) rootView, tvText, cartoonText, decsLayout, filmText, image1, image2, image3, image4, plan1Layout, plan2Layout, plan3Layout, plan4Layout, priceOldText, priceText, subsDescText, titleText, type1Text, type2Text, type3Text, type4Text, uzVideoText);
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
        // getResourceName converts the numeric ID held in id into its resource name, so the message
        // names the view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
