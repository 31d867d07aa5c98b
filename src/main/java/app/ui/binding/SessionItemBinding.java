/*
 * Binds one session row whose root is a RelativeLayout: four ImageViews, five TextViews and a
 * plain View held as divider. bind searches an already inflated row for ten ids, in ASCII order of
 * id name, and returns the binding only when every one exists; the first absent id is named in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SessionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared first but passed last to the constructor; it is filled from R.id.view13.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView pcImage;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final TextView removeSessionsText;

  @NonNull
  public final TextView sessionsDescriptions;

  /**
   * Filled from R.id.sissionsLastTime; the field and id names differ, so a search of the layout
   * must use the id name.
   */
  @NonNull
  public final TextView sessionsLastTime;

  @NonNull
  public final TextView sessionsTitle;

  @NonNull
  public final TextView sessionsTitleDescript;

  @NonNull
  public final ImageView tabletImage;

  @NonNull
  public final ImageView thisSessionImage;

  /**
   * Several adjacent parameters are TextViews, so swapping two of them in the call at the end of
   * bind still compiles yet puts the wrong text view in a field; that call must follow this order
   * exactly, including sessionsLastTime after sessionsTitleDescript and divider last.
   */
  private SessionItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView pcImage,
      @NonNull ImageView phoneImage, @NonNull TextView removeSessionsText,
      @NonNull TextView sessionsDescriptions, @NonNull TextView sessionsTitle,
      @NonNull TextView sessionsTitleDescript, @NonNull TextView sessionsLastTime,
      @NonNull ImageView tabletImage, @NonNull ImageView thisSessionImage, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.pcImage = pcImage;
    this.phoneImage = phoneImage;
    this.removeSessionsText = removeSessionsText;
    this.sessionsDescriptions = sessionsDescriptions;
    this.sessionsTitle = sessionsTitle;
    this.sessionsTitleDescript = sessionsTitleDescript;
    this.sessionsLastTime = sessionsLastTime;
    this.tabletImage = tabletImage;
    this.thisSessionImage = thisSessionImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pcImg;
      ImageView pcImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pcImage == null) {
        break missingId;
      }

      id = R.id.phoneImg;
      ImageView phoneImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.removeSessionsTV;
      TextView removeSessionsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removeSessionsText == null) {
        break missingId;
      }

      id = R.id.sessionsDescriptions;
      TextView sessionsDescriptions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sessionsDescriptions == null) {
        break missingId;
      }

      id = R.id.sessionsTitle;
      TextView sessionsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sessionsTitle == null) {
        break missingId;
      }

      id = R.id.sessionsTitleDescript;
      TextView sessionsTitleDescript = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sessionsTitleDescript == null) {
        break missingId;
      }

      id = R.id.sissionsLastTime;
      TextView sessionsLastTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sessionsLastTime == null) {
        break missingId;
      }

      id = R.id.tabletImg;
      ImageView tabletImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tabletImage == null) {
        break missingId;
      }

      id = R.id.thisSession;
      ImageView thisSessionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thisSessionImage == null) {
        break missingId;
      }

      id = R.id.view13;
      // Typed as plain View, so no cast is needed and any view class at R.id.view13 is accepted;
      // only its absence makes bind fail.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all ten lookups succeed, so a root of another type
      // throws ClassCastException, not the missing-view error.
      return new SessionItemBinding((RelativeLayout) rootView, pcImage, phoneImage,
          removeSessionsText, sessionsDescriptions, sessionsTitle, sessionsTitleDescript,
          sessionsLastTime, tabletImage, thisSessionImage, divider);
    }
    // With pcImg and view13 both missing, the message names pcImg, since the search breaks at the
    // first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
