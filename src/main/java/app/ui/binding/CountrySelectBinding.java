/*
 * Gives typed access to the six child views of a layout with an apply card, a back image, a header
 * and a list. bind searches a view tree that is already inflated for each ID in turn and throws at
 * the first gap. Otherwise it hands all six plus the root to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountrySelectBinding implements ViewBinding {
    public final CardView applyCard;
    public final TextView applyText;
    public final ImageView backImage;
    /**
     * bind only finds this RecyclerView; this class sets neither its adapter nor its layout
     * manager.
     */
    public final RecyclerView countriesList;
    /**
     * A ConstraintLayout nested inside the root, separate from the root field.
     */
    public final ConstraintLayout headerLayout;
    /**
     * Filled from the generic ID R.id.view, so search the layout for that ID when changing it.
     */
    public final ImageView overlayImage;
    private final ConstraintLayout root;

    private CountrySelectBinding(ConstraintLayout root, CardView applyCard, TextView applyText, ImageView backImage, RecyclerView countriesList, ConstraintLayout headerLayout, ImageView overlayImage) {
        this.root = root;
        this.applyCard = applyCard;
        this.applyText = applyText;
        this.backImage = backImage;
        this.countriesList = countriesList;
        this.headerLayout = headerLayout;
        this.overlayImage = overlayImage;
    }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

    /**
     * Lookups run in the order apply, apply_tv, back_img, countries_rv, header_layout, view; if
     * two IDs are absent, only the earlier one is reported.
     */
    public static CountrySelectBinding bind(View rootView) {
        // id is reassigned before every lookup, so the exception below names the first missing view
        // rather than the last one tried.
        int id = R.id.apply;
        CardView applyCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.apply);
        if (applyCard != null) {
            id = R.id.apply_tv;
            TextView applyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.apply_tv);
            if (applyText != null) {
                id = R.id.back_img;
                ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_img);
                if (backImage != null) {
                    id = R.id.countries_rv;
                    RecyclerView countriesList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.countries_rv);
                    if (countriesList != null) {
                        id = R.id.header_layout;
                        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.header_layout);
                        if (headerLayout != null) {
                            id = R.id.view;
                            ImageView overlayImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.view);
                            if (overlayImage != null) {
                                // The cast of rootView to ConstraintLayout happens only here,
                                // after every child was found, so a root of another class throws
                                // ClassCastException at this point.
                                return new CountrySelectBinding((ConstraintLayout) rootView, applyCard, applyText, backImage, countriesList, headerLayout, overlayImage);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
