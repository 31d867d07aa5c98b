/*
 * Binds item_tv_channel, a FrameLayout root holding a channel image, a channel number, a selection
 * image and a quality label. Both inflate overloads end in bind. bind resolves the four children
 * by id in that order and builds the binding, or throws a NullPointerException naming the first id
 * that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.media_player_tv.R;

/**
 * Binding for layout item_tv_channel, in the shape of the generated ones.
 */
public final class ItemTvChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView channelImg;

  @NonNull
  public final TextView channelNumber;

  @NonNull
  public final ImageView isSelectedImg;

  @NonNull
  public final TextView quality;

  private ItemTvChannelBinding(@NonNull FrameLayout rootView, @NonNull ImageView channelImg, @NonNull TextView channelNumber, @NonNull ImageView isSelectedImg, @NonNull TextView quality) {
    this.rootView = rootView;
    this.channelImg = channelImg;
    this.channelNumber = channelNumber;
    this.isSelectedImg = isSelectedImg;
    this.quality = quality;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the FrameLayout root because attach is false. Attaching is done by hand
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tv_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. For example, if channel_img and channel_number exist but
    // is_selected_img does not, the message names is_selected_img, and quality is never checked.
    missingId: {
      // The layout ids are snake_case, while the fields use camelCase, such as channel_img for
      // channelImg.
      id = R.id.channel_img;
      ImageView channelImg = ViewBindings.findChildViewById(rootView, id);
      if (channelImg == null) {
        break missingId;
      }

      id = R.id.channel_number;
      TextView channelNumber = ViewBindings.findChildViewById(rootView, id);
      if (channelNumber == null) {
        break missingId;
      }

      id = R.id.is_selected_img;
      ImageView isSelectedImg = ViewBindings.findChildViewById(rootView, id);
      if (isSelectedImg == null) {
        break missingId;
      }

      id = R.id.quality;
      TextView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }
      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemTvChannelBinding((FrameLayout) rootView, channelImg, channelNumber, isSelectedImg, quality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
