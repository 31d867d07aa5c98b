/*
 * Gives typed access to a two-view channel item made of an image and a quality label. inflate
 * builds R.layout.item_channel_lineral and passes the root to bind. bind finds both views under
 * that root and constructs the holder only if both exist.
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

public final class ItemChannelLineralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.channelImg.
   */
  @NonNull
  public final ImageView channelImage;

  @NonNull
  public final TextView quality;

  private ItemChannelLineralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelImage, @NonNull TextView quality) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.quality = quality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelLineralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params but attaches only through the explicit addView, so with
    // attachToParent false the item stays detached for a container to add later.
    View root = inflater.inflate(R.layout.item_channel_lineral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelLineralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // channelImg is checked before quality, so when both are missing the error names channelImg.
    missingId: {
      id = R.id.channelImg;
      ImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.quality;
      TextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemChannelLineralBinding((ConstraintLayout) rootView, channelImage, quality);
    }
    // For example, if only quality is absent, id holds R.id.quality and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
