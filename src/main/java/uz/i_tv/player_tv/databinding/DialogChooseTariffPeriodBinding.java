/*
 * Binds the dialog_choose_tariff_period layout: two TextViews, tvTitle and tvDescription, and the
 * RecyclerView rvPeriods, all under a LinearLayout root. inflate builds the tree, bind resolves
 * the views once, and the caller then works with the final fields. This class sets no adapter or
 * layout manager on rvPeriods.
 */
package uz.i_tv.player_tv.databinding;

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
 * Views of the dialog_choose_tariff_period layout, resolved once by bind.
 */
public final class DialogChooseTariffPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final RecyclerView rvPeriods;

  private DialogChooseTariffPeriodBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull RecyclerView rvPeriods) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.rvPeriods = rvPeriods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseTariffPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseTariffPeriodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used here for layout params only. Attaching happens afterwards through addView,
    // and only when attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.dialog_choose_tariff_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTariffPeriodBinding bind(@NonNull android.view.View rootView) {
    int id;
    // The three lookups share one failure path. The first null breaks out, and id at that point
    // names the missing view.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.rvPeriods;
      RecyclerView rvPeriods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPeriods == null) {
        break missingId;
      }

      // The constructor is private, so this line is the only place a binding is built, and every
      // field is non-null once it exists.
      return new DialogChooseTariffPeriodBinding((LinearLayout) rootView, tvTitle, tvDescription, rvPeriods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
