/*
 * Binds the dialog_buy_movie layout, whose NestedScrollView root holds eighteen required children:
 * cards, frames and linear layouts in matching buy and rent groups, three Spinners, a
 * RecyclerView, an ImageView, several TextViews and a plain View. inflate creates the layout and
 * hands it to bind, which looks up each child by id in a fixed order. The first id that cannot be
 * found stops bind with a NullPointerException naming it; otherwise all eighteen references and
 * the cast root go to the private constructor. The binding only stores references, so setting
 * adapters, text and visibility falls to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class BuyMovieDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView buyCard;

  @NonNull
  public final TextView buyCardTv;

  @NonNull
  public final FrameLayout buyFrame;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final View dividerView;

  /**
   * Stored as found; the binding sets no adapter or layout manager on it, so the caller has to
   * attach them before items appear.
   */
  @NonNull
  public final RecyclerView filesRv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView noRentAndBuy;

  @NonNull
  public final FrameLayout purchasedLayout;

  @NonNull
  public final CardView rentCard;

  @NonNull
  public final TextView rentCardTv;

  @NonNull
  public final FrameLayout rentFrame;

  @NonNull
  public final LinearLayout rentLayout;

  /**
   * The three Spinners are stored without adapters; bind fills no entries into them.
   */
  @NonNull
  public final Spinner spinnerBuy;

  @NonNull
  public final Spinner spinnerQuality;

  @NonNull
  public final Spinner spinnerRentTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePurchased;

  /**
   * Private and reached only from bind, which guarantees each argument is non-null; the
   * constructor copies the references and checks nothing.
   */
  private BuyMovieDialogBinding(@NonNull NestedScrollView rootView, @NonNull CardView buyCard,
      @NonNull TextView buyCardTv, @NonNull FrameLayout buyFrame, @NonNull LinearLayout buyLayout,
      @NonNull View dividerView, @NonNull RecyclerView filesRv, @NonNull ImageView image,
      @NonNull TextView noRentAndBuy, @NonNull FrameLayout purchasedLayout,
      @NonNull CardView rentCard, @NonNull TextView rentCardTv, @NonNull FrameLayout rentFrame,
      @NonNull LinearLayout rentLayout, @NonNull Spinner spinnerBuy,
      @NonNull Spinner spinnerQuality, @NonNull Spinner spinnerRentTime, @NonNull TextView title,
      @NonNull TextView titlePurchased) {
    this.rootView = rootView;
    this.buyCard = buyCard;
    this.buyCardTv = buyCardTv;
    this.buyFrame = buyFrame;
    this.buyLayout = buyLayout;
    this.dividerView = dividerView;
    this.filesRv = filesRv;
    this.image = image;
    this.noRentAndBuy = noRentAndBuy;
    this.purchasedLayout = purchasedLayout;
    this.rentCard = rentCard;
    this.rentCardTv = rentCardTv;
    this.rentFrame = rentFrame;
    this.rentLayout = rentLayout;
    this.spinnerBuy = spinnerBuy;
    this.spinnerQuality = spinnerQuality;
    this.spinnerRentTime = spinnerRentTime;
    this.title = title;
    this.titlePurchased = titlePurchased;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyMovieDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; parent only supplies layout params, and attaching happens
    // in the branch below.
    View root = inflater.inflate(R.layout.dialog_buy_movie, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyMovieDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after this block, with id still holding the failing
    // value, so the reported id is the first missing one in the order below.
    missingId: {
      id = R.id.buy_card;
      CardView buyCard = ViewBindings.findChildViewById(rootView, id);
      if (buyCard == null) {
        break missingId;
      }

      id = R.id.buy_card_tv;
      TextView buyCardTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCardTv == null) {
        break missingId;
      }

      id = R.id.buyFrame;
      FrameLayout buyFrame = ViewBindings.findChildViewById(rootView, id);
      if (buyFrame == null) {
        break missingId;
      }

      id = R.id.buyLayout;
      LinearLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Because the local type is View, the generic cast accepts any view class with this id; only
      // its absence stops bind.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The id filesRV fills the field filesRv; the lookup depends only on the id, so renaming the
      // field does not change what the layout must contain.
      id = R.id.filesRV;
      RecyclerView filesRv = ViewBindings.findChildViewById(rootView, id);
      if (filesRv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.noRentAndBuy;
      TextView noRentAndBuy = ViewBindings.findChildViewById(rootView, id);
      if (noRentAndBuy == null) {
        break missingId;
      }

      id = R.id.purchasedLayout;
      FrameLayout purchasedLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchasedLayout == null) {
        break missingId;
      }

      id = R.id.rent_card;
      CardView rentCard = ViewBindings.findChildViewById(rootView, id);
      if (rentCard == null) {
        break missingId;
      }

      id = R.id.rent_card_tv;
      TextView rentCardTv = ViewBindings.findChildViewById(rootView, id);
      if (rentCardTv == null) {
        break missingId;
      }

      id = R.id.rentFrame;
      FrameLayout rentFrame = ViewBindings.findChildViewById(rootView, id);
      if (rentFrame == null) {
        break missingId;
      }

      id = R.id.rentLayout;
      LinearLayout rentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentLayout == null) {
        break missingId;
      }

      id = R.id.spinner_buy;
      // Each Spinner lookup casts to Spinner, so a view of another class with one of these ids
      // throws ClassCastException instead of returning null.
      Spinner spinnerBuy = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBuy == null) {
        break missingId;
      }

      id = R.id.spinner_quality;
      Spinner spinnerQuality = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuality == null) {
        break missingId;
      }

      id = R.id.spinner_rent_time;
      Spinner spinnerRentTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRentTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlePurchased;
      TextView titlePurchased = ViewBindings.findChildViewById(rootView, id);
      if (titlePurchased == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all eighteen children were found, so a root of
      // another class fails here with ClassCastException.
      return new BuyMovieDialogBinding((NestedScrollView) rootView, buyCard, buyCardTv, buyFrame,
          buyLayout, dividerView, filesRv, image, noRentAndBuy, purchasedLayout, rentCard,
          rentCardTv, rentFrame, rentLayout, spinnerBuy, spinnerQuality, spinnerRentTime, title,
          titlePurchased);
    }
    // getResourceName turns the failing id into its resource name for the message, and throws
    // Resources.NotFoundException if these resources do not contain that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
