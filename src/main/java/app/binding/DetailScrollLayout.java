/*
 * Binds a detail screen whose root is a NestedScrollView and collects twelve required child views:
 * three AppCompatButtons, seven TextViews, a CardView and a LinearLayout. bind looks up each one
 * by resource id in a fixed order and passes them to the private constructor only when all twelve
 * are present. Otherwise it throws NullPointerException naming the first missing id. getRoot
 * returns the scroll view so the whole tree can be attached or set as content.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import uz.i_tv.player_tv.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScrollLayout implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final TextView yearText;

  /**
   * This field is looked up under ResourceIds.detailCard, not under an id named cardView, so the
   * layout must give the card that id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final AppCompatButton shareButton;

  @NonNull
  public final AppCompatButton reportButton;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView castText;

  private DetailScrollLayout(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton actionButton, @NonNull TextView nameText,
      @NonNull TextView genreText, @NonNull TextView yearText, @NonNull CardView cardView,
      @NonNull TextView ratingText, @NonNull AppCompatButton shareButton,
      @NonNull AppCompatButton reportButton, @NonNull LinearLayout detailsLayout,
      @NonNull TextView descriptionText, @NonNull TextView durationText,
      @NonNull TextView castText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.nameText = nameText;
    this.genreText = genreText;
    this.yearText = yearText;
    this.cardView = cardView;
    this.ratingText = ratingText;
    this.shareButton = shareButton;
    this.reportButton = reportButton;
    this.detailsLayout = detailsLayout;
    this.descriptionText = descriptionText;
    this.durationText = durationText;
    this.castText = castText;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScrollLayout bind(@NonNull View rootView) {
    int id;
    // All twelve lookups share one exit: the first null breaks out with id set to that lookup, and
    // later views are never searched. For example, if ratingText is missing, the first five
    // lookups succeed, id becomes ResourceIds.ratingText, and shareButton through castText are
    // skipped.
    missingId: {
      id = ResourceIds.actionButton;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.genreText;
      TextView genreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = ResourceIds.yearText;
      TextView yearText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = ResourceIds.detailCard;
      // If a different view type carries this id, the cast to CardView throws ClassCastException;
      // only null results reach the break.
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.ratingText;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = ResourceIds.shareButton;
      AppCompatButton shareButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ResourceIds.reportButton;
      AppCompatButton reportButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = ResourceIds.detailsLayout;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.durationText;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ResourceIds.castText;
      TextView castText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (castText == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after every child is found, so a wrong
      // root type shows up as ClassCastException rather than the missing-view message.
      return new DetailScrollLayout((NestedScrollView) rootView, actionButton, nameText, genreText,
          yearText, cardView, ratingText, shareButton, reportButton, detailsLayout, descriptionText,
          durationText, castText);
    }
    // id still holds the last attempted lookup, which is the one that failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
