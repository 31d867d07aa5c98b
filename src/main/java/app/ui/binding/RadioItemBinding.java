/*
 * Binds an already-built radio list row to typed fields; there is no inflate here, so callers
 * supply the row view. bind looks up nine children in a fixed order and stops at the first missing
 * one. Several fields differ in name from their ids: backgroundImage comes from backgroundImg, the
 * three circle images from circleImageView, circleImageView1 and circleImageView2, and playingIcon
 * from ivIconPlaying. separatorOne and separatorTwo come from view14 and view189.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioItemBinding implements ViewBinding {
  /**
   * The row root must be a RelativeLayout, because bind casts it to one.
   */
  private final RelativeLayout rootView;

  public final ImageView backgroundImage;

  public final CircleImageView circleImageFirst;

  public final CircleImageView circleImageSecond;

  public final CircleImageView circleImageThird;

  public final AppCompatImageView playingIcon;

  public final TextView radioFm;

  public final TextView radioName;

  public final View separatorOne;

  public final View separatorTwo;

  private RadioItemBinding(RelativeLayout rootView, ImageView backgroundImage,
      CircleImageView circleImageFirst, CircleImageView circleImageSecond,
      CircleImageView circleImageThird, AppCompatImageView playingIcon,
      TextView radioFm, TextView radioName, View separatorOne,
      View separatorTwo) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.circleImageFirst = circleImageFirst;
    this.circleImageSecond = circleImageSecond;
    this.circleImageThird = circleImageThird;
    this.playingIcon = playingIcon;
    this.radioFm = radioFm;
    this.radioName = radioName;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RadioItemBinding bind(View rootView) {
    int id;
    // Each id is written before its search, so after a break id names the first absent view.
    missingId: {
      id = R.id.backgroundImg;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The three circle images map in id order to circleImageFirst, circleImageSecond and
      // circleImageThird. Swapping the ids in the layout swaps which field gets which image.
      id = R.id.circleImageView;
      CircleImageView circleImageFirst = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (circleImageFirst == null) {
        break missingId;
      }

      id = R.id.circleImageView1;
      CircleImageView circleImageSecond = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (circleImageSecond == null) {
        break missingId;
      }

      id = R.id.circleImageView2;
      CircleImageView circleImageThird = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (circleImageThird == null) {
        break missingId;
      }

      id = R.id.ivIconPlaying;
      AppCompatImageView playingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playingIcon == null) {
        break missingId;
      }

      id = R.id.radioFm;
      TextView radioFm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (radioFm == null) {
        break missingId;
      }

      id = R.id.radioName;
      TextView radioName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (radioName == null) {
        break missingId;
      }

      id = R.id.view14;
      // The separators are kept as plain View with no cast, so the layout may use any view type
      // for them. Only their absence makes bind fail.
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.view189;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      // All nine references were checked non-null before this constructor call.
      return new RadioItemBinding((RelativeLayout) rootView, backgroundImage, circleImageFirst,
          circleImageSecond, circleImageThird, playingIcon, radioFm, radioName, separatorOne,
          separatorTwo);
    }
    // Converts the id left by the break into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
