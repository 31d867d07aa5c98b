/*
 * Gives typed access to the six child views of a layout with an apply card, a back image, a header
 * and a list. bind looks them up by ID in turn and throws naming the first gap. Otherwise it
 * passes all six with the root to the private constructor. It uses the same IDs as
 * CountrySelectBinding, except for the list, R.id.genres_rv.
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

public final class GenresBinding implements ViewBinding {
    public final CardView applyCard;
    public final TextView applyText;
    public final ImageView backImage;
    /**
     * bind only finds this RecyclerView; this class sets no adapter or layout manager.
     */
    public final RecyclerView genresList;
    public final ConstraintLayout headerLayout;
    /**
     * Filled from the generic ID R.id.view.
     */
    public final ImageView overlayImage;
    private final ConstraintLayout root;

    private GenresBinding(ConstraintLayout root, CardView applyCard, TextView applyText, ImageView backImage, RecyclerView genresList, ConstraintLayout headerLayout, ImageView overlayImage) {
        this.root = root;
        this.applyCard = applyCard;
        this.applyText = applyText;
        this.backImage = backImage;
        this.genresList = genresList;
        this.headerLayout = headerLayout;
        this.overlayImage = overlayImage;
    }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

    /**
     * rootView must be a ConstraintLayout; the cast happens only after all six lookups succeed, so
     * the wrong root type gives ClassCastException instead of the missing-view message.
     */
    public static GenresBinding bind(View rootView) {
        // id is reassigned before every lookup, so the exception names the first view that was not
        // found.
        int id = R.id.apply;
        CardView applyCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.apply);
        if (applyCard != null) {
            id = R.id.apply_tv;
            TextView applyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.apply_tv);
            if (applyText != null) {
                id = R.id.back_img;
                ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_img);
                if (backImage != null) {
                    id = R.id.genres_rv;
                    RecyclerView genresList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.genres_rv);
                    if (genresList != null) {
                        id = R.id.header_layout;
                        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.header_layout);
                        if (headerLayout != null) {
                            id = R.id.view;
                            ImageView overlayImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.view);
                            if (overlayImage != null) {
                                return new GenresBinding((ConstraintLayout) rootView, applyCard, applyText, backImage, genresList, headerLayout, overlayImage);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
