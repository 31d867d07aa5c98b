/*
 * Builds the fragment_mobile_tv view tree, or wraps one that already exists, and exposes its back
 * button and operator list as typed fields. Both inflate overloads end in bind. bind looks up each
 * child by id and throws rather than returning a partly filled object, so once a binding exists
 * every field holds a view.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player.R;

/**
 * Typed references to the views of fragment_mobile_tv.
 */
public final class FragmentMobileTvBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageButton backButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView operatorsRecycler;

  /**
   * Private, so bind is the only way to create an instance; it stores views that bind has already
   * checked and does no checking of its own.
   */
  private FragmentMobileTvBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageButton backButton, @NonNull androidx.recyclerview.widget.RecyclerView operatorsRecycler) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.operatorsRecycler = operatorsRecycler;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mobile_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileTvBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, and id still holds the
    // id that was not found.
    missingId: {
      id = R.id.backButton;
      android.widget.ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.operatorsRecycler;
      androidx.recyclerview.widget.RecyclerView operatorsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (operatorsRecycler == null) {
        break missingId;
      }

      return new FragmentMobileTvBinding((android.widget.LinearLayout) rootView, backButton, operatorsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
