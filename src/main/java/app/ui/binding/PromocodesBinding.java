/*
 * Binds a ConstraintLayout screen with nine required child views, including a RecyclerView, an
 * extended floating action button and several text and image views. Callers inflate the layout
 * themselves and pass its root to bind, the only factory. bind fetches the children in a fixed
 * order and builds the object only when all nine are present. Every public field of a resulting
 * binding is therefore non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromocodesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Several field names differ from their ids, for example activate_promocodeTV, img_no_coupons,
   * no_activated_promocodes and promocodesRV, so look views up by id when editing the layout.
   */
  public final TextView activatePromocodeText;

  public final ImageButton backButton;

  public final ExtendedFloatingActionButton fab;

  public final ConstraintLayout headerLayout;

  public final ImageView noCouponsImage;

  public final RelativeLayout noActivatedLayout;

  public final TextView nothingText;

  public final RecyclerView promocodesList;

  public final TextView titleView;

  private PromocodesBinding(ConstraintLayout rootView,
      TextView activatePromocodeText, ImageButton backButton,
      ExtendedFloatingActionButton fab, ConstraintLayout headerLayout,
      ImageView noCouponsImage, RelativeLayout noActivatedLayout,
      TextView nothingText, RecyclerView promocodesList,
      TextView titleView) {
    this.rootView = rootView;
    this.activatePromocodeText = activatePromocodeText;
    this.backButton = backButton;
    this.fab = fab;
    this.headerLayout = headerLayout;
    this.noCouponsImage = noCouponsImage;
    this.noActivatedLayout = noActivatedLayout;
    this.nothingText = nothingText;
    this.promocodesList = promocodesList;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With nine checks, order matters for diagnosis. If fab and title are both missing, only fab is
   * reported, and once it is restored the next call reports title.
   */
  public static PromocodesBinding bind(View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.activate_promocodeTV;
      TextView activatePromocodeText = ViewBindings.findChildViewById(rootView, id);
      if (activatePromocodeText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.img_no_coupons;
      ImageView noCouponsImage = ViewBindings.findChildViewById(rootView, id);
      if (noCouponsImage == null) {
        break missingId;
      }

      id = R.id.no_activated_promocodes;
      RelativeLayout noActivatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (noActivatedLayout == null) {
        break missingId;
      }

      id = R.id.nothing_text;
      TextView nothingText = ViewBindings.findChildViewById(rootView, id);
      if (nothingText == null) {
        break missingId;
      }

      id = R.id.promocodesRV;
      RecyclerView promocodesList = ViewBindings.findChildViewById(rootView, id);
      if (promocodesList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The argument order matches the private constructor. Three TextView parameters are among
      // them, so reordering them would compile but put the wrong views in those fields.
      return new PromocodesBinding((ConstraintLayout) rootView, activatePromocodeText, backButton,
          fab, headerLayout, noCouponsImage, noActivatedLayout, nothingText, promocodesList,
          titleView);
    }
    // Reached only by a break after a lookup returned null. id still holds that lookup's id, and
    // getResourceName gives its readable form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
