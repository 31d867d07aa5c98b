/*
 * Binds an already-built track picker view: a header with back image and title, a list of tracks,
 * and an apply card with its label. It has no inflate methods. bind checks seven ids in order and
 * throws a NullPointerException naming the first absent one. If all are found, it wraps them with
 * the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrackSelectionBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must use one at the top.
   */
  private final ConstraintLayout rootView;

  public final CardView apply;

  public final TextView applyText;

  public final ImageView backImage;

  public final ConstraintLayout headerLayout;

  public final TextView title;

  public final RecyclerView tracksRecycler;

  public final ImageView viewImage;

  private TrackSelectionBinding(ConstraintLayout rootView, CardView apply,
      TextView applyText, ImageView backImage,
      ConstraintLayout headerLayout, TextView title,
      RecyclerView tracksRecycler, ImageView viewImage) {
    this.rootView = rootView;
    this.apply = apply;
    this.applyText = applyText;
    this.backImage = backImage;
    this.headerLayout = headerLayout;
    this.title = title;
    this.tracksRecycler = tracksRecycler;
    this.viewImage = viewImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TrackSelectionBinding bind(View rootView) {
    int id;
    // Each break leaves id on the view that was missing. If back_img is absent, the error names
    // back_img and header_layout through view are never searched.
    missingId: {
      id = R.id.apply;
      CardView apply = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      // applyText is bound from apply_tv, backImage from back_img, and tracksRecycler from
      // tracks_rv.
      id = R.id.apply_tv;
      TextView applyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tracks_rv;
      RecyclerView tracksRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tracksRecycler == null) {
        break missingId;
      }

      // This id is cast to ImageView, so the layout element with it must be an ImageView or a
      // subclass.
      id = R.id.view;
      ImageView viewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // Every reference passed here was checked non-null above.
      return new TrackSelectionBinding((ConstraintLayout) rootView, apply, applyText, backImage,
          headerLayout, title, tracksRecycler, viewImage);
    }
    // Only reachable by break; the failed id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
