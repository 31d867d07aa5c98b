/*
 * View binding for the item_radio layout: a LinearLayout root with three circular images and two
 * text views. inflate inflates the layout detached, adds it to the parent only on request, then
 * hands the root to bind. bind looks up the five children by id in field order and builds the
 * binding only when all of them are found.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import uz.i_tv.player.R;

public final class ItemRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImageView1;

  @NonNull
  public final CircleImageView circleImageSecond;

  @NonNull
  public final CircleImageView circleImageThird;

  @NonNull
  public final TextView radioName;

  @NonNull
  public final TextView radioFm;

  private ItemRadioBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView circleImageView1, @NonNull CircleImageView circleImageSecond, @NonNull CircleImageView circleImageThird, @NonNull TextView radioName, @NonNull TextView radioFm) {
    this.rootView = rootView;
    this.circleImageView1 = circleImageView1;
    this.circleImageSecond = circleImageSecond;
    this.circleImageThird = circleImageThird;
    this.radioName = radioName;
    this.radioFm = radioFm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflater does not apply the root's XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself, so binding runs the same way in both
    // cases; attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still set to the view that was not found, skipping the
    // return.
    missingId: {
      id = R.id.circleImageView1;
      CircleImageView circleImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView1 == null) {
        break missingId;
      }

      id = R.id.circleImageSecond;
      CircleImageView circleImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (circleImageSecond == null) {
        break missingId;
      }

      id = R.id.circleImageThird;
      CircleImageView circleImageThird = ViewBindings.findChildViewById(rootView, id);
      if (circleImageThird == null) {
        break missingId;
      }

      id = R.id.radioName;
      TextView radioName = ViewBindings.findChildViewById(rootView, id);
      if (radioName == null) {
        break missingId;
      }

      id = R.id.radioFm;
      TextView radioFm = ViewBindings.findChildViewById(rootView, id);
      if (radioFm == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ItemRadioBinding((LinearLayout) rootView, circleImageView1, circleImageSecond, circleImageThird, radioName, radioFm);
    }
    // getResourceName yields the package:type/entry form, e.g. uz.i_tv.player:id/radioFm when
    // radioFm is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
