/*
 * Binds an already inflated ConstraintLayout that holds a channel list, a more-channels image and
 * a title, looking up each child by resource ID and keeping it in a final field. Only bind is
 * offered, so the caller inflates the view. A missing child stops binding with an exception naming
 * that ID.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;

public final class ChannelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView channelsList;

  @NonNull
  public final ImageView moreChannels;

  @NonNull
  public final TextView channelsTitle;

  private ChannelsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView channelsList,
      @NonNull ImageView moreChannels, @NonNull TextView channelsTitle) {
    this.rootView = rootView;
    this.channelsList = channelsList;
    this.moreChannels = moreChannels;
    this.channelsTitle = channelsTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id on
    // the first child not found, and later children are not checked.
    missingId: {
      id = R.id.channelsRV;
      RecyclerView channelsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (channelsList == null) {
        break missingId;
      }

      id = R.id.more_channels;
      ImageView moreChannels = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreChannels == null) {
        break missingId;
      }

      id = R.id.tvTitleChannels;
      TextView channelsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelsTitle == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of another type throws
      // ClassCastException.
      return new ChannelsBinding((ConstraintLayout) rootView, channelsList, moreChannels,
          channelsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
