/*
 * Binds activity_library: a content frame, a radio group and three radio buttons. bind takes an
 * already inflated root and finds menuContainer, menuRG, likedRb, historyRB and boughtRB in turn.
 * It either builds the binding from all five or throws with the name of the first id it missed.
 * Both inflate overloads end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import uz.i_tv.player_tv.R;

/** Views of the activity_library layout. */
public final class ActivityLibraryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final RadioGroup menuRG;

  @NonNull
  public final RadioButton likedRb;

  @NonNull
  public final RadioButton historyRB;

  @NonNull
  public final RadioButton boughtRB;

  /**
   * Called only from bind, with views it has already checked for null.
   */
  private ActivityLibraryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout menuContainer, @NonNull RadioGroup menuRG, @NonNull RadioButton likedRb, @NonNull RadioButton historyRB, @NonNull RadioButton boughtRB) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.menuRG = menuRG;
    this.likedRb = likedRb;
    this.historyRB = historyRB;
    this.boughtRB = boughtRB;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true; the view is added by hand
    // below, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the shared error
    // path below.
    missingId: {
      id = R.id.menuContainer;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menuRG;
      RadioGroup menuRG = ViewBindings.findChildViewById(rootView, id);
      if (menuRG == null) {
        break missingId;
      }

      id = R.id.likedRb;
      RadioButton likedRb = ViewBindings.findChildViewById(rootView, id);
      if (likedRb == null) {
        break missingId;
      }

      id = R.id.historyRB;
      RadioButton historyRB = ViewBindings.findChildViewById(rootView, id);
      if (historyRB == null) {
        break missingId;
      }

      id = R.id.boughtRB;
      RadioButton boughtRB = ViewBindings.findChildViewById(rootView, id);
      if (boughtRB == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast fails otherwise, even when all five views were
      // found.
      return new ActivityLibraryBinding((FrameLayout) rootView, menuContainer, menuRG, likedRb, historyRB, boughtRB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
