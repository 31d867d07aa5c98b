/*
 * Gives the channel row's logo image, number and title texts, and a Lottie animation view, as
 * typed fields over a ConstraintLayout root. inflate creates the row from item_channel and hands
 * it to bind. bind resolves the four children in the order channelImg, tvNumber, tvTitle, lottie.
 * The first one missing stops the search and is named in the thrown exception.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/**
 * Views of the item_channel layout as the TV channel list binds them.
 */
public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelImg;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LottieAnimationView lottie;

  private ItemChannelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView channelImg, @NonNull TextView tvNumber, @NonNull TextView tvTitle, @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.channelImg = channelImg;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById takes its result type from each local variable. A child whose class does not
   * match that type fails with ClassCastException at the assignment, not at a null check.
   */
  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that failed. For example, if only lottie is absent, id equals R.id.lottie
    // when the block is left.
    missingId: {
      id = R.id.channelImg;
      ImageView channelImg = ViewBindings.findChildViewById(rootView, id);
      if (channelImg == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      return new ItemChannelBinding((ConstraintLayout) rootView, channelImg, tvNumber, tvTitle, lottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
