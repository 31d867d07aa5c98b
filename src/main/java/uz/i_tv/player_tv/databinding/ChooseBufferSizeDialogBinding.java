/*
 * Binds the choose_buffer_size_dialog layout: a LinearLayout root holding four Buttons named
 * option10000, option30000, option300000 and option600000. inflate creates the view from the
 * layout, attaches it to parent only when asked, and passes it to bind. bind finds the four
 * buttons in the order declared. If any is absent it throws a NullPointerException naming it, so a
 * binding always has all four.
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
 * Views of the choose_buffer_size_dialog layout, resolved once by bind.
 */
public final class ChooseBufferSizeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button option10000;

  @NonNull
  public final Button option30000;

  @NonNull
  public final Button option300000;

  @NonNull
  public final Button option600000;

  private ChooseBufferSizeDialogBinding(@NonNull LinearLayout rootView, @NonNull Button option10000, @NonNull Button option30000, @NonNull Button option300000, @NonNull Button option600000) {
    this.rootView = rootView;
    this.option10000 = option10000;
    this.option30000 = option30000;
    this.option300000 = option300000;
    this.option600000 = option600000;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseBufferSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseBufferSizeDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false and leaves attaching to the addView below, so the view
    // is added exactly once when attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.choose_buffer_size_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseBufferSizeDialogBinding bind(@NonNull android.view.View rootView) {
    int id;
    // The four checks share one labeled block. For example, if option300000 is missing, the first
    // two are found, id holds R.id.option300000, and the break skips the return.
    missingId: {
      id = R.id.option10000;
      Button option10000 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (option10000 == null) {
        break missingId;
      }

      id = R.id.option30000;
      Button option30000 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (option30000 == null) {
        break missingId;
      }

      id = R.id.option300000;
      Button option300000 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (option300000 == null) {
        break missingId;
      }

      id = R.id.option600000;
      Button option600000 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (option600000 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws if the layout's top view is of another
      // class.
      return new ChooseBufferSizeDialogBinding((LinearLayout) rootView, option10000, option30000, option300000, option600000);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
