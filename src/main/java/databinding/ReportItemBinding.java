/*
 * Wraps a report_item tree holding one text view and one check image under a LinearLayout root. It
 * resolves the layout and its ids through the R class of uz.i_tv.media_player_tv. inflate creates
 * the tree and delegates to bind. bind looks up both children and either returns the binding or
 * throws naming the absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.media_player_tv.R;

/**
 * Binding for layout report_item, in the shape of the generated ones.
 */
public final class ReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView checkImg;

  private ReportItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemText, @NonNull ImageView checkImg) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.checkImg = checkImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps a given parent's layout params on the root. parent is dereferenced
    // only when attachToParent is true, so a null parent is fine otherwise.
    View root = inflater.inflate(R.layout.report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are item_text and check_img, while the fields are named itemText and checkImg. A
      // renamed id in the layout must be changed here and in that R class.
      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.check_img;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }
      // Both lookups succeeded. A root that is not a LinearLayout fails this cast.
      return new ReportItemBinding((LinearLayout) rootView, itemText, checkImg);
    }
    // If item_text is missing, the message ends with ":id/item_text" and check_img is not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
