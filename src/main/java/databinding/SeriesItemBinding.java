/*
 * Binds the series_item layout to typed fields: a FrameLayout holding an image, three texts
 * (episodeTitle, duration, episodeNumber), a progress bar, watchedBadge and watchedOverlay. This
 * class offers only the parentless inflate overload. bind resolves the seven children once, in
 * field order, and fails on the first absent one. watchedOverlay is typed as a plain View, so any
 * view class carrying that ID is accepted.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import uz.i_tv.player_tv.R;

/** Views of the series_item layout. */
public final class SeriesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView episodeTitle;
  @NonNull
  public final TextView duration;
  @NonNull
  public final TextView episodeNumber;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ImageView watchedBadge;
  @NonNull
  public final View watchedOverlay;
  /**
   * Only bind calls this, and only after every child lookup has succeeded, so no argument is null.
   */
  private SeriesItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull TextView episodeTitle, @NonNull TextView duration, @NonNull TextView episodeNumber, @NonNull ProgressBar progressBar, @NonNull ImageView watchedBadge, @NonNull View watchedOverlay) {
    this.rootView = rootView;
    this.image = image;
    this.episodeTitle = episodeTitle;
    this.duration = duration;
    this.episodeNumber = episodeNumber;
    this.progressBar = progressBar;
    this.watchedBadge = watchedBadge;
    this.watchedOverlay = watchedOverlay;
  }
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static SeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams for the root. The layout_ attributes
    // on the root element in the XML therefore do not take effect here.
    return bind(inflater.inflate(R.layout.series_item, null, false));
  }
  @NonNull
  public static SeriesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. The lookups run in the same order as the fields.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.episodeTitle;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }
      id = R.id.episodeNumber;
      TextView episodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (episodeNumber == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.watchedBadge;
      ImageView watchedBadge = ViewBindings.findChildViewById(rootView, id);
      if (watchedBadge == null) {
        break missingId;
      }
      id = R.id.watchedOverlay;
      // Typed as View, so this lookup succeeds for whatever view class carries the watchedOverlay
      // ID.
      View watchedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (watchedOverlay == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a FrameLayout.
      return new SeriesItemBinding((FrameLayout) rootView, image, episodeTitle, duration, episodeNumber, progressBar, watchedBadge, watchedOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
