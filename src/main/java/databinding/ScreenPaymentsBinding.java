/*
 * Wraps the screen_payments tree, a LinearLayout with a button, two lists and a heading. inflate
 * builds the tree and calls bind, which resolves the four children by id in order. bind returns a
 * binding holding all of them, or it throws naming the first id it could not find.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the screen_payments layout, resolved once by bind.
 */
public final class ScreenPaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, titleText is typed and cast as a Button. A view of another class under that
   * id throws ClassCastException during bind rather than a missing-view exception.
   */
  @NonNull
  public final Button titleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleMyCards;

  @NonNull
  public final RecyclerView myCardsRV;

  private ScreenPaymentsBinding(@NonNull LinearLayout rootView, @NonNull Button titleText, @NonNull RecyclerView itemList, @NonNull TextView titleMyCards, @NonNull RecyclerView myCardsRV) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.itemList = itemList;
    this.titleMyCards = titleMyCards;
    this.myCardsRV = myCardsRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPaymentsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Detached inflation gives the root parent's layout params without attaching it. The addView
    // below needs a non-null parent, but it runs only when attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.screen_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPaymentsBinding bind(@NonNull android.view.View rootView) {
    int id;
    // The order is titleText, itemList, titleMyCards, then myCardsRV. id is updated before each
    // step, so a break leaves the failing id for the throw.
    missingId: {
      id = R.id.titleText;
      Button titleText = (Button) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.titleMyCards;
      TextView titleMyCards = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleMyCards == null) {
        break missingId;
      }

      id = R.id.myCardsRV;
      RecyclerView myCardsRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (myCardsRV == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The root must be a LinearLayout for
      // the cast to pass.
      return new ScreenPaymentsBinding((LinearLayout) rootView, titleText, itemList, titleMyCards, myCardsRV);
    }
    // For example, if itemList is absent, the exception names ":id/itemList" after the package
    // name, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
