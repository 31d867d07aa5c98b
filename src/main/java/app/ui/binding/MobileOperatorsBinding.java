/*
 * Holds the views of a mobile operators list screen under a LinearLayout root: a back ImageButton,
 * a title and a RecyclerView. Only bind is provided. It checks each child in turn and throws with
 * the name of the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MobileOperatorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final RecyclerView mobileOperatorsRV;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to create an instance, and it null-checks every argument
   * first.
   */
  private MobileOperatorsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
      @NonNull RecyclerView mobileOperatorsRV, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.mobileOperatorsRV = mobileOperatorsRV;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileOperatorsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // The order is back, mobile_operators_rv, title. The view under back must be an ImageButton,
    // because assigning the generic result of findChildViewById to that type throws
    // ClassCastException for any other view type.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mobile_operators_rv;
      RecyclerView mobileOperatorsRV = ViewBindings.findChildViewById(rootView, id);
      if (mobileOperatorsRV == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs after all three lookups succeeded. The root must be a LinearLayout for this cast.
      return new MobileOperatorsBinding((LinearLayout) rootView, back, mobileOperatorsRV, title);
    }
    // Only reached via a break, with id holding the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
