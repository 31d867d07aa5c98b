/*
 * Wraps a premium_item tree whose root is a LinearLayout holding five text views. The two inflate
 * overloads create the tree and pass it to bind. bind resolves genreText, nameText, ratingText,
 * titleText and timeText in that order and returns a binding only when all five exist. Any absent
 * view stops the sequence with an exception naming its id.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the premium_item layout, resolved once by bind.
 */
public final class PremiumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  private PremiumItemBinding(@NonNull LinearLayout rootView, @NonNull TextView genreText, @NonNull TextView nameText, @NonNull TextView ratingText, @NonNull TextView titleText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.genreText = genreText;
    this.nameText = nameText;
    this.ratingText = ratingText;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so a given parent contributes layout params only. The manual
    // addView below runs only when attachToParent is true, which requires a non-null parent.
    android.view.View root = inflater.inflate(R.layout.premium_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumItemBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Lookups stop at the first null. id has been set just before that lookup, so it identifies
    // the missing view for the message after the block.
    missingId: {
      id = R.id.genreText;
      // The explicit cast means a view of another class under this id throws ClassCastException
      // instead of reporting a missing view.
      TextView genreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all five children were found. The root must actually be a LinearLayout
      // for this cast to pass.
      return new PremiumItemBinding((LinearLayout) rootView, genreText, nameText, ratingText, titleText, timeText);
    }
    // Worked case: if ratingText and timeText are both missing, the sequence stops at ratingText.
    // The message ends with ":id/ratingText" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
