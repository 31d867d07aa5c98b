/*
 * Wraps the filter layout: a ScrollView root with twenty-five required children. They are two
 * RadioGroups, nine RadioButtons, six LinearLayouts and eight TextViews. inflate builds the tree
 * and calls bind, which looks the children up one by one in field order and passes them to the
 * private constructor. The first absent id ends bind with a NullPointerException naming it. Every
 * field is final and non-null once built, so a binding describes exactly one inflated tree, and
 * each new inflation needs a new one.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/**
 * Typed references to the views of fragment_filter.
 */
public final class FragmentFilterBinding implements ViewBinding {
  /**
   * Exposed through getRoot as ScrollView, so callers can scroll it without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout filterBox;

  /**
   * The RadioGroups and RadioButtons are held as separate fields. Nothing here checks which
   * buttons sit inside which group; that nesting comes only from the layout.
   */
  @NonNull
  public final RadioGroup statusRg;

  @NonNull
  public final RadioButton contentRb;

  @NonNull
  public final RadioButton freeRb;

  @NonNull
  public final RadioButton tariffRb;

  @NonNull
  public final RadioGroup ratingRg;

  @NonNull
  public final RadioButton itvRb;

  @NonNull
  public final RadioButton imdbRb;

  @NonNull
  public final RadioButton kinoPoiskRb;

  @NonNull
  public final RadioButton isHdRb;

  @NonNull
  public final RadioButton is3dRb;

  @NonNull
  public final RadioButton is4kRb;

  /**
   * Each LinearLayout from here on is followed by the TextView or TextViews listed after it, in
   * the order bind looks them up. The class itself does not nest or link them.
   */
  @NonNull
  public final LinearLayout genresLayout;

  @NonNull
  public final TextView genreTypeTv;

  @NonNull
  public final LinearLayout countriesLayout;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final LinearLayout filmStudiosLayout;

  @NonNull
  public final TextView studioTypeTv;

  @NonNull
  public final LinearLayout tracksLayout;

  @NonNull
  public final TextView trackTv;

  @NonNull
  public final LinearLayout yearsLayout;

  @NonNull
  public final TextView fromYearTv;

  @NonNull
  public final TextView toYearTv;

  /**
   * reset and apply are plain TextViews; any click handling on them is set up outside this class.
   */
  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView apply;

  /**
   * Takes the root plus twenty-five views in bind's lookup order. Nine RadioButtons, eight
   * TextViews and six LinearLayouts share types, so a swapped argument in bind would compile and
   * bind the wrong view. The order here, the field list and bind's return call must all match.
   */
  private FragmentFilterBinding(@NonNull ScrollView rootView, @NonNull LinearLayout filterBox, @NonNull RadioGroup statusRg, @NonNull RadioButton contentRb, @NonNull RadioButton freeRb, @NonNull RadioButton tariffRb, @NonNull RadioGroup ratingRg, @NonNull RadioButton itvRb, @NonNull RadioButton imdbRb, @NonNull RadioButton kinoPoiskRb, @NonNull RadioButton isHdRb, @NonNull RadioButton is3dRb, @NonNull RadioButton is4kRb, @NonNull LinearLayout genresLayout, @NonNull TextView genreTypeTv, @NonNull LinearLayout countriesLayout, @NonNull TextView countryTv, @NonNull LinearLayout filmStudiosLayout, @NonNull TextView studioTypeTv, @NonNull LinearLayout tracksLayout, @NonNull TextView trackTv, @NonNull LinearLayout yearsLayout, @NonNull TextView fromYearTv, @NonNull TextView toYearTv, @NonNull TextView reset, @NonNull TextView apply) {
    this.rootView = rootView;
    this.filterBox = filterBox;
    this.statusRg = statusRg;
    this.contentRb = contentRb;
    this.freeRb = freeRb;
    this.tariffRb = tariffRb;
    this.ratingRg = ratingRg;
    this.itvRb = itvRb;
    this.imdbRb = imdbRb;
    this.kinoPoiskRb = kinoPoiskRb;
    this.isHdRb = isHdRb;
    this.is3dRb = is3dRb;
    this.is4kRb = is4kRb;
    this.genresLayout = genresLayout;
    this.genreTypeTv = genreTypeTv;
    this.countriesLayout = countriesLayout;
    this.countryTv = countryTv;
    this.filmStudiosLayout = filmStudiosLayout;
    this.studioTypeTv = studioTypeTv;
    this.tracksLayout = tracksLayout;
    this.trackTv = trackTv;
    this.yearsLayout = yearsLayout;
    this.fromYearTv = fromYearTv;
    this.toYearTv = toYearTv;
    this.reset = reset;
    this.apply = apply;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the result is the ScrollView root; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Updated before each of the twenty-five lookups; after a break it still holds the id that
    // came back null.
    int id;
    // A null result at any step breaks out of this block, skipping the remaining lookups and the
    // constructor call.
    missingId: {
      id = R.id.filterBox;
      LinearLayout filterBox = ViewBindings.findChildViewById(rootView, id);
      if (filterBox == null) {
        break missingId;
      }

      id = R.id.statusRg;
      RadioGroup statusRg = ViewBindings.findChildViewById(rootView, id);
      if (statusRg == null) {
        break missingId;
      }

      id = R.id.contentRb;
      RadioButton contentRb = ViewBindings.findChildViewById(rootView, id);
      if (contentRb == null) {
        break missingId;
      }

      id = R.id.freeRb;
      RadioButton freeRb = ViewBindings.findChildViewById(rootView, id);
      if (freeRb == null) {
        break missingId;
      }

      id = R.id.tariffRb;
      RadioButton tariffRb = ViewBindings.findChildViewById(rootView, id);
      if (tariffRb == null) {
        break missingId;
      }

      id = R.id.ratingRg;
      RadioGroup ratingRg = ViewBindings.findChildViewById(rootView, id);
      if (ratingRg == null) {
        break missingId;
      }

      id = R.id.itvRb;
      RadioButton itvRb = ViewBindings.findChildViewById(rootView, id);
      if (itvRb == null) {
        break missingId;
      }

      id = R.id.imdbRb;
      RadioButton imdbRb = ViewBindings.findChildViewById(rootView, id);
      if (imdbRb == null) {
        break missingId;
      }

      id = R.id.kinoPoiskRb;
      RadioButton kinoPoiskRb = ViewBindings.findChildViewById(rootView, id);
      if (kinoPoiskRb == null) {
        break missingId;
      }

      // Example: if the layout has every earlier view but lacks isHdRb, the nine lookups before it
      // succeed and id becomes R.id.isHdRb. The block then breaks, and is3dRb through apply are
      // never searched.
      id = R.id.isHdRb;
      RadioButton isHdRb = ViewBindings.findChildViewById(rootView, id);
      if (isHdRb == null) {
        break missingId;
      }

      id = R.id.is3dRb;
      RadioButton is3dRb = ViewBindings.findChildViewById(rootView, id);
      if (is3dRb == null) {
        break missingId;
      }

      id = R.id.is4kRb;
      RadioButton is4kRb = ViewBindings.findChildViewById(rootView, id);
      if (is4kRb == null) {
        break missingId;
      }

      id = R.id.genresLayout;
      LinearLayout genresLayout = ViewBindings.findChildViewById(rootView, id);
      if (genresLayout == null) {
        break missingId;
      }

      id = R.id.genreTypeTv;
      TextView genreTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (genreTypeTv == null) {
        break missingId;
      }

      id = R.id.countriesLayout;
      LinearLayout countriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (countriesLayout == null) {
        break missingId;
      }

      id = R.id.countryTv;
      TextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.filmStudiosLayout;
      LinearLayout filmStudiosLayout = ViewBindings.findChildViewById(rootView, id);
      if (filmStudiosLayout == null) {
        break missingId;
      }

      id = R.id.studioTypeTv;
      TextView studioTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (studioTypeTv == null) {
        break missingId;
      }

      id = R.id.tracksLayout;
      LinearLayout tracksLayout = ViewBindings.findChildViewById(rootView, id);
      if (tracksLayout == null) {
        break missingId;
      }

      id = R.id.trackTv;
      TextView trackTv = ViewBindings.findChildViewById(rootView, id);
      if (trackTv == null) {
        break missingId;
      }

      id = R.id.yearsLayout;
      LinearLayout yearsLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearsLayout == null) {
        break missingId;
      }

      id = R.id.fromYearTv;
      TextView fromYearTv = ViewBindings.findChildViewById(rootView, id);
      if (fromYearTv == null) {
        break missingId;
      }

      id = R.id.toYearTv;
      TextView toYearTv = ViewBindings.findChildViewById(rootView, id);
      if (toYearTv == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // apply is the last lookup, so reaching the return below means all twenty-five views were
      // found.
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentFilterBinding((ScrollView) rootView, filterBox, statusRg, contentRb, freeRb, tariffRb, ratingRg, itvRb, imdbRb, kinoPoiskRb, isHdRb, is3dRb, is4kRb, genresLayout, genreTypeTv, countriesLayout, countryTv, filmStudiosLayout, studioTypeTv, tracksLayout, trackTv, yearsLayout, fromYearTv, toYearTv, reset, apply);
    }
    // Only the break path reaches here. getResourceName turns the failing int id into its full
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
