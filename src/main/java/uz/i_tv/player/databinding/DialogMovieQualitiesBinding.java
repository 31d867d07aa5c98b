/*
 * Binds the dialog_movie_qualities layout: backImg, a headerTitle text and the qualityList
 * recycler, inside a LinearLayout root. Both inflate overloads route through bind. bind checks the
 * three IDs in that order and either returns a binding holding all three or throws naming the
 * first absent one. The binding has no state beyond these final view references.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class DialogMovieQualitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView qualityList;

  private DialogMovieQualitiesBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg, @NonNull TextView headerTitle, @NonNull RecyclerView qualityList) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.headerTitle = headerTitle;
    this.qualityList = qualityList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovieQualitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMovieQualitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_movie_qualities, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the single-argument overload never reaches this line because
      // it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMovieQualitiesBinding bind(@NonNull View rootView) {
    int id;
    // If headerTitle is absent, the block breaks with id at R.id.headerTitle and qualityList is
    // never searched, so a layout lacking both reports only headerTitle.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.qualityList;
      RecyclerView qualityList = ViewBindings.findChildViewById(rootView, id);
      if (qualityList == null) {
        break missingId;
      }

      // The cast is unchecked; a root of another type throws ClassCastException.
      return new DialogMovieQualitiesBinding((LinearLayout) rootView, backImg, headerTitle, qualityList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
