/*
 * Binds an inflated ConstraintLayout root to five required children (an ImageView, two
 * AppCompatButtons and two TextViews) held in final public fields. bind is the only entry point:
 * it finds each child by id in a fixed order and either builds the binding through the private
 * constructor or throws, naming the first id it could not find. A returned instance therefore
 * never carries a null field.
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

public final class ButtonPanelBinding implements ViewBinding {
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
   * Reachable only from bind, which guarantees every argument was found before this runs.
   */
  private ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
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
   * Gives back the root passed to bind; the binding holds no other state.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, since the cast happens at the very end and
   * otherwise raises ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = uz.i_tv.player_tv.ResourceIds.resUpperK;
      // Assigning the generic result to ImageView casts it, so a different view class with this id
      // fails here, not at the null check.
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

      return new ButtonPanelBinding((ConstraintLayout) rootView, icon, firstButton, secondButton,
          titleText, subtitleText);
    }
    // getResourceName turns the int held in id back into a readable resource name; if both text
    // views were missing, only the titleText id would appear, because the lookups stop at the
    // first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
