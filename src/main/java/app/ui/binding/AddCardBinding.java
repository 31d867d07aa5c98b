/*
 * Binds the child views of a layout whose root is a NestedScrollView: a CardView, an EditText, a
 * Button, three ImageViews and two TextViews. bind takes an already inflated view, so inflating
 * the layout is the caller's job. It resolves the eight children by id in a fixed order and either
 * passes them with the cast root to the private constructor or throws naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class AddCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView addBtn;

  @NonNull
  public final EditText amount;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btScan;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView logoImg;

  /**
   * Holds the view with id textView41; bind requires it like every other child.
   */
  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, which has already rejected every null argument.
   */
  private AddCardBinding(@NonNull NestedScrollView rootView, @NonNull CardView addBtn,
      @NonNull EditText amount, @NonNull ImageView back, @NonNull Button btScan,
      @NonNull ImageView image, @NonNull ImageView logoImg, @NonNull TextView textView41,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.amount = amount;
    this.back = back;
    this.btScan = btScan;
    this.image = image;
    this.logoImg = logoImg;
    this.textView41 = textView41;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block to the throw below, and id keeps the failing
    // value for the message.
    missingId: {
      id = R.id.addBtn;
      CardView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btScan;
      // The generic lookup casts the result to Button here, so a view of another class with id
      // btScan throws ClassCastException rather than returning null.
      Button btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The NestedScrollView cast runs last, after all eight lookups have succeeded.
      return new AddCardBinding((NestedScrollView) rootView, addBtn, amount, back, btScan, image,
          logoImg, textView41, title);
    }
    // The first missing id in lookup order is reported through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
