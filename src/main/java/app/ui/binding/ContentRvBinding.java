/*
 * Binds an already inflated ConstraintLayout that must contain a RecyclerView with ID content_rv.
 * There is no inflate, so the caller owns inflation. With only one required child, the lookup is a
 * single check instead of a labelled block.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;

public final class ContentRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ConstraintLayout container;

  private ContentRvBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView contentList,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.container = container;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRvBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView, so a root that itself carries content_rv does not
    // satisfy this check.
    RecyclerView contentList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.content_rv);
    if (contentList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.content_rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // container is the root itself, so getRoot() and container return the same ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new ContentRvBinding((ConstraintLayout) rootView, contentList, container);
  }
}
