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

/**
 * Binding for a subscription card with four numbered plan rows. Each row's image_N, layout_N and
 * type_N view is held in the field carrying the same number N.
 */
public final class SubscriptionItemBinding implements ViewBinding {
    public final TextView cartoonText;
    public final LinearLayout decsLayout;
    public final TextView filmText;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ConstraintLayout plan1Layout;
    public final ConstraintLayout plan2Layout;
    public final ConstraintLayout plan3Layout;
    public final ConstraintLayout plan4Layout;
    public final TextView priceOldText;
    public final TextView priceText;
    /**
     * Unlike the other bindings here, this root is a RelativeLayout, so bind casts rootView to
     * that type and not to ConstraintLayout.
     */
    private final RelativeLayout root;
    public final TextView subsDescText;
    public final TextView titleText;
    public final TextView tvText;
    public final TextView type1Text;
    public final TextView type2Text;
    public final TextView type3Text;
    public final TextView type4Text;
    public final TextView uzVideoText;

    /**
     * Parameter order (tvText first) differs from field declaration order and instead follows the
     * lookup order in bind. Thirteen TextView parameters appear here, so a mismatched argument
     * compiles silently and shows text in the wrong place.
     */
    private SubscriptionItemBinding(RelativeLayout root2, TextView tvText2, TextView cartoonText2, LinearLayout decsLayout2, TextView filmText2, ImageView image12, ImageView image22, ImageView image32, ImageView image42, ConstraintLayout plan1Layout2, ConstraintLayout plan2Layout2, ConstraintLayout plan3Layout2, ConstraintLayout plan4Layout2, TextView priceOldText2, TextView priceText2, TextView subsDescText2, TextView titleText2, TextView type1Text2, TextView type2Text2, TextView type3Text2, TextView type4Text2, TextView uzVideoText2) {
        this.root = root2;
        this.tvText = tvText2;
        this.cartoonText = cartoonText2;
        this.decsLayout = decsLayout2;
        this.filmText = filmText2;
        this.image1 = image12;
        this.image2 = image22;
        this.image3 = image32;
        this.image4 = image42;
        this.plan1Layout = plan1Layout2;
        this.plan2Layout = plan2Layout2;
        this.plan3Layout = plan3Layout2;
        this.plan4Layout = plan4Layout2;
        this.priceOldText = priceOldText2;
        this.priceText = priceText2;
        this.subsDescText = subsDescText2;
        this.titleText = titleText2;
        this.type1Text = type1Text2;
        this.type2Text = type2Text2;
        this.type3Text = type3Text2;
        this.type4Text = type4Text2;
        this.uzVideoText = uzVideoText2;
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * All twenty-one views are required. Lookups run in the same order as the constructor
     * parameters, and the first null ends the chain with an exception.
     */
    public static SubscriptionItemBinding bind(View rootView) {
        // i is reassigned before every lookup, so the exception can say which of the twenty-one
        // IDs was absent.
        int i = R.id.TV;
        TextView tvText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.TV);
        if (tvText2 != null) {
            i = R.id.cartoon_tv;
            TextView cartoonText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.cartoon_tv);
            if (cartoonText2 != null) {
                i = R.id.decsLayout;
                LinearLayout decsLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.decsLayout);
                if (decsLayout2 != null) {
                    i = R.id.film_tv;
                    TextView filmText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.film_tv);
                    if (filmText2 != null) {
                        i = R.id.image_1;
                        ImageView image12 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_1);
                        if (image12 != null) {
                            i = R.id.image_2;
                            ImageView image22 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_2);
                            if (image22 != null) {
                                i = R.id.image_3;
                                ImageView image32 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_3);
                                if (image32 != null) {
                                    i = R.id.image_4;
                                    ImageView image42 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_4);
                                    if (image42 != null) {
                                        i = R.id.layout_1;
                                        ConstraintLayout plan1Layout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_1);
                                        if (plan1Layout2 != null) {
                                            i = R.id.layout_2;
                                            ConstraintLayout plan2Layout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_2);
                                            if (plan2Layout2 != null) {
                                                i = R.id.layout_3;
                                                ConstraintLayout plan3Layout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_3);
                                                if (plan3Layout2 != null) {
                                                    i = R.id.layout_4;
                                                    ConstraintLayout plan4Layout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_4);
                                                    if (plan4Layout2 != null) {
                                                        i = R.id.price_old_tv;
                                                        TextView priceOldText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.price_old_tv);
                                                        if (priceOldText2 != null) {
                                                            i = R.id.price_tv;
                                                            TextView priceText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.price_tv);
                                                            if (priceText2 != null) {
                                                                i = R.id.subsDesc;
                                                                TextView subsDescText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.subsDesc);
                                                                if (subsDescText2 != null) {
                                                                    i = R.id.title;
                                                                    TextView titleText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                    if (titleText2 != null) {
                                                                        i = R.id.type_1;
                                                                        TextView type1Text2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_1);
                                                                        if (type1Text2 != null) {
                                                                            i = R.id.type_2;
                                                                            TextView type2Text2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_2);
                                                                            if (type2Text2 != null) {
                                                                                i = R.id.type_3;
                                                                                TextView type3Text2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_3);
                                                                                if (type3Text2 != null) {
                                                                                    i = R.id.type_4;
                                                                                    TextView type4Text2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_4);
                                                                                    if (type4Text2 != null) {
                                                                                        i = R.id.uz_video;
                                                                                        TextView uzVideoText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.uz_video);
                                                                                        if (uzVideoText2 != null) {
                                                                                            // The trailing 2 in the local names is a suffix, not
                                                                                            // part of the number. image12 is image_1 and image42
                                                                                            // is image_4, so image12 through image42 must stay
                                                                                            // in order 1 to 4, and likewise for the plan
                                                                                            // layouts.
                                                                                            return new SubscriptionItemBinding((RelativeLayout) rootView, tvText2, cartoonText2, decsLayout2, filmText2, image12, image22, image32, image42, plan1Layout2, plan2Layout2, plan3Layout2, plan4Layout2, priceOldText2, priceText2, subsDescText2, titleText2, type1Text2, type2Text2, type3Text2, type4Text2, uzVideoText2);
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
        // getResourceName converts the numeric ID held in i into its resource name, so the message
        // names the view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
