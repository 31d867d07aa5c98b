/*
 * Wraps an inflated movie_item layout whose root is itself a TextView. inflate creates the view,
 * adds it to the parent if asked, and passes it to bind, which only casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.i_tv.player_tv.R;

/** Views of the movie_item layout: one text row. */
public final class MovieItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MovieItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.movie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieItemBinding bind(@NonNull View rootView) {
    // No child lookup is made, so a root of any other type throws ClassCastException here.
    return new MovieItemBinding((TextView) rootView);
  }
}
