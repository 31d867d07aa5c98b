/*
 * Binds the screen_epg_date layout to a holder that exposes its root LinearLayout and seven
 * required child views, among them a scroll view, a radio group and a recycler list. inflate
 * creates the views and passes the root to bind. bind looks the ids up one by one and either
 * returns the holder or throws naming the first id it did not find. The holder only keeps
 * references; it sets no text, listeners or adapters.
 */
package uz.i_tv.media_player_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.media_player_tv.R;

/**
 * Binding for layout screen_epg_date, in the shape of the generated ones.
 */
public final class ScreenEpgDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView channelImg;

  @NonNull
  public final TextView currentProgramTV;

  @NonNull
  public final TextView nextProgramTV;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioGroup epgRG;

  @NonNull
  public final TextView noEpgInformation;

  @NonNull
  public final RecyclerView epgTimeList;

  /**
   * All eight references are fixed here and stay the same for the holder's life.
   */
  private ScreenEpgDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView channelImg, @NonNull TextView currentProgramTV, @NonNull TextView nextProgramTV, @NonNull NestedScrollView scrollView, @NonNull RadioGroup epgRG, @NonNull TextView noEpgInformation, @NonNull RecyclerView epgTimeList) {
    this.rootView = rootView;
    this.channelImg = channelImg;
    this.currentProgramTV = currentProgramTV;
    this.nextProgramTV = nextProgramTV;
    this.scrollView = scrollView;
    this.epgRG = epgRG;
    this.noEpgInformation = noEpgInformation;
    this.epgTimeList = epgTimeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrowing the View that the interface declares.
    return rootView;
  }

  @NonNull
  public static ScreenEpgDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenEpgDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflate returning the layout root. The optional add below then attaches
    // it, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.screen_epg_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenEpgDateBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the code after the block still knows which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.channel_img;
      ImageView channelImg = ViewBindings.findChildViewById(rootView, id);
      if (channelImg == null) {
        break missingId;
      }

      id = R.id.current_program_t_v;
      TextView currentProgramTV = ViewBindings.findChildViewById(rootView, id);
      if (currentProgramTV == null) {
        break missingId;
      }

      id = R.id.next_program_t_v;
      TextView nextProgramTV = ViewBindings.findChildViewById(rootView, id);
      if (nextProgramTV == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // If epg_r_g is absent, id holds R.id.epg_r_g at the break. The message then names that
      // entry even when later views are missing too.
      id = R.id.epg_r_g;
      RadioGroup epgRG = ViewBindings.findChildViewById(rootView, id);
      if (epgRG == null) {
        break missingId;
      }

      id = R.id.no_epg_information;
      TextView noEpgInformation = ViewBindings.findChildViewById(rootView, id);
      if (noEpgInformation == null) {
        break missingId;
      }

      id = R.id.epg_time_list;
      RecyclerView epgTimeList = ViewBindings.findChildViewById(rootView, id);
      if (epgTimeList == null) {
        break missingId;
      }
      return new ScreenEpgDateBinding((LinearLayout) rootView, channelImg, currentProgramTV, nextProgramTV, scrollView, epgRG, noEpgInformation, epgTimeList);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
