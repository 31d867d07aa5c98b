/*
 * Binds the profile page: a LinearLayout root with a menu RadioGroup, a divider view and six radio
 * buttons for account, sessions, payment, payments, promo code and FAQ. bind resolves all eight
 * children in a fixed order, menuRG first and faqRB last. It returns a holder only when every one
 * is present. The first absent ID stops the chain and is reported by name in a
 * NullPointerException. Both inflate overloads inflate page_profile_tv and finish through bind.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/**
 * Views of the page_profile_tv layout: the profile menu, its divider and the sub-screen frame.
 */
public final class PageProfileTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup menuRG;

  /**
   * line is held as a plain View, so any widget type under that ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RadioButton accountRB;

  @NonNull
  public final RadioButton sessionsRB;

  @NonNull
  public final RadioButton paymentRB;

  /**
   * paymentRB and paymentsRB are separate buttons with separate IDs; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final RadioButton paymentsRB;

  @NonNull
  public final RadioButton promoCodeRB;

  @NonNull
  public final RadioButton faqRB;

  private PageProfileTvBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup menuRG, @NonNull View line, @NonNull RadioButton accountRB, @NonNull RadioButton sessionsRB, @NonNull RadioButton paymentRB, @NonNull RadioButton paymentsRB, @NonNull RadioButton promoCodeRB, @NonNull RadioButton faqRB) {
    this.rootView = rootView;
    this.menuRG = menuRG;
    this.line = line;
    this.accountRB = accountRB;
    this.sessionsRB = sessionsRB;
    this.paymentRB = paymentRB;
    this.paymentsRB = paymentsRB;
    this.promoCodeRB = promoCodeRB;
    this.faqRB = faqRB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageProfileTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the page is returned detached, leaving the caller to add getRoot to
   * a container.
   */
  @NonNull
  public static PageProfileTvBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_profile_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageProfileTvBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so when a lookup fails it names that failing view for
    // the error message.
    int id;
    missingId: {
      id = R.id.menuRG;
      RadioGroup menuRG = ViewBindings.findChildViewById(rootView, id);
      if (menuRG == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.accountRB;
      RadioButton accountRB = ViewBindings.findChildViewById(rootView, id);
      if (accountRB == null) {
        break missingId;
      }

      id = R.id.sessionsRB;
      RadioButton sessionsRB = ViewBindings.findChildViewById(rootView, id);
      if (sessionsRB == null) {
        break missingId;
      }

      id = R.id.paymentRB;
      RadioButton paymentRB = ViewBindings.findChildViewById(rootView, id);
      if (paymentRB == null) {
        break missingId;
      }

      id = R.id.paymentsRB;
      RadioButton paymentsRB = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRB == null) {
        break missingId;
      }

      id = R.id.promoCodeRB;
      RadioButton promoCodeRB = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeRB == null) {
        break missingId;
      }

      id = R.id.faqRB;
      RadioButton faqRB = ViewBindings.findChildViewById(rootView, id);
      if (faqRB == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order. Several
      // parameters share the RadioButton type, so a swap would still compile.
      return new PageProfileTvBinding((LinearLayout) rootView, menuRG, line, accountRB, sessionsRB, paymentRB, paymentsRB, promoCodeRB, faqRB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
