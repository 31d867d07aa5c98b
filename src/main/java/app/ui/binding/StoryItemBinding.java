/*
 * Binds an existing story row view to typed fields; callers supply the view because there is no
 * inflate here. bind finds ivStoryImage, layoutImage and tvStoryTitle in that order. It throws a
 * NullPointerException naming the first one missing, otherwise it wraps them with the
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryItemBinding implements ViewBinding {
  /**
   * The row root must be a ConstraintLayout, because bind casts it to one.
   */
  private final ConstraintLayout rootView;

  public final CircleImageView storyImage;

  public final FrameLayout imageLayout;

  public final TextView storyTitle;

  private StoryItemBinding(ConstraintLayout rootView, CircleImageView storyImage,
      FrameLayout imageLayout, TextView storyTitle) {
    this.rootView = rootView;
    this.storyImage = storyImage;
    this.imageLayout = imageLayout;
    this.storyTitle = storyTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StoryItemBinding bind(View rootView) {
    int id;
    // id tracks the current lookup, so a break reports exactly the view that was not found.
    missingId: {
      id = R.id.ivStoryImage;
      CircleImageView storyImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      FrameLayout imageLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.tvStoryTitle;
      TextView storyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new StoryItemBinding((ConstraintLayout) rootView, storyImage, imageLayout,
          storyTitle);
    }
    // Turns the id left by the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
