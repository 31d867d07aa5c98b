/*
 * Wraps the live_detail layout and holds its poster, title, price, description, schedule texts,
 * countdown fields and action button. Callers get an instance either from inflate, which creates
 * the tree from the layout resource, or from bind, which works on an existing root. Both paths go
 * through bind's sequence of thirteen lookups. The first view that cannot be found stops the
 * sequence and raises an exception naming that id. The binding keeps only references and reads no
 * data itself; filling the views is left to whoever holds the instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the live_detail layout. */
public final class LiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView posterImg;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView purchedTv;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView startsAt;

  @NonNull
  public final TextView onAir;

  @NonNull
  public final LinearLayout timer;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView seconds;

  @NonNull
  public final Button actionButton;

  private LiveDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView posterImg, @NonNull TextView price, @NonNull TextView purchedTv, @NonNull TextView description, @NonNull TextView startsAt, @NonNull TextView onAir, @NonNull LinearLayout timer, @NonNull TextView days, @NonNull TextView hours, @NonNull TextView minutes, @NonNull TextView seconds, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.title = title;
    this.posterImg = posterImg;
    this.price = price;
    this.purchedTv = purchedTv;
    this.description = description;
    this.startsAt = startsAt;
    this.onAir = onAir;
    this.timer = timer;
    this.days = days;
    this.hours = hours;
    this.minutes = minutes;
    this.seconds = seconds;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that parent, when given, only contributes layout
    // params. Attaching happens in the next step and dereferences parent, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id in the shared variable before searching. A break then leaves the id
    // of the missing view in place for the error message after the block.
    missingId: {
      id = R.id.title;
      // ViewBindings.findChildViewById searches the root's children and their descendants. Views
      // nested inside the timer row, such as days or seconds, are found from the root just like
      // top-level ones.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.posterImg;
      ImageView posterImg = ViewBindings.findChildViewById(rootView, id);
      if (posterImg == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.purchedTv;
      TextView purchedTv = ViewBindings.findChildViewById(rootView, id);
      if (purchedTv == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.startsAt;
      TextView startsAt = ViewBindings.findChildViewById(rootView, id);
      if (startsAt == null) {
        break missingId;
      }

      id = R.id.onAir;
      TextView onAir = ViewBindings.findChildViewById(rootView, id);
      if (onAir == null) {
        break missingId;
      }

      // timer is looked up before days, hours, minutes and seconds. If the timer container and one
      // of its fields are both missing, the message names timer.
      id = R.id.timer;
      LinearLayout timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.seconds;
      TextView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout, so binding a
      // root of any other type fails here with a ClassCastException instead of the missing-view
      // exception.
      return new LiveDetailBinding((LinearLayout) rootView, title, posterImg, price, purchedTv, description, startsAt, onAir, timer, days, hours, minutes, seconds, actionButton);
    }
    // getResourceName gives the "package:id/name" form. If, say, actionButton alone is missing,
    // the exception text ends with ":id/actionButton" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
