/*
 * Holds typed references to the radio screen: a header with a back button, a list of stations, and
 * a player area with previous, pause and next controls. inflate builds
 * R.layout.fragment_radio_screen, optionally adds it to a parent, and calls bind. bind looks up
 * twelve children in order and wraps them with the ConstraintLayout root, or throws a
 * NullPointerException naming the first missing id. Several fields are named differently from
 * their ids, so a search by field name will not find the id in the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioScreenBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, which the layout's top element must be.
   */
  private final ConstraintLayout rootView;

  public final ImageButton back;

  public final AppCompatImageView nextButton;

  public final AppCompatImageView pauseButton;

  public final AppCompatImageView previousButton;

  /**
   * headerLayout and playerLayout are nested ConstraintLayouts, separate from the root.
   */
  public final ConstraintLayout headerLayout;

  public final ImageView imageInPlayer;

  public final ConstraintLayout playerLayout;

  public final PlayerView radioPlayerView;

  public final RecyclerView radioRecycler;

  public final TextView fmText;

  public final TextView inPlayerText;

  public final TextView title;

  private RadioScreenBinding(ConstraintLayout rootView, ImageButton back,
      AppCompatImageView nextButton, AppCompatImageView pauseButton,
      AppCompatImageView previousButton, ConstraintLayout headerLayout,
      ImageView imageInPlayer, ConstraintLayout playerLayout,
      PlayerView radioPlayerView, RecyclerView radioRecycler,
      TextView fmText, TextView inPlayerText, TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.nextButton = nextButton;
    this.pauseButton = pauseButton;
    this.previousButton = previousButton;
    this.headerLayout = headerLayout;
    this.imageInPlayer = imageInPlayer;
    this.playerLayout = playerLayout;
    this.radioPlayerView = radioPlayerView;
    this.radioRecycler = radioRecycler;
    this.fmText = fmText;
    this.inPlayerText = inPlayerText;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RadioScreenBinding inflate(LayoutInflater inflater) {
    // Builds the screen with no container and no parent layout params.
    return inflate(inflater, null, false);
  }

  public static RadioScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root itself; attaching is done below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_radio_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RadioScreenBinding bind(View rootView) {
    int id;
    // A break from any step below skips the return and reaches the throw with id set to the
    // failing view. If btPause is missing, for example, the message names btPause and the later
    // nine ids are not checked.
    missingId: {
      id = R.id.back;
      ImageButton back = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // nextButton, pauseButton and previousButton come from btNext, btPause and btPrevious. They
      // are typed as AppCompatImageView, so the layout must use that class or a subclass for these
      // ids.
      id = R.id.btNext;
      AppCompatImageView nextButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btPause;
      AppCompatImageView pauseButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.btPrevious;
      AppCompatImageView previousButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageInPlayer;
      ImageView imageInPlayer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageInPlayer == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      ConstraintLayout playerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.radioPlayerView;
      PlayerView radioPlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (radioPlayerView == null) {
        break missingId;
      }

      // radioRecycler is bound from radioRV.
      id = R.id.radioRV;
      RecyclerView radioRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (radioRecycler == null) {
        break missingId;
      }

      // fmText and inPlayerText come from textFMInPlayer and textInPlayer.
      id = R.id.textFMInPlayer;
      TextView fmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fmText == null) {
        break missingId;
      }

      id = R.id.textInPlayer;
      TextView inPlayerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inPlayerText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All twelve lookups succeeded if control gets here. The argument order must match the
      // constructor's parameter order, because several parameters share a type.
      return new RadioScreenBinding((ConstraintLayout) rootView, back, nextButton, pauseButton,
          previousButton, headerLayout, imageInPlayer, playerLayout, radioPlayerView, radioRecycler,
          fmText, inPlayerText, title);
    }
    // Only breaks lead here; the id they left behind is turned into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
