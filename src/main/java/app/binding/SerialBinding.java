/*
 * Binds the serial layout: a FrameLayout root holding a RadioGroup menu and a FrameLayout content
 * container. Its one inflate overload uses no parent, so the root is never attached and gets no
 * parent-derived layout params. bind then resolves menuRG and contentContainer in that order and
 * throws for the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import uz.i_tv.player_tv.R;

/** Views of the serial layout. */
public final class SerialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final RadioGroup menuRG;
  @NonNull
  public final FrameLayout contentContainer;
  private SerialBinding(@NonNull FrameLayout rootView, @NonNull RadioGroup menuRG, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.menuRG = menuRG;
    this.contentContainer = contentContainer;
  }
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static SerialBinding inflate(@NonNull LayoutInflater inflater) {
    // bind receives the inflated view itself, since no parent is given and attachToRoot is false.
    return bind(inflater.inflate(R.layout.serial, null, false));
  }
  @NonNull
  public static SerialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menuRG;
      RadioGroup menuRG = ViewBindings.findChildViewById(rootView, id);
      if (menuRG == null) {
        break missingId;
      }
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      // Both children exist at this point. The root must still be a FrameLayout for this cast to
      // pass.
      return new SerialBinding((FrameLayout) rootView, menuRG, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
