/*
 * Resolves the views of the screen_account_details layout, a LinearLayout root with four TextViews
 * and four Buttons, into final fields. Both inflate overloads end in bind, which looks each view
 * up by id in a fixed order and throws if one is missing. Three Button fields are bound to ids
 * that differ from their field names, so any change to the layout must match the ids used in bind,
 * not the field names.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the screen_account_details layout, resolved once by bind.
 */
public final class ScreenAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView ratingText;

  /**
   * Bound to the view with id editProfileBtn.
   */
  @NonNull
  public final Button actionButton;

  /**
   * Bound to the view with id changePasswordBtn.
   */
  @NonNull
  public final Button shareButton;

  /**
   * Bound to the view with id mySubscriptionsBtn and typed as Button, so that view must be a
   * Button.
   */
  @NonNull
  public final Button detailsLayout;

  @NonNull
  public final Button logOutBtn;

  private ScreenAccountDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView genreText, @NonNull TextView yearText, @NonNull TextView ratingText, @NonNull Button actionButton, @NonNull Button shareButton, @NonNull Button detailsLayout, @NonNull Button logOutBtn) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.genreText = genreText;
    this.yearText = yearText;
    this.ratingText = ratingText;
    this.actionButton = actionButton;
    this.shareButton = shareButton;
    this.detailsLayout = detailsLayout;
    this.logOutBtn = logOutBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAccountDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root for bind. When
    // attachToParent is true, the root is added to parent, which must then be non-null.
    android.view.View root = inflater.inflate(R.layout.screen_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAccountDetailsBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id names the first missing view. For
    // example, if all four TextViews exist but editProfileBtn does not, the message reports
    // editProfileBtn.
    missingId: {
      id = R.id.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.genreText;
      TextView genreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.editProfileBtn;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.changePasswordBtn;
      Button shareButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.mySubscriptionsBtn;
      Button detailsLayout = (Button) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.logOutBtn;
      Button logOutBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (logOutBtn == null) {
        break missingId;
      }

      // Constructor arguments follow field order, so actionButton, shareButton and detailsLayout
      // receive the views found under editProfileBtn, changePasswordBtn and mySubscriptionsBtn.
      return new ScreenAccountDetailsBinding((LinearLayout) rootView, nameText, genreText, yearText, ratingText, actionButton, shareButton, detailsLayout, logOutBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
