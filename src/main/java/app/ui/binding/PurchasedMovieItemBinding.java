/*
 * Gives typed access to the four views of one purchased-item row. inflate builds
 * R.layout.item_purchased_movie and binds it, or bind can wrap an existing row. bind checks
 * availableTo, availableToLayout, qualityCard and textCardFile in that order. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PurchasedMovieItemBinding implements ViewBinding {
  /**
   * bind casts the row root to RelativeLayout, so the layout's top element must match.
   */
  private final RelativeLayout rootView;

  public final TextView availableTo;

  public final LinearLayout availableToLayout;

  public final CardView qualityCard;

  public final TextView textCardFile;

  private PurchasedMovieItemBinding(RelativeLayout rootView,
      TextView availableTo, LinearLayout availableToLayout,
      CardView qualityCard, TextView textCardFile) {
    this.rootView = rootView;
    this.availableTo = availableTo;
    this.availableToLayout = availableToLayout;
    this.qualityCard = qualityCard;
    this.textCardFile = textCardFile;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PurchasedMovieItemBinding inflate(LayoutInflater inflater) {
    // No container is given, so the row is not attached and takes default layout params.
    return inflate(inflater, null, false);
  }

  public static PurchasedMovieItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand returns the row root in both cases; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_purchased_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurchasedMovieItemBinding bind(View rootView) {
    int id;
    // A break jumps past the return to the throw, with id holding the id that failed. If
    // qualityCard is missing, the message names qualityCard and textCardFile is never looked up.
    missingId: {
      id = R.id.availableTo;
      TextView availableTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableTo == null) {
        break missingId;
      }

      id = R.id.availableToLayout;
      LinearLayout availableToLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (availableToLayout == null) {
        break missingId;
      }

      id = R.id.qualityCard;
      CardView qualityCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (qualityCard == null) {
        break missingId;
      }

      id = R.id.textCardFile;
      TextView textCardFile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCardFile == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new PurchasedMovieItemBinding((RelativeLayout) rootView, availableTo,
          availableToLayout, qualityCard, textCardFile);
    }
    // The failed id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
