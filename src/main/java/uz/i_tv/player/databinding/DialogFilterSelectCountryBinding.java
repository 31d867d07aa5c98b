/*
 * Resolves backImage, countriesList, applyCard and applyText of the dialog_filter_select_country
 * layout under a LinearLayout root and exposes them as final fields. Views are created by either
 * inflate overload and then passed to bind, or handed to bind directly when something else
 * inflated them. bind builds the binding only after all four lookups return non-null.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/**
 * Typed references to the views of dialog_filter_select_country.
 */
public final class DialogFilterSelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView countriesList;

  @NonNull
  public final CardView applyCard;

  @NonNull
  public final TextView applyText;

  private DialogFilterSelectCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage, @NonNull RecyclerView countriesList, @NonNull CardView applyCard, @NonNull TextView applyText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.countriesList = countriesList;
    this.applyCard = applyCard;
    this.applyText = applyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater compute layout params for the
    // root from parent. parent.addView then attaches the root only on request, and a null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_filter_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterSelectCountryBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the views below rootView and skips rootView itself, so an ID
    // placed on the root would count as absent here.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.countriesList;
      RecyclerView countriesList = ViewBindings.findChildViewById(rootView, id);
      if (countriesList == null) {
        break missingId;
      }

      id = R.id.applyCard;
      CardView applyCard = ViewBindings.findChildViewById(rootView, id);
      if (applyCard == null) {
        break missingId;
      }

      id = R.id.applyText;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      return new DialogFilterSelectCountryBinding((LinearLayout) rootView, backImage, countriesList, applyCard, applyText);
    }
    // getResourceName turns id into its full package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
