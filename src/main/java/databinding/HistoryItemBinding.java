/*
 * Binds history_item, a FrameLayout root holding seven required children: an image, three text
 * lines, a ProgressBar, and an icon and label pair. inflate hands the inflated root to bind. bind
 * resolves each child by id in declaration order and constructs the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the history_item layout. */
public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  /**
   * Required like the others, so a layout variant without R.id.progressBar cannot be bound with
   * this class.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView finishedIcon;

  @NonNull
  public final TextView finishedLabel;

  private HistoryItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull ProgressBar progressBar, @NonNull ImageView finishedIcon, @NonNull TextView finishedLabel) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.progressBar = progressBar;
    this.finishedIcon = finishedIcon;
    this.finishedLabel = finishedLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the FrameLayout root because attach is false. That root is what bind
    // casts, and attaching to parent, when requested, is done here by hand.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order, and a break leaves id at the failing one. For example, if
    // finishedIcon is missing, the message names R.id.finishedIcon, and finishedLabel is never
    // looked up.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.finishedIcon;
      ImageView finishedIcon = ViewBindings.findChildViewById(rootView, id);
      if (finishedIcon == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all seven children were found.
      id = R.id.finishedLabel;
      TextView finishedLabel = ViewBindings.findChildViewById(rootView, id);
      if (finishedLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new HistoryItemBinding((FrameLayout) rootView, image, titleText, subtitleText, dateText, progressBar, finishedIcon, finishedLabel);
    }
    // getResourceName converts the int id into its package:id/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
