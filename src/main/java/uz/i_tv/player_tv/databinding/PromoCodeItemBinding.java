/*
 * Holds typed references to the four TextViews of the promo_code_item layout under a LinearLayout
 * root. The inflate overloads create the tree and delegate to bind. bind finds each view by id in
 * a fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the promo_code_item layout, resolved once by bind.
 */
public final class PromoCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtPromoCodeSender;

  @NonNull
  public final TextView txtPromoCodeInfo;

  @NonNull
  public final TextView txtPromoCodeDuration;

  @NonNull
  public final TextView txtPromoCodeDescription;

  private PromoCodeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtPromoCodeSender, @NonNull TextView txtPromoCodeInfo, @NonNull TextView txtPromoCodeDuration, @NonNull TextView txtPromoCodeDescription) {
    this.rootView = rootView;
    this.txtPromoCodeSender = txtPromoCodeSender;
    this.txtPromoCodeInfo = txtPromoCodeInfo;
    this.txtPromoCodeDuration = txtPromoCodeDuration;
    this.txtPromoCodeDescription = txtPromoCodeDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent or attachment, which also means the root gets no
   * layout params from a container.
   */
  @NonNull
  public static PromoCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent has no nullability annotation here, but it must be non-null whenever attachToParent is
   * true, since addView is called on it.
   */
  @NonNull
  public static PromoCodeItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Fixing the inflater's attach flag to false and adding the view manually afterwards means
    // bind always receives the layout's own root, not the parent.
    android.view.View root = inflater.inflate(R.layout.promo_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeItemBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = R.id.txtPromoCodeSender;
      // Each result is cast to TextView, so a view with this id but another type fails the cast
      // with ClassCastException instead of breaking out.
      TextView txtPromoCodeSender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCodeSender == null) {
        break missingId;
      }

      id = R.id.txtPromoCodeInfo;
      TextView txtPromoCodeInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCodeInfo == null) {
        break missingId;
      }

      id = R.id.txtPromoCodeDuration;
      TextView txtPromoCodeDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCodeDuration == null) {
        break missingId;
      }

      id = R.id.txtPromoCodeDescription;
      TextView txtPromoCodeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCodeDescription == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast of rootView assumes the layout's
      // root is a LinearLayout.
      return new PromoCodeItemBinding((LinearLayout) rootView, txtPromoCodeSender, txtPromoCodeInfo, txtPromoCodeDuration, txtPromoCodeDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
