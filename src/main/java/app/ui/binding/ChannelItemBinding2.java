package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a channel item with an image and a quality label. getRoot returns the
 * ConstraintLayout that was passed to bind.
 */
public final class ChannelItemBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView channelImage;

  public final TextView qualityText;

  private ChannelItemBinding2(ConstraintLayout rootView, ImageView channelImage,
      TextView qualityText) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.qualityText = qualityText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * channelImg is checked before quality, so when both are missing the exception names channelImg
   * only.
   */
  public static ChannelItemBinding2 bind(View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.channelImg;
      ImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.quality;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root view is a ConstraintLayout.
      return new ChannelItemBinding2((ConstraintLayout) rootView, channelImage, qualityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
