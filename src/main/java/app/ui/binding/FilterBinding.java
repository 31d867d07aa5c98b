/*
 * Gives typed, final references to the child views of a layout whose root is a NestedScrollView,
 * so callers reach each widget through a field. The static bind method is the only way to build an
 * instance. It looks up each expected id below the given root in a fixed order, casts each hit to
 * its declared widget type and passes them all to the private constructor. Either every field ends
 * up non-null or bind throws, so no partly filled binding exists. No inflate method is offered, so
 * callers inflate the layout themselves and hand its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import uz.i_tv.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so code written against that interface can still reach the root through
 * getRoot. Each field is assigned once in the constructor and never changes.
 */
public final class FilterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView apply;

  @NonNull
  public final RadioButton contentRb;

  @NonNull
  public final LinearLayout countriesLayout;

  @NonNull
  public final TextView countryTv;

  /**
   * Bound from R.id.film_studiosLayout. The field name and the resource name differ in case and
   * underscores, so search the layout for the resource name when editing it.
   */
  @NonNull
  public final LinearLayout filmStudiosLayout;

  @NonNull
  public final LinearLayout filterContent;

  @NonNull
  public final RadioButton freeRb;

  /**
   * Bound from R.id.fromYear_tv; toYearTv comes from R.id.toYear_tv in the same way.
   */
  @NonNull
  public final TextView fromYearTv;

  @NonNull
  public final TextView genreTypeTv;

  @NonNull
  public final LinearLayout genresLayout;

  @NonNull
  public final RadioButton imdbRb;

  @NonNull
  public final RadioButton is3dRb;

  @NonNull
  public final RadioButton is4kRb;

  @NonNull
  public final RadioButton isHdRb;

  @NonNull
  public final RadioButton itvRb;

  @NonNull
  public final RadioButton kinoPoiskRb;

  /**
   * Bound from R.id.progress, an id that MovieItemBinding also uses. The two do not clash because
   * bind searches only below the root it is given.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Typed LinearLayout despite its name, so RadioGroup methods such as getCheckedRadioButtonId
   * cannot be called on it without a cast. ratingRg and statusRg are the fields typed RadioGroup.
   */
  @NonNull
  public final LinearLayout qualityGroup;

  @NonNull
  public final LinearLayout qualityLayout;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final RadioGroup ratingRg;

  @NonNull
  public final TextView reset;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final RadioGroup statusRg;

  @NonNull
  public final TextView studioTypeTv;

  @NonNull
  public final RadioButton tariffRb;

  @NonNull
  public final TextView toYearTv;

  @NonNull
  public final FrameLayout toolbarSearch;

  @NonNull
  public final TextView trackTv;

  @NonNull
  public final LinearLayout tracksLayout;

  @NonNull
  public final LinearLayout yearsLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument. Many
   * parameters share a type, such as the LinearLayout ones. Swapping two of them in bind's call
   * still compiles but silently wires a field to the wrong view, so keep that call in step with
   * this parameter list.
   */
  private FilterBinding(@NonNull NestedScrollView rootView, @NonNull CardView apply,
      @NonNull RadioButton contentRb, @NonNull LinearLayout countriesLayout,
      @NonNull TextView countryTv, @NonNull LinearLayout filmStudiosLayout,
      @NonNull LinearLayout filterContent, @NonNull RadioButton freeRb,
      @NonNull TextView fromYearTv, @NonNull TextView genreTypeTv,
      @NonNull LinearLayout genresLayout, @NonNull RadioButton imdbRb, @NonNull RadioButton is3dRb,
      @NonNull RadioButton is4kRb, @NonNull RadioButton isHdRb, @NonNull RadioButton itvRb,
      @NonNull RadioButton kinoPoiskRb, @NonNull ProgressBar progress,
      @NonNull LinearLayout qualityGroup, @NonNull LinearLayout qualityLayout,
      @NonNull LinearLayout ratingLayout, @NonNull RadioGroup ratingRg, @NonNull TextView reset,
      @NonNull LinearLayout statusLayout, @NonNull RadioGroup statusRg,
      @NonNull TextView studioTypeTv, @NonNull RadioButton tariffRb, @NonNull TextView toYearTv,
      @NonNull FrameLayout toolbarSearch, @NonNull TextView trackTv,
      @NonNull LinearLayout tracksLayout, @NonNull LinearLayout yearsLayout) {
    this.rootView = rootView;
    this.apply = apply;
    this.contentRb = contentRb;
    this.countriesLayout = countriesLayout;
    this.countryTv = countryTv;
    this.filmStudiosLayout = filmStudiosLayout;
    this.filterContent = filterContent;
    this.freeRb = freeRb;
    this.fromYearTv = fromYearTv;
    this.genreTypeTv = genreTypeTv;
    this.genresLayout = genresLayout;
    this.imdbRb = imdbRb;
    this.is3dRb = is3dRb;
    this.is4kRb = is4kRb;
    this.isHdRb = isHdRb;
    this.itvRb = itvRb;
    this.kinoPoiskRb = kinoPoiskRb;
    this.progress = progress;
    this.qualityGroup = qualityGroup;
    this.qualityLayout = qualityLayout;
    this.ratingLayout = ratingLayout;
    this.ratingRg = ratingRg;
    this.reset = reset;
    this.statusLayout = statusLayout;
    this.statusRg = statusRg;
    this.studioTypeTv = studioTypeTv;
    this.tariffRb = tariffRb;
    this.toYearTv = toYearTv;
    this.toolbarSearch = toolbarSearch;
    this.trackTv = trackTv;
    this.tracksLayout = tracksLayout;
    this.yearsLayout = yearsLayout;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Wraps a view that is already inflated. ViewBindings.findChildViewById searches the descendants
   * of rootView, not rootView itself. If rootView is not a ViewGroup, every lookup returns null,
   * so bind fails at once, naming apply.
   */
  @NonNull
  public static FilterBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup break straight to the error code after it. When
    // every view is found, bind returns from inside the block, so the lines after the block run
    // only after a break.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // Any view added to this list needs the same two steps in the same order.
      id = R.id.apply;
      // If a view with this id exists but has another class, the cast throws ClassCastException
      // here, and the missing-view message below is never built.
      CardView apply = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.content_rb;
      RadioButton contentRb = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (contentRb == null) {
        break missingId;
      }

      id = R.id.countriesLayout;
      LinearLayout countriesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (countriesLayout == null) {
        break missingId;
      }

      id = R.id.country_tv;
      TextView countryTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.film_studiosLayout;
      LinearLayout filmStudiosLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filmStudiosLayout == null) {
        break missingId;
      }

      id = R.id.filterContent;
      LinearLayout filterContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterContent == null) {
        break missingId;
      }

      id = R.id.free_rb;
      RadioButton freeRb = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (freeRb == null) {
        break missingId;
      }

      id = R.id.fromYear_tv;
      TextView fromYearTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromYearTv == null) {
        break missingId;
      }

      id = R.id.genre_type_tv;
      TextView genreTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (genreTypeTv == null) {
        break missingId;
      }

      id = R.id.genresLayout;
      LinearLayout genresLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (genresLayout == null) {
        break missingId;
      }

      id = R.id.imdb_rb;
      RadioButton imdbRb = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (imdbRb == null) {
        break missingId;
      }

      id = R.id.is_3d_rb;
      RadioButton is3dRb = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (is3dRb == null) {
        break missingId;
      }

      id = R.id.is_4k_rb;
      RadioButton is4kRb = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (is4kRb == null) {
        break missingId;
      }

      id = R.id.is_hd_rb;
      RadioButton isHdRb = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (isHdRb == null) {
        break missingId;
      }

      id = R.id.itv_rb;
      RadioButton itvRb = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (itvRb == null) {
        break missingId;
      }

      id = R.id.kino_poisk_rb;
      RadioButton kinoPoiskRb = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (kinoPoiskRb == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.qualityGroup;
      LinearLayout qualityGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qualityGroup == null) {
        break missingId;
      }

      id = R.id.qualityLayout;
      LinearLayout qualityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qualityLayout == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rating_rg;
      RadioGroup ratingRg = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (ratingRg == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both country_tv and reset were absent, only country_tv
      // would be reported, because it is checked earlier.
      id = R.id.reset;
      TextView reset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_rg;
      RadioGroup statusRg = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (statusRg == null) {
        break missingId;
      }

      id = R.id.studio_type_tv;
      TextView studioTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (studioTypeTv == null) {
        break missingId;
      }

      id = R.id.tariff_rb;
      RadioButton tariffRb = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tariffRb == null) {
        break missingId;
      }

      id = R.id.toYear_tv;
      TextView toYearTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toYearTv == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      FrameLayout toolbarSearch = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.track_tv;
      TextView trackTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackTv == null) {
        break missingId;
      }

      id = R.id.tracksLayout;
      LinearLayout tracksLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tracksLayout == null) {
        break missingId;
      }

      id = R.id.yearsLayout;
      LinearLayout yearsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (yearsLayout == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds. A root of the wrong type
      // therefore shows up here as ClassCastException rather than as a missing id.
      return new FilterBinding((NestedScrollView) rootView, apply, contentRb, countriesLayout,
          countryTv, filmStudiosLayout, filterContent, freeRb, fromYearTv, genreTypeTv,
          genresLayout, imdbRb, is3dRb, is4kRb, isHdRb, itvRb, kinoPoiskRb, progress, qualityGroup,
          qualityLayout, ratingLayout, ratingRg, reset, statusLayout, statusRg, studioTypeTv,
          tariffRb, toYearTv, toolbarSearch, trackTv, tracksLayout, yearsLayout);
    }
    // getResourceName returns the full package:type/entry form, so a missing reset view gives a
    // message ending in :id/reset. The local may reuse the name missingId because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so bind declares no throws clause and
    // callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
