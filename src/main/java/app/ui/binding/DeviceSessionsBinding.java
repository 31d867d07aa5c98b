/*
 * Binds an already inflated device sessions screen to its header, title, back button, add-device
 * CardView and sessions RecyclerView; there is no inflate method. bind resolves five IDs in a
 * fixed order and returns a binding only when all of them are present. The first absent ID
 * produces a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import uz.i_tv.player.R;

public final class DeviceSessionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView addDeviceBtn;

  /**
   * Filled from R.id.back, not from an ID named after the field, so renaming that layout ID also
   * means changing bind.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView rvSessions;

  @NonNull
  public final TextView title;

  private DeviceSessionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addDeviceBtn, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView rvSessions,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addDeviceBtn = addDeviceBtn;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.rvSessions = rvSessions;
    this.title = title;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSessionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addDeviceBtn;
      CardView addDeviceBtn = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBtn == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // headerLayout is found by the same search below rootView as the other views. The lookup
      // order therefore decides only which missing ID gets reported, not where views are found.
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rvSessions;
      RecyclerView rvSessions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSessions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; binding a view of another class throws
      // ClassCastException here.
      return new DeviceSessionsBinding((ConstraintLayout) rootView, addDeviceBtn, back,
          headerLayout, rvSessions, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
