/*
 * Binds one subscription item view: a title, a price, a description, an image, four more images
 * paired with four type texts, seven layout containers and several other text labels. inflate
 * creates the view from its layout and passes the root to bind. bind checks twenty-three ids in a
 * fixed order and throws with the name of the first one it cannot find. On success every child is
 * stored in a final field, so later code reads the views without repeated lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MobileTvSubscribeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TV;

  @NonNull
  public final TextView cartoonTv;

  @NonNull
  public final TextView filmTv;

  @NonNull
  public final ImageView image;

  /**
   * image1 through image4 are looked up under image_1 through image_4; the id names carry an
   * underscore that the field names drop.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  /**
   * There are four ConstraintLayouts, layout1 to layout4, alongside two LinearLayouts, layout1L
   * and layout3L, bound from layout_1L and layout_3L. This binding has no layout2L or layout4L.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayout layout1L;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final LinearLayout layout3L;

  @NonNull
  public final ConstraintLayout layout4;

  /**
   * Bound from R.id.lyout_ic. Use that spelling when referring to the id.
   */
  @NonNull
  public final LinearLayout lyoutIc;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView subsDescTv;

  @NonNull
  public final TextView title;

  /**
   * type1 through type4 come from type_1 through type_4. They are TextViews, like the other labels
   * in this item.
   */
  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView type3;

  @NonNull
  public final TextView type4;

  @NonNull
  public final TextView uzVideo;

  /**
   * Takes the root plus all twenty-three children in field order. Eleven of them are TextViews and
   * five are ImageViews, so swapping two arguments of the same type would still compile while
   * binding fields to the wrong views.
   */
  private MobileTvSubscribeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView TV,
      @NonNull TextView cartoonTv, @NonNull TextView filmTv, @NonNull ImageView image,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ConstraintLayout layout1,
      @NonNull LinearLayout layout1L, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull LinearLayout layout3L,
      @NonNull ConstraintLayout layout4, @NonNull LinearLayout lyoutIc, @NonNull TextView priceTv,
      @NonNull TextView subsDescTv, @NonNull TextView title, @NonNull TextView type1,
      @NonNull TextView type2, @NonNull TextView type3, @NonNull TextView type4,
      @NonNull TextView uzVideo) {
    this.rootView = rootView;
    this.TV = TV;
    this.cartoonTv = cartoonTv;
    this.filmTv = filmTv;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.layout1 = layout1;
    this.layout1L = layout1L;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout3L = layout3L;
    this.layout4 = layout4;
    this.lyoutIc = lyoutIc;
    this.priceTv = priceTv;
    this.subsDescTv = subsDescTv;
    this.title = title;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
    this.uzVideo = uzVideo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileTvSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root, which bind needs. parent still
    // supplies the LayoutParams. It is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mobile_tv_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileTvSubscribeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Lookups follow the order of the assignments below. For example, a layout that has everything
    // except layout_3L passes twelve checks, stops at the thirteenth with id set to
    // R.id.layout_3L, and never checks lyout_ic or anything after it.
    missingId: {
      id = R.id.TV;
      TextView TV = ViewBindings.findChildViewById(rootView, id);
      if (TV == null) {
        break missingId;
      }

      id = R.id.cartoon_tv;
      TextView cartoonTv = ViewBindings.findChildViewById(rootView, id);
      if (cartoonTv == null) {
        break missingId;
      }

      id = R.id.film_tv;
      TextView filmTv = ViewBindings.findChildViewById(rootView, id);
      if (filmTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Local names keep the underscore id spelling, as in image_1, while the fields drop it. The
      // constructor call maps each local to its field by position only.
      id = R.id.image_1;
      ImageView image_1 = ViewBindings.findChildViewById(rootView, id);
      if (image_1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image_2 = ViewBindings.findChildViewById(rootView, id);
      if (image_2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      ImageView image_3 = ViewBindings.findChildViewById(rootView, id);
      if (image_3 == null) {
        break missingId;
      }

      id = R.id.image_4;
      ImageView image_4 = ViewBindings.findChildViewById(rootView, id);
      if (image_4 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout_1 = ViewBindings.findChildViewById(rootView, id);
      if (layout_1 == null) {
        break missingId;
      }

      id = R.id.layout_1L;
      LinearLayout layout_1L = ViewBindings.findChildViewById(rootView, id);
      if (layout_1L == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      ConstraintLayout layout_3 = ViewBindings.findChildViewById(rootView, id);
      if (layout_3 == null) {
        break missingId;
      }

      id = R.id.layout_3L;
      LinearLayout layout_3L = ViewBindings.findChildViewById(rootView, id);
      if (layout_3L == null) {
        break missingId;
      }

      id = R.id.layout_4;
      ConstraintLayout layout_4 = ViewBindings.findChildViewById(rootView, id);
      if (layout_4 == null) {
        break missingId;
      }

      id = R.id.lyout_ic;
      LinearLayout lyoutIc = ViewBindings.findChildViewById(rootView, id);
      if (lyoutIc == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.subsDescTv;
      TextView subsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (subsDescTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type_2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type_3;
      TextView type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type_4;
      TextView type4 = ViewBindings.findChildViewById(rootView, id);
      if (type4 == null) {
        break missingId;
      }

      id = R.id.uz_video;
      TextView uzVideo = ViewBindings.findChildViewById(rootView, id);
      if (uzVideo == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The argument order must match the
      // constructor exactly, for example image_1 goes to image1 and layout_3L to layout3L. A
      // non-ConstraintLayout root throws ClassCastException at the cast.
      return new MobileTvSubscribeItemBinding((ConstraintLayout) rootView, TV, cartoonTv, filmTv,
          image, image_1, image_2, image_3, image_4, layout_1, layout_1L, layout_2, layout_3,
          layout_3L, layout_4, lyoutIc, priceTv, subsDescTv, title, type1, type2, type3, type4,
          uzVideo);
    }
    // id holds the lookup that broke out of the block, so the message names the first required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
