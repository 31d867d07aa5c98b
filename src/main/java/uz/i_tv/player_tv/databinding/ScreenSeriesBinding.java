/*
 * Binds the two TextViews, the ImageView and the VerticalGridView of the screen_series layout
 * under a LinearLayout root. Unlike the other bindings in this package, it offers a single inflate
 * method. A tree meant for a container must therefore be inflated by the caller and passed to
 * bind.
 */
package uz.i_tv.player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.leanback.widget.VerticalGridView;
import uz.i_tv.player_tv.R;

/** Views of the screen_series layout. */
public final class ScreenSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView movieTitleTv;
  @NonNull
  public final TextView originalTitleTv;
  @NonNull
  public final ImageView sortBtn;
  @NonNull
  public final VerticalGridView serialsRv;
  private ScreenSeriesBinding(@NonNull LinearLayout rootView, @NonNull TextView movieTitleTv, @NonNull TextView originalTitleTv, @NonNull ImageView sortBtn, @NonNull VerticalGridView serialsRv) {
    this.rootView = rootView;
    this.movieTitleTv = movieTitleTv;
    this.originalTitleTv = originalTitleTv;
    this.sortBtn = sortBtn;
    this.serialsRv = serialsRv;
  }
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ScreenSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container layout params;
    // the result goes straight to bind.
    return bind(inflater.inflate(R.layout.screen_series, null, false));
  }
  @NonNull
  public static ScreenSeriesBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. The checks run movieTitleTv, originalTitleTv, sortBtn,
    // serialsRv, so if sortBtn and serialsRv are both missing, the error names sortBtn.
    int id;
    missingId: {
      id = R.id.movieTitleTv;
      TextView movieTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (movieTitleTv == null) {
        break missingId;
      }
      id = R.id.originalTitleTv;
      TextView originalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (originalTitleTv == null) {
        break missingId;
      }
      id = R.id.sortBtn;
      ImageView sortBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtn == null) {
        break missingId;
      }
      id = R.id.serialsRv;
      VerticalGridView serialsRv = ViewBindings.findChildViewById(rootView, id);
      if (serialsRv == null) {
        break missingId;
      }
      // All four views were found; rootView must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ScreenSeriesBinding((LinearLayout) rootView, movieTitleTv, originalTitleTv, sortBtn, serialsRv);
    }
    // The message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
