/*
 * Wraps a layout whose root is a ConstraintLayout and exposes six of its descendant views as final
 * fields, so callers reach them without repeated lookups. The static bind method is the only way
 * to build an instance. It looks up each required id in a fixed order, passes the views it finds
 * to the private constructor, and throws a NullPointerException naming the first id it cannot
 * find. There is no inflate method here, so the caller inflates the layout and passes in its root
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class ApplyLabelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView apply;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView labelsRecycler;

  @NonNull
  public final ImageView viewImage;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * views is null.
   */
  private ApplyLabelsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView apply,
      @NonNull TextView applyText, @NonNull ImageView backImg,
      @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView labelsRecycler,
      @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.apply = apply;
    this.applyText = applyText;
    this.backImg = backImg;
    this.headerLayout = headerLayout;
    this.labelsRecycler = labelsRecycler;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyLabelsBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Any lookup below that returns null breaks out of this block, which skips the constructor and
    // falls through to the throw. Because the lookups run top to bottom, when several ids are
    // absent only the earliest one (apply, if it is among them) is reported.
    missingId: {
      id = R.id.apply;
      // ViewBindings.findChildViewById searches the views beneath rootView but not rootView
      // itself, and returns null when nothing matches.
      CardView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.apply_tv;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.labels_rv;
      RecyclerView labelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (labelsRecycler == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type raises
      // ClassCastException here, after all six lookups have passed.
      return new ApplyLabelsBinding((ConstraintLayout) rootView, apply, applyText, backImg,
          headerLayout, labelsRecycler, viewImage);
    }
    // Reached only through a break, so id still holds the id whose lookup failed, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
