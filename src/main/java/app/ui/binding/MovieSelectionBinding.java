/*
 * Binds an already inflated ConstraintLayout containing a selection RecyclerView, two plain View
 * dividers, a watch-movie TextView and a LinearLayoutCompat button. bind checks five children in
 * order and stops at the first absent one, throwing with its resource name. Otherwise every child
 * is stored in a final field, with the root behind getRoot().
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;

public final class MovieSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  /**
   * Declared as View, so any view type under R.id.view is accepted.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView watchMovieText;

  /**
   * Distinct from watchMovieText: the button is the LinearLayoutCompat under watchMovieBtn, while
   * the text is the TextView under watchMovie.
   */
  @NonNull
  public final LinearLayoutCompat watchMovieButton;

  private MovieSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentList, @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull TextView watchMovieText, @NonNull LinearLayoutCompat watchMovieButton) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.watchMovieText = watchMovieText;
    this.watchMovieButton = watchMovieButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectionContentList;
      RecyclerView contentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast is needed because findChildViewById already returns a View, so only absence is
      // checked for the dividers.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.view2;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.watchMovie;
      TextView watchMovieText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (watchMovieText == null) {
        break missingId;
      }

      id = R.id.watchMovieBtn;
      LinearLayoutCompat watchMovieButton = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (watchMovieButton == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which matches the @NonNull fields.
      return new MovieSelectionBinding((ConstraintLayout) rootView, contentList, firstDivider,
          secondDivider, watchMovieText, watchMovieButton);
    }
    // The id left by the break names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
