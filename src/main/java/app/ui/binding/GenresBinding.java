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
 * Same view structure as the country-selection binding except that the list ID is genres_rv. All
 * six views are required, and the private constructor is reached only after every null check
 * passes.
 */
public final class GenresBinding implements ViewBinding {
    public final CardView applyCard;
    public final TextView applyText;
    public final ImageView backImage;
    public final RecyclerView genresList;
    public final ConstraintLayout headerLayout;
    public final ImageView overlayImage;
    private final ConstraintLayout root;

    private GenresBinding(ConstraintLayout root2, CardView applyCard2, TextView applyText2, ImageView backImage2, RecyclerView genresList2, ConstraintLayout headerLayout2, ImageView overlayImage2) {
        this.root = root2;
        this.applyCard = applyCard2;
        this.applyText = applyText2;
        this.backImage = backImage2;
        this.genresList = genresList2;
        this.headerLayout = headerLayout2;
        this.overlayImage = overlayImage2;
    }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

    public static GenresBinding bind(View rootView) {
        // i is reassigned before every lookup, so the exception names the first view that was not
        // found.
        int i = R.id.apply;
        CardView applyCard2 = (CardView) ViewBindings.findChildViewById(rootView, R.id.apply);
        if (applyCard2 != null) {
            i = R.id.apply_tv;
            TextView applyText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.apply_tv);
            if (applyText2 != null) {
                i = R.id.back_img;
                ImageView backImage2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_img);
                if (backImage2 != null) {
                    i = R.id.genres_rv;
                    RecyclerView genresList2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.genres_rv);
                    if (genresList2 != null) {
                        i = R.id.header_layout;
                        ConstraintLayout headerLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.header_layout);
                        if (headerLayout2 != null) {
                            i = R.id.view;
                            ImageView overlayImage2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.view);
                            if (overlayImage2 != null) {
                                // The cast requires the layout root to be a ConstraintLayout; any
                                // other root type throws ClassCastException.
                                return new GenresBinding((ConstraintLayout) rootView, applyCard2, applyText2, backImage2, genresList2, headerLayout2, overlayImage2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
