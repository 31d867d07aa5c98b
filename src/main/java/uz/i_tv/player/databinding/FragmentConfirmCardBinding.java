/*
 * Wraps the card-confirmation layout: a ConstraintLayout root with nine required children. They
 * are an ImageButton, a Button, three TextViews, two LinearLayouts, a FrameLayout, and an
 * EditTextAuth from the app's customView package. inflate turns the layout into a tree, and bind
 * resolves each child by id in field order before the private constructor stores them. A tree
 * missing any of the nine ids cannot produce a binding: bind throws NullPointerException naming
 * the first absent one.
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
 * Typed references to the views of fragment_confirm_card.
 */
public final class FragmentConfirmCardBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageButton back;

  @NonNull
  public final android.widget.LinearLayout bottomLayout;

  /**
   * Bound from R.id.btConfirm, so searching the layout for an id named confirmButton will not find
   * this view.
   */
  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.FrameLayout headerLayout;

  /**
   * Typed as the custom EditTextAuth, so the view with id inputCode must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final uz.i_tv.player.customView.EditTextAuth inputCode;

  @NonNull
  public final android.widget.TextView resendCode;

  @NonNull
  public final android.widget.TextView textWithNum;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.LinearLayout titleContainer;

  /**
   * Parameters follow bind's lookup order. The three TextViews share a type, so the compiler does
   * not check their order.
   */
  private FragmentConfirmCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageButton back, @NonNull android.widget.LinearLayout bottomLayout, @NonNull android.widget.Button confirmButton, @NonNull android.widget.FrameLayout headerLayout, @NonNull uz.i_tv.player.customView.EditTextAuth inputCode, @NonNull android.widget.TextView resendCode, @NonNull android.widget.TextView textWithNum, @NonNull android.widget.TextView title, @NonNull android.widget.LinearLayout titleContainer) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.confirmButton = confirmButton;
    this.headerLayout = headerLayout;
    this.inputCode = inputCode;
    this.resendCode = resendCode;
    this.textWithNum = textWithNum;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so the result is the layout's root. Attaching,
    // when asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirm_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      android.widget.ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      android.widget.LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      android.widget.Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      android.widget.FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.inputCode;
      uz.i_tv.player.customView.EditTextAuth inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.resend_code;
      android.widget.TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.text_with_num;
      android.widget.TextView textWithNum = ViewBindings.findChildViewById(rootView, id);
      if (textWithNum == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      android.widget.LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Every lookup succeeded; a root of any type other than ConstraintLayout throws
      // ClassCastException here.
      return new FragmentConfirmCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, back, bottomLayout, confirmButton, headerLayout, inputCode, resendCode, textWithNum, title, titleContainer);
    }
    // Example: if resend_code is absent, id is R.id.resend_code when the block breaks, so the
    // message names it, and text_with_num, title and titleContainer are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
