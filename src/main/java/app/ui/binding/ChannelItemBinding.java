/*
 * Binds the item_channel layout, rooted at a ConstraintLayout, to a channel image, a selection
 * image and a quality text. Only the three-argument inflate exists, so callers always choose the
 * parent and whether to attach. inflate hands the root to bind. bind requires all three children
 * and throws, naming the first missing id, rather than returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelImage;

  /**
   * Bound from the is_selected_img id.
   */
  @NonNull
  public final ImageView selectedImage;

  /**
   * Bound from the quality id.
   */
  @NonNull
  public final TextView qualityText;

  private ChannelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelImage, @NonNull ImageView selectedImage,
      @NonNull TextView qualityText) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.selectedImage = selectedImage;
    this.qualityText = qualityText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; with attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // The ids are tried in field order; for example, a missing quality view is reported only after
    // channelImg and is_selected_img have both been found.
    missingId: {
      id = R.id.channelImg;
      ImageView channelImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.is_selected_img;
      ImageView selectedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.quality;
      TextView qualityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // even after all children are found.
      return new ChannelItemBinding((ConstraintLayout) rootView, channelImage, selectedImage,
          qualityText);
    }
    // Because id is reassigned before each lookup, it names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
