/*
 * Binds the item_new_epg layout, rooted at a LinearLayout, to a time text, a title text and a live
 * icon. inflate takes an explicit parent and attach flag and passes the root to bind. bind
 * requires all three children and throws, naming the first missing id, so no binding is returned
 * with a null field.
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

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EpgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the epg_time_text id.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Bound from the epg_title_text id.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound from the ic_of_live id.
   */
  @NonNull
  public final ImageView liveIcon;

  private EpgItemBinding(@NonNull LinearLayout rootView, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull ImageView liveIcon) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.titleText = titleText;
    this.liveIcon = liveIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_new_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Example: if epg_time_text and epg_title_text are found but ic_of_live is absent, id equals
    // R.id.ic_of_live at the break, and that name is reported.
    missingId: {
      id = R.id.epg_time_text;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.epg_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ic_of_live;
      ImageView liveIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EpgItemBinding((LinearLayout) rootView, timeText, titleText, liveIcon);
    }
    // id is the identifier whose lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
