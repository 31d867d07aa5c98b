/*
 * Wraps an inflated view tree whose root is a ConstraintLayout and exposes five required children
 * as typed final fields. The static bind method looks up each child by resource id. The private
 * constructor only receives views that bind has already found, so every public field holds a
 * non-null view once an instance exists. getRoot hands back the root so it can be added to a
 * window or parent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player_tv.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionButtonsLayout implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView subtitleText;

  private ActionButtonsLayout(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull AppCompatButton secondaryButton,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonsLayout bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for any missing view. Each failed lookup breaks out with id
    // still holding that lookup's resource id, so the error below names the first absent view. For
    // example, if primaryButton and titleText are found but iconImage is missing, id is
    // ResourceIds.iconImage at the break, and the last two lookups never run.
    missingId: {
      id = ResourceIds.primaryButton;
      // If the view under this id is not an AppCompatButton, the cast throws ClassCastException
      // instead of reaching the null check.
      AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.actionTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActionButtonsLayout((ConstraintLayout) rootView, primaryButton, titleText,
          iconImage, secondaryButton, subtitleText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
