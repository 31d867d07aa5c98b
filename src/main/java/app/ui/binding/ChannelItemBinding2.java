/*
 * Binds an item layout with a ConstraintLayout root that holds an ImageView channelImg and a
 * TextView quality. bind checks channelImg first and quality second. It returns a binding only
 * when both exist, and otherwise throws NullPointerException with the resource name of the first
 * missing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChannelItemBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView channelImg;

  public final TextView quality;

  private ChannelItemBinding2(ConstraintLayout rootView, ImageView channelImg,
      TextView quality) {
    this.rootView = rootView;
    this.channelImg = channelImg;
    this.quality = quality;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate overload, so callers supply an already inflated root. That root must be a
   * ConstraintLayout for the cast in the constructor call to succeed.
   */
  public static ChannelItemBinding2 bind(View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.channelImg;
      ImageView channelImg = ViewBindings.findChildViewById(rootView, id);
      if (channelImg == null) {
        break missingId;
      }

      id = R.id.quality;
      TextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      return new ChannelItemBinding2((ConstraintLayout) rootView, channelImg, quality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
