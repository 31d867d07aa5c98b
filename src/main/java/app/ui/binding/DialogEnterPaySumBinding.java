/*
 * Gives typed access to the seven views of the dialog for entering a payment sum. inflate builds
 * R.layout.dialog_enter_pay_sum without attaching it, optionally adds it to the parent, then calls
 * bind. bind resolves each id under the root and constructs the holder only after the last lookup
 * succeeds. Because construction is the only way to get an instance and it happens only on full
 * success, every public field is non-null for the life of the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Provides direct and type-safe access to views.
 */
public final class DialogEnterPaySumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.amount, and this EditText is the only input view in the layout.
     */
    @NonNull
    public final EditText amountInput;

    /**
     * Filled from R.id.back_img. The logo below comes from R.id.logo_img and the plain image from
     * R.id.image.
     */
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView logoImage;

    /**
     * Filled from R.id.pay_card, with the TextView from R.id.paying_tv as a separate field.
     */
    @NonNull
    public final CardView payCard;

    @NonNull
    public final TextView payingText;

    @NonNull
    public final TextView title;

    private DialogEnterPaySumBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull EditText amountInput, @NonNull ImageView backImage,
                                     @NonNull ImageView image, @NonNull ImageView logoImage, @NonNull CardView payCard,
                                     @NonNull TextView payingText, @NonNull TextView title) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.backImage = backImage;
        this.image = image;
        this.logoImage = logoImage;
        this.payCard = payCard;
        this.payingText = payingText;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEnterPaySumBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here without attaching gives the root params that fit that container
        // while leaving it detached until the optional addView.
        View root = inflater.inflate(R.layout.dialog_enter_pay_sum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEnterPaySumBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The search order is amount, back_img, image, logo_img, pay_card, paying_tv, title. That
        // order decides which id the error names when several views are missing at once.
        missingId: {
            id = R.id.amount;
            // findChildViewById is generic, so a view of a different class under this id would
            // throw a ClassCastException on this assignment rather than return null.
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.back_img;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.logo_img;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.pay_card;
            CardView payCard = ViewBindings.findChildViewById(rootView, id);
            if (payCard == null) {
                break missingId;
            }

            id = R.id.paying_tv;
            TextView payingText = ViewBindings.findChildViewById(rootView, id);
            if (payingText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null; the root must be a
            // ConstraintLayout for the cast to succeed.
            return new DialogEnterPaySumBinding((ConstraintLayout) rootView, amountInput, backImage,
                    image, logoImage, payCard, payingText, title);
        }
        // For example, with both logo_img and title missing, the break happens at logo_img, so id
        // is R.id.logo_img and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
