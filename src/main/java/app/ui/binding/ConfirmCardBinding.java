/*
 * Holds typed references to the views of the confirm-card screen so callers reach them without
 * repeated lookups. inflate builds the tree from R.layout.fragment_confirm_card, optionally
 * attaches it to a parent, and hands the root to bind. bind finds each of the nine required
 * children by id and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException that names the missing id, so a layout that drops or renames an id fails at
 * bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import uz.i_tv.player.R;
import uz.i_tv.player.customView.EditTextAuth;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmCardBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so the layout's root element must be one.
   */
  private final ConstraintLayout rootView;

  public final ImageButton back;

  public final LinearLayout bottomLayout;

  public final Button confirmButton;

  public final FrameLayout headerLayout;

  public final EditTextAuth inputCode;

  public final TextView resendCode;

  public final TextView textWithNum;

  public final TextView title;

  public final LinearLayout titleContainer;

  private ConfirmCardBinding(ConstraintLayout rootView, ImageButton back,
      LinearLayout bottomLayout, Button confirmButton,
      FrameLayout headerLayout, EditTextAuth inputCode,
      TextView resendCode, TextView textWithNum, TextView title,
      LinearLayout titleContainer) {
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

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConfirmCardBinding inflate(LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  public static ConfirmCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view equal to the inflated
    // root while parent still supplies layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_confirm_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfirmCardBinding bind(View rootView) {
    int id;
    // Each step writes its id before searching, so breaking out leaves id on the first view not
    // found. Lookups run in field order: if back exists but bottom_layout does not, the error
    // names bottom_layout and the later ids are never checked.
    missingId: {
      id = R.id.back;
      ImageButton back = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      FrameLayout headerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.inputCode;
      EditTextAuth inputCode = (EditTextAuth) ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.resend_code;
      TextView resendCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.text_with_num;
      TextView textWithNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textWithNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast comes last, so a root of
      // another type fails with ClassCastException only after every id was found.
      return new ConfirmCardBinding((ConstraintLayout) rootView, back, bottomLayout, confirmButton,
          headerLayout, inputCode, resendCode, textWithNum, title, titleContainer);
    }
    // Reachable only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
