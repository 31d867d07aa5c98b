/*
 * Binds an item layout with a RelativeLayout root and five TextViews. bind resolves them in the
 * order promocodeCodeTV, promocodeDataActiveted, promocodeDetailTV, promocodeTitleTV,
 * promocodeUsing. It produces the binding only when every one is found, and otherwise throws
 * NullPointerException with the first missing resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromocodeItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView promocodeCode;

  public final TextView promocodeDataActivated;

  public final TextView promocodeDetail;

  public final TextView promocodeTitle;

  public final TextView promocodeUsing;

  /**
   * All five views share the TextView type, so the constructor call in bind must keep argument
   * order aligned with parameter order. A swap would compile and put texts into the wrong fields.
   */
  private PromocodeItemBinding(RelativeLayout rootView, TextView promocodeCode,
      TextView promocodeDataActivated, TextView promocodeDetail,
      TextView promocodeTitle, TextView promocodeUsing) {
    this.rootView = rootView;
    this.promocodeCode = promocodeCode;
    this.promocodeDataActivated = promocodeDataActivated;
    this.promocodeDetail = promocodeDetail;
    this.promocodeTitle = promocodeTitle;
    this.promocodeUsing = promocodeUsing;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Expects an already inflated root that is a RelativeLayout, since this class has no inflate
   * method.
   */
  public static PromocodeItemBinding bind(View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.promocodeCodeTV;
      TextView promocodeCode = ViewBindings.findChildViewById(rootView, id);
      if (promocodeCode == null) {
        break missingId;
      }

      // The field name and the id differ here, so search the layout by the id, not by the field
      // name.
      id = R.id.promocodeDataActiveted;
      TextView promocodeDataActivated = ViewBindings.findChildViewById(rootView, id);
      if (promocodeDataActivated == null) {
        break missingId;
      }

      id = R.id.promocodeDetailTV;
      TextView promocodeDetail = ViewBindings.findChildViewById(rootView, id);
      if (promocodeDetail == null) {
        break missingId;
      }

      id = R.id.promocodeTitleTV;
      TextView promocodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (promocodeTitle == null) {
        break missingId;
      }

      id = R.id.promocodeUsing;
      TextView promocodeUsing = ViewBindings.findChildViewById(rootView, id);
      if (promocodeUsing == null) {
        break missingId;
      }

      return new PromocodeItemBinding((RelativeLayout) rootView, promocodeCode,
          promocodeDataActivated, promocodeDetail, promocodeTitle, promocodeUsing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
