/*
 * Wraps the activity_tv_player_tv layout in a holder of its root FrameLayout, a player view, a
 * channel number text and a loading animation. Both inflate overloads end in bind, so each
 * instance comes from bind. bind throws NullPointerException naming the first id it cannot find.
 */
package uz.i_tv.media_player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.media_player_tv.R;

/**
 * Binding for layout activity_tv_player_tv, in the shape of the generated ones.
 */
public final class ActivityTvPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledPlayerView tvPlayerControlView;

  @NonNull
  public final TextView channelNumberView;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * Private: only bind calls this, passing views it has already checked for null.
   */
  private ActivityTvPlayerBinding(@NonNull FrameLayout rootView, @NonNull StyledPlayerView tvPlayerControlView, @NonNull TextView channelNumberView, @NonNull LottieAnimationView loadingLottie) {
    this.rootView = rootView;
    this.tvPlayerControlView = tvPlayerControlView;
    this.channelNumberView = channelNumberView;
    this.loadingLottie = loadingLottie;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root rather than parent, which is the
    // view bind needs. Parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_tv_player_tv, parent, false);
    // A true flag needs a non-null parent, because the add goes straight to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's id. The error therefore names
    // the first missing view in check order.
    missingId: {
      id = R.id.tv_player_control_view;
      StyledPlayerView tvPlayerControlView = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerControlView == null) {
        break missingId;
      }

      id = R.id.channel_number_view;
      TextView channelNumberView = ViewBindings.findChildViewById(rootView, id);
      if (channelNumberView == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }
      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ActivityTvPlayerBinding((FrameLayout) rootView, tvPlayerControlView, channelNumberView, loadingLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
