/*
 * Gives typed, non-null references to the twenty-one child views of an item layout rooted at a
 * ConstraintLayout: four numbered image, layout and type slots, price views and several text
 * labels. bind resolves each id in a fixed order and throws a NullPointerException naming the
 * first absent one. Otherwise it casts the root and passes every view, in constructor order, to
 * the private constructor. inflate builds the item layout, optionally adds it to a parent, then
 * binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscribeItemBinding implements ViewBinding {
    /**
     * Root given to bind, cast to ConstraintLayout; returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView cartoonTv;

    @NonNull
    public final TextView filmTv;

    @NonNull
    public final ImageView image;

    /**
     * Fields named One through Four come from ids ending in _1 to _4, so image_1 is imageOne; the
     * same mapping holds for layout_ and type_.
     */
    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final ConstraintLayout layoutThree;

    @NonNull
    public final ConstraintLayout layoutFour;

    /**
     * Bound from the id price_ll; the field name does not follow the id here.
     */
    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView priceOldTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView typeOne;

    @NonNull
    public final TextView typeTwo;

    @NonNull
    public final TextView typeThree;

    @NonNull
    public final TextView typeFour;

    @NonNull
    public final TextView uzVideo;

    /**
     * Twenty-two parameters, eleven of them TextView, so swapped arguments of one type still
     * compile. This order must match the call at the end of bind.
     */
    private SubscribeItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tv,
            @NonNull TextView cartoonTv,
            @NonNull TextView filmTv,
            @NonNull ImageView image,
            @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo,
            @NonNull ImageView imageThree,
            @NonNull ImageView imageFour,
            @NonNull ConstraintLayout layoutOne,
            @NonNull ConstraintLayout layoutTwo,
            @NonNull ConstraintLayout layoutThree,
            @NonNull ConstraintLayout layoutFour,
            @NonNull LinearLayout priceLayout,
            @NonNull TextView priceOldTv,
            @NonNull TextView priceTv,
            @NonNull TextView title,
            @NonNull TextView typeOne,
            @NonNull TextView typeTwo,
            @NonNull TextView typeThree,
            @NonNull TextView typeFour,
            @NonNull TextView uzVideo
    ) {
        this.rootView = rootView;
        this.tv = tv;
        this.cartoonTv = cartoonTv;
        this.filmTv = filmTv;
        this.image = image;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.priceLayout = priceLayout;
        this.priceOldTv = priceOldTv;
        this.priceTv = priceTv;
        this.title = title;
        this.typeOne = typeOne;
        this.typeTwo = typeTwo;
        this.typeThree = typeThree;
        this.typeFour = typeFour;
        this.uzVideo = uzVideo;
    }

    /**
     * Returns the ConstraintLayout root, so callers need no cast from View.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SubscribeItemBinding bind(@NonNull View view) {

        // Holds the id of the current lookup; a break leaves it naming the view that was not
        // found.
        int id;
        missingId:
        {
            // findChildViewById searches below view, not view itself, and casts the match to the
            // variable's type. A view with this id but another class throws ClassCastException
            // here.
            id = R.id.TV;
            TextView tv = ViewBindings.findChildViewById(view, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.cartoon_tv;
            TextView cartoonTv = ViewBindings.findChildViewById(view, id);
            if (cartoonTv == null) {
                break missingId;
            }

            id = R.id.film_tv;
            TextView filmTv = ViewBindings.findChildViewById(view, id);
            if (filmTv == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_1;
            ImageView imageOne = ViewBindings.findChildViewById(view, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.image_2;
            ImageView imageTwo = ViewBindings.findChildViewById(view, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.image_3;
            ImageView imageThree = ViewBindings.findChildViewById(view, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.image_4;
            ImageView imageFour = ViewBindings.findChildViewById(view, id);
            if (imageFour == null) {
                break missingId;
            }

            // Each numbered ConstraintLayout is required. Dropping one slot from the layout makes
            // every bind fail rather than just leaving that slot empty.
            id = R.id.layout_1;
            ConstraintLayout layoutOne = ViewBindings.findChildViewById(view, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.layout_2;
            ConstraintLayout layoutTwo = ViewBindings.findChildViewById(view, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.layout_3;
            ConstraintLayout layoutThree = ViewBindings.findChildViewById(view, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.layout_4;
            ConstraintLayout layoutFour = ViewBindings.findChildViewById(view, id);
            if (layoutFour == null) {
                break missingId;
            }

            id = R.id.price_ll;
            LinearLayout priceLayout = ViewBindings.findChildViewById(view, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.price_old_tv;
            TextView priceOldTv = ViewBindings.findChildViewById(view, id);
            if (priceOldTv == null) {
                break missingId;
            }

            id = R.id.price_tv;
            TextView priceTv = ViewBindings.findChildViewById(view, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.type_1;
            TextView typeOne = ViewBindings.findChildViewById(view, id);
            if (typeOne == null) {
                break missingId;
            }

            id = R.id.type_2;
            TextView typeTwo = ViewBindings.findChildViewById(view, id);
            if (typeTwo == null) {
                break missingId;
            }

            id = R.id.type_3;
            TextView typeThree = ViewBindings.findChildViewById(view, id);
            if (typeThree == null) {
                break missingId;
            }

            id = R.id.type_4;
            TextView typeFour = ViewBindings.findChildViewById(view, id);
            if (typeFour == null) {
                break missingId;
            }

            id = R.id.uz_video;
            TextView uzVideo = ViewBindings.findChildViewById(view, id);
            if (uzVideo == null) {
                break missingId;
            }

            // The root is cast only after all twenty-one lookups succeed, so a wrong root type is
            // reported only when no child is missing.
            return new SubscribeItemBinding((ConstraintLayout) view, tv, cartoonTv, filmTv, image,
                    imageOne, imageTwo, imageThree, imageFour, layoutOne, layoutTwo, layoutThree, layoutFour,
                    priceLayout, priceOldTv, priceTv, title, typeOne, typeTwo, typeThree, typeFour,
                    uzVideo);
        }
        // Example: if image through image_3 are found but image_4 is absent, id is left at
        // R.id.image_4. The message ends in its package:id/entry name, and layout_1 onward are
        // never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SubscribeItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so that parent only supplies layout parameters; attaching happens
        // below instead. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_subscribes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing id throws after the view is already in parent.
        return bind(root);
    }

}
