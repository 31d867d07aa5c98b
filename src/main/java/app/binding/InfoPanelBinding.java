/*
 * Binds a ConstraintLayout root to three required TextViews exposed as final fields. bind looks
 * them up by id in a fixed order, throws as soon as one is missing, naming its resource, and
 * otherwise builds the binding through the private constructor. No inflate method exists here, so
 * callers must supply an already inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private InfoPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout; the cast happens only after all three lookups succeed, so
   * a wrong root type shows up as ClassCastException.
   */
  @NonNull
  public static InfoPanelBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = uz.i_tv.player_tv.ResourceIds.resUpperQ2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperX5;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = uz.i_tv.player_tv.ResourceIds.resUpperY5;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new InfoPanelBinding((ConstraintLayout) rootView, titleText, subtitleText, footerText);
    }
    // If only footerText is absent, the first two lookups pass and id holds the footerText id when
    // the loop breaks, so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
