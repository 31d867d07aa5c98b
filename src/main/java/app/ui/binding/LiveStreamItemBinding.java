/*
 * Binds an already inflated live stream list item, rooted in a RelativeLayout, to its card, image
 * and label. bind searches cardViewLiveStream, liveStreamImg and live_stream_labelTV in that
 * order. It stops at the first missing one and names it in the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.i_tv.player.R;

public final class LiveStreamItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewLiveStream;

  @NonNull
  public final ImageView liveStreamImg;

  @NonNull
  public final TextView liveStreamLabelTV;

  private LiveStreamItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewLiveStream, @NonNull ImageView liveStreamImg,
      @NonNull TextView liveStreamLabelTV) {
    this.rootView = rootView;
    this.cardViewLiveStream = cardViewLiveStream;
    this.liveStreamImg = liveStreamImg;
    this.liveStreamLabelTV = liveStreamLabelTV;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewLiveStream;
      CardView cardViewLiveStream = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewLiveStream == null) {
        break missingId;
      }

      id = R.id.liveStreamImg;
      ImageView liveStreamImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveStreamImg == null) {
        break missingId;
      }

      // The layout ID is written in snake case while the field is liveStreamLabelTV; this line is
      // the only place that maps one to the other.
      id = R.id.live_stream_labelTV;
      TextView liveStreamLabelTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveStreamLabelTV == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes all three lookups and then fails on this cast.
      return new LiveStreamItemBinding((RelativeLayout) rootView, cardViewLiveStream, liveStreamImg,
          liveStreamLabelTV);
    }
    // For example, with the card and image present but the label missing, id still equals
    // R.id.live_stream_labelTV, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
