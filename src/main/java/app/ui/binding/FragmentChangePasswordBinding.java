/*
 * Gives typed access to the views of the change-password screen, whose root is a NestedScrollView.
 * inflate builds R.layout.fragment_change_password and delegates to bind. bind finds the close
 * icon, three password fields, two images, the save control and the title, then builds the holder.
 * A caller holding an already inflated view can call bind directly; getRoot returns the scroll
 * view for use as the fragment's view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from R.id.closeBtn.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * The three inputs come from R.id.enterCurrentPassword, R.id.enterNewPassword and
   * R.id.enterNewPasswordAgain, in that order in bind.
   */
  @NonNull
  public final EditText currentPasswordInput;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView logo;

  /**
   * Here R.id.saveBtn is a TextView, while other layouts in this package use the same id for a
   * CardView. Each bind expects the type its own layout declares.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView title;

  private FragmentChangePasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView closeButton, @NonNull EditText currentPasswordInput,
      @NonNull EditText newPasswordInput, @NonNull EditText confirmPasswordInput,
      @NonNull ImageView imageView21, @NonNull ImageView logo, @NonNull TextView saveButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.currentPasswordInput = currentPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.imageView21 = imageView21;
    this.logo = logo;
    this.saveButton = saveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches explicitly, so the returned binding always wraps the
    // layout's root and never the parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step overwrites id before its lookup, so id always names the view that is currently
    // being checked.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.enterCurrentPassword;
      EditText currentPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInput == null) {
        break missingId;
      }

      id = R.id.enterNewPassword;
      EditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.enterNewPasswordAgain;
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView.
      return new FragmentChangePasswordBinding((NestedScrollView) rootView, closeButton,
          currentPasswordInput, newPasswordInput, confirmPasswordInput, imageView21, logo,
          saveButton, title);
    }
    // For example, if enterNewPasswordAgain is missing, closeBtn and both earlier inputs are
    // found, the fourth lookup breaks out, and the message names R.id.enterNewPasswordAgain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
