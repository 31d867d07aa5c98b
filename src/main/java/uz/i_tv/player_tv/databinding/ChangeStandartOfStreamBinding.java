/*
 * Binds the change_standart_of_stream layout: a LinearLayout root and two Buttons, hlsButton and
 * dashButton, found by id. inflate creates the view and optionally adds it to parent before
 * handing it to bind. bind looks up hlsButton and then dashButton, and returns a binding only if
 * both exist.
 */
package uz.i_tv.player_tv.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import uz.i_tv.player_tv.R;

/**
 * Views of the change_standart_of_stream layout, resolved once by bind.
 */
public final class ChangeStandartOfStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button hlsButton;

  @NonNull
  public final Button dashButton;

  private ChangeStandartOfStreamBinding(@NonNull LinearLayout rootView, @NonNull Button hlsButton, @NonNull Button dashButton) {
    this.rootView = rootView;
    this.hlsButton = hlsButton;
    this.dashButton = dashButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeStandartOfStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is neither given a parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeStandartOfStreamBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.change_standart_of_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeStandartOfStreamBinding bind(@NonNull android.view.View rootView) {
    int id;
    // A failed lookup breaks out of this block with id naming the missing button. The code below
    // turns it into a NullPointerException with the resource name.
    missingId: {
      id = R.id.hlsButton;
      Button hlsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (hlsButton == null) {
        break missingId;
      }

      id = R.id.dashButton;
      Button dashButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dashButton == null) {
        break missingId;
      }

      // Works only if the root is a LinearLayout; otherwise the cast throws.
      return new ChangeStandartOfStreamBinding((LinearLayout) rootView, hlsButton, dashButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
