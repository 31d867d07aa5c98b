/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes five required children as
 * final fields: one ImageView, two AppCompatButtons and two TextViews. Instances come only from
 * bind, which looks the children up by id in a fixed order and hands them, with the cast root, to
 * the private constructor. A missing child makes bind throw rather than return a partial binding,
 * so every field of a returned instance refers to a view that was found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private so the only way to get an instance is through bind, after all five lookups have
   * succeeded.
   */
  private ActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the same view passed to bind, already narrowed to ConstraintLayout by the cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast only after all five children are found, so a root that is not a
   * ConstraintLayout fails with ClassCastException only when every child is present.
   */
  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = uz.i_tv.player_tv.ResourceIds.resUpperK;
      // The generic lookup casts to the declared type on assignment, so a view with this id but
      // another class raises ClassCastException here.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resLowerJ0;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperQ0;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resLowerM6;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperY6;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ActionBarBinding((ConstraintLayout) rootView, icon, firstButton, secondButton,
          titleText, subtitleText);
    }
    // Only the first missing id in lookup order is reported; for example, if both buttons are
    // absent, id still holds the firstButton id and secondButton is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
