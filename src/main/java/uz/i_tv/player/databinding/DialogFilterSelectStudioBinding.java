/*
 * Collects the dialog_filter_select_studio views: a back image named backImg, the labelsRecycler
 * list, the apply card and applyText. Callers go through inflate, which attaches to a parent only
 * when asked and then defers to bind, or call bind on a root they inflated themselves. bind
 * requires all four views and a LinearLayout root.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/**
 * Typed references to the views of dialog_filter_select_studio.
 */
public final class DialogFilterSelectStudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named backImg here, while the other filter bindings in this package use backImage; callers
   * must use this spelling, which follows the view's ID.
   */
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView labelsRecycler;

  @NonNull
  public final CardView apply;

  @NonNull
  public final TextView applyText;

  private DialogFilterSelectStudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg, @NonNull RecyclerView labelsRecycler, @NonNull CardView apply, @NonNull TextView applyText) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.labelsRecycler = labelsRecycler;
    this.apply = apply;
    this.applyText = applyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterSelectStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterSelectStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so when attachToParent is true the addView below
    // attaches the root exactly once.
    View root = inflater.inflate(R.layout.dialog_filter_select_studio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterSelectStudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.labelsRecycler;
      RecyclerView labelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (labelsRecycler == null) {
        break missingId;
      }

      id = R.id.apply;
      CardView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.applyText;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      // Reached only after all four lookups are non-null. The cast assumes the layout's root is a
      // LinearLayout and otherwise throws ClassCastException.
      return new DialogFilterSelectStudioBinding((LinearLayout) rootView, backImg, labelsRecycler, apply, applyText);
    }
    // Reached only through a break, with id left on the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
