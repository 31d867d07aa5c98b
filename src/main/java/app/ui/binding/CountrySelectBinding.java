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

/**
 * Holds the views of one inflated country-selection layout. The constructor is private and only
 * bind calls it, after every lookup has passed its null check, so no field is ever null.
 */
public final class CountrySelectBinding implements ViewBinding {
    public final CardView applyCard;
    public final TextView applyText;
    public final ImageView backImage;
    public final RecyclerView countriesList;
    public final ConstraintLayout headerLayout;
    public final ImageView overlayImage;
    private final ConstraintLayout root;

    private CountrySelectBinding(ConstraintLayout root2, CardView applyCard2, TextView applyText2, ImageView backImage2, RecyclerView countriesList2, ConstraintLayout headerLayout2, ImageView overlayImage2) {
        this.root = root2;
        this.applyCard = applyCard2;
        this.applyText = applyText2;
        this.backImage = backImage2;
        this.countriesList = countriesList2;
        this.headerLayout = headerLayout2;
        this.overlayImage = overlayImage2;
    }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

    /**
     * Looks up each required view under rootView in a fixed order and stops at the first lookup
     * that gives null.
     */
    public static CountrySelectBinding bind(View rootView) {
        // i is reassigned before every lookup, so the exception below names the first missing view
        // rather than the last one tried.
        int i = R.id.apply;
        CardView applyCard2 = (CardView) ViewBindings.findChildViewById(rootView, R.id.apply);
        if (applyCard2 != null) {
            i = R.id.apply_tv;
            TextView applyText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.apply_tv);
            if (applyText2 != null) {
                i = R.id.back_img;
                ImageView backImage2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_img);
                if (backImage2 != null) {
                    i = R.id.countries_rv;
                    RecyclerView countriesList2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.countries_rv);
                    if (countriesList2 != null) {
                        i = R.id.header_layout;
                        ConstraintLayout headerLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.header_layout);
                        if (headerLayout2 != null) {
                            i = R.id.view;
                            ImageView overlayImage2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.view);
                            if (overlayImage2 != null) {
                                // This cast requires the layout's root to be a ConstraintLayout;
                                // any other root type throws ClassCastException here.
                                return new CountrySelectBinding((ConstraintLayout) rootView, applyCard2, applyText2, backImage2, countriesList2, headerLayout2, overlayImage2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
