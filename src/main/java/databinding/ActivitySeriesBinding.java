/*
 * Binds activity_series to three text views, a sort image and a VerticalGridView. Unlike the other
 * bindings it offers only a one-argument inflate, so the root is always created without a parent
 * and never attached; callers that need it inside a container must add it themselves. bind checks
 * titleTv, originalTitleTv, seasonTv, sortBtn and serialsRv in that order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.leanback.widget.VerticalGridView;
import uz.i_tv.player_tv.R;

/** Views of the activity_series layout. */
public final class ActivitySeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView titleTv;
  @NonNull
  public final TextView originalTitleTv;
  @NonNull
  public final TextView seasonTv;
  @NonNull
  public final ImageView sortBtn;
  @NonNull
  public final VerticalGridView serialsRv;
  /**
   * Private, so every instance has passed all five lookups in bind.
   */
  private ActivitySeriesBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv, @NonNull TextView originalTitleTv, @NonNull TextView seasonTv, @NonNull ImageView sortBtn, @NonNull VerticalGridView serialsRv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.originalTitleTv = originalTitleTv;
    this.seasonTv = seasonTv;
    this.sortBtn = sortBtn;
    this.serialsRv = serialsRv;
  }
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ width, height and margins are not applied, so the
    // parent's default params decide its size once it is added.
    return bind(inflater.inflate(R.layout.activity_series, null, false));
  }
  @NonNull
  public static ActivitySeriesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view just sought, and the code after
    // the block turns it into a resource name.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.originalTitleTv;
      TextView originalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (originalTitleTv == null) {
        break missingId;
      }
      id = R.id.seasonTv;
      TextView seasonTv = ViewBindings.findChildViewById(rootView, id);
      if (seasonTv == null) {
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
      // A root that is not a LinearLayout throws ClassCastException here even though all the views
      // are present.
      return new ActivitySeriesBinding((LinearLayout) rootView, titleTv, originalTitleTv, seasonTv, sortBtn, serialsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
