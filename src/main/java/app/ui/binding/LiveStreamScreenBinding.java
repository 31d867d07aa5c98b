/*
 * Gives typed access to a live stream screen: a header layout with a back image and a title, plus
 * a RecyclerView of entries. Both inflate overloads end in bind. bind resolves the four children
 * by id and then either returns the binding or throws naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveStreamScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.back, so the field name and the id differ, and renaming one does not
   * rename the other.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView liveStreamRecyclerView;

  /**
   * Found under R.id.title, not an id named after this field.
   */
  @NonNull
  public final TextView titleTv;

  private LiveStreamScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView liveStreamRecyclerView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.liveStreamRecyclerView = liveStreamRecyclerView;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this screen's root. When asked to attach, the
    // next lines add the root to parent by hand.
    View root = inflater.inflate(R.layout.fragment_live_stream_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Lookups run as back, header_layout, liveStreamRV, title. The first null breaks out with id
    // still naming that view.
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.liveStreamRV;
      RecyclerView liveStreamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Only reached with all four children found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LiveStreamScreenBinding((ConstraintLayout) rootView, backButton, headerLayout,
          liveStreamRecyclerView, titleTv);
    }
    // getResourceName turns the numeric id of the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
