/*
 * Binds the season_item layout, a LinearLayout row with seasonTitle text and a checkImg image, to
 * typed fields. bind looks the two children up once, seasonTitle first. It either returns a
 * binding whose fields are all non-null or throws naming the missing ID.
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
import uz.i_tv.player_tv.R;

/** Views of the season_item layout. */
public final class SeasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seasonTitle;

  @NonNull
  public final ImageView checkImg;

  private SeasonItemBinding(@NonNull LinearLayout rootView, @NonNull TextView seasonTitle, @NonNull ImageView checkImg) {
    this.rootView = rootView;
    this.seasonTitle = seasonTitle;
    this.checkImg = checkImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. A null parent with attachToParent set to true fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.season_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seasonTitle;
      TextView seasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (seasonTitle == null) {
        break missingId;
      }

      // Reached only when seasonTitle was found. If this lookup fails, id already names checkImg
      // for the message below.
      id = R.id.checkImg;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      return new SeasonItemBinding((LinearLayout) rootView, seasonTitle, checkImg);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
