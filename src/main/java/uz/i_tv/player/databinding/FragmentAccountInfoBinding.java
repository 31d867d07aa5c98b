/*
 * Inflates or wraps the account-info layout and returns one object holding its LinearLayout root
 * and eight child views: an ImageView, four EditTexts and three TextViews. Both inflate overloads
 * end in bind, the only place the children are looked up. bind either returns a fully filled
 * binding or throws, so callers never see a null field. Fields are final and set once, so each
 * inflated tree needs its own binding.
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
 * Typed references to the views of fragment_account_info.
 */
public final class FragmentAccountInfoBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final android.widget.EditText firstLastNameAbonent;

  @NonNull
  public final android.widget.EditText emailAbonent;

  @NonNull
  public final android.widget.EditText abonentGender;

  @NonNull
  public final android.widget.EditText dataOfBirth;

  @NonNull
  public final android.widget.TextView editAccountInfo;

  @NonNull
  public final android.widget.TextView changePassword;

  @NonNull
  public final android.widget.TextView deleteAccount;

  /**
   * Only bind calls this, after every lookup has succeeded. The four EditText and three TextView
   * parameters share types, so swapping two of them in bind's call would compile and quietly bind
   * the wrong view.
   */
  private FragmentAccountInfoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView back, @NonNull android.widget.EditText firstLastNameAbonent, @NonNull android.widget.EditText emailAbonent, @NonNull android.widget.EditText abonentGender, @NonNull android.widget.EditText dataOfBirth, @NonNull android.widget.TextView editAccountInfo, @NonNull android.widget.TextView changePassword, @NonNull android.widget.TextView deleteAccount) {
    this.rootView = rootView;
    this.back = back;
    this.firstLastNameAbonent = firstLastNameAbonent;
    this.emailAbonent = emailAbonent;
    this.abonentGender = abonentGender;
    this.dataOfBirth = dataOfBirth;
    this.editAccountInfo = editAccountInfo;
    this.changePassword = changePassword;
    this.deleteAccount = deleteAccount;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachment is asked for, so inflate returns the layout's own
    // root rather than the parent. The parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first view that was not found.
    int id;
    // A null lookup breaks out of this labeled block, and a successful run returns from inside it,
    // so control falls past the block only when a view is missing.
    missingId: {
      id = R.id.back;
      android.widget.ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.firstLastNameAbonent;
      android.widget.EditText firstLastNameAbonent = ViewBindings.findChildViewById(rootView, id);
      if (firstLastNameAbonent == null) {
        break missingId;
      }

      id = R.id.emailAbonent;
      android.widget.EditText emailAbonent = ViewBindings.findChildViewById(rootView, id);
      if (emailAbonent == null) {
        break missingId;
      }

      id = R.id.abonentGender;
      android.widget.EditText abonentGender = ViewBindings.findChildViewById(rootView, id);
      if (abonentGender == null) {
        break missingId;
      }

      id = R.id.dataOfBirth;
      android.widget.EditText dataOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dataOfBirth == null) {
        break missingId;
      }

      id = R.id.editAccountInfo;
      android.widget.TextView editAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (editAccountInfo == null) {
        break missingId;
      }

      id = R.id.changePassword;
      android.widget.TextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      android.widget.TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new FragmentAccountInfoBinding((android.widget.LinearLayout) rootView, back, firstLastNameAbonent, emailAbonent, abonentGender, dataOfBirth, editAccountInfo, changePassword, deleteAccount);
    }
    // Example: if firstLastNameAbonent is absent, id still holds R.id.firstLastNameAbonent, so the
    // message names it, and the six views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
