/*
 * Gives typed access to the child views of an account-details screen whose root is a LinearLayout,
 * so callers reach each view through a field instead of repeated lookups. The static bind method
 * takes an already inflated view, resolves fourteen children by resource id in a fixed order, and
 * stops at the first one it cannot find. When every lookup succeeds, bind passes the cast root and
 * all children to the private constructor. Every field is final and set once, so a binding holds
 * the views that existed when bind ran.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

public final class AccountInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abonentGender;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout birthDayLayout;

  @NonNull
  public final AppCompatButton changePassword;

  @NonNull
  public final TextView dataOfBirth;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final AppCompatButton editAccountInfo;

  @NonNull
  public final TextView emailAbonent;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView firstLastNameAbonent;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * calling; the constructor itself checks nothing.
   */
  private AccountInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView abonentGender,
      @NonNull ImageButton back, @NonNull LinearLayout birthDayLayout,
      @NonNull AppCompatButton changePassword, @NonNull TextView dataOfBirth,
      @NonNull TextView deleteAccount, @NonNull AppCompatButton editAccountInfo,
      @NonNull TextView emailAbonent, @NonNull LinearLayout emailLayout,
      @NonNull TextView firstLastNameAbonent, @NonNull LinearLayout genderLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout nameLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.abonentGender = abonentGender;
    this.back = back;
    this.birthDayLayout = birthDayLayout;
    this.changePassword = changePassword;
    this.dataOfBirth = dataOfBirth;
    this.deleteAccount = deleteAccount;
    this.editAccountInfo = editAccountInfo;
    this.emailAbonent = emailAbonent;
    this.emailLayout = emailLayout;
    this.firstLastNameAbonent = firstLastNameAbonent;
    this.genderLayout = genderLayout;
    this.headerLayout = headerLayout;
    this.nameLayout = nameLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still holds the id that failed,
    // which the error message below reports.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw after it; the return inside
    // runs only when all fourteen lookups succeed.
    missingId: {
      id = R.id.abonentGender;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches. Its generic return type makes this assignment a cast, so a view of a
      // different class with this id throws ClassCastException here rather than returning null.
      TextView abonentGender = ViewBindings.findChildViewById(rootView, id);
      if (abonentGender == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birthDayLayout;
      LinearLayout birthDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthDayLayout == null) {
        break missingId;
      }

      id = R.id.changePassword;
      AppCompatButton changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      // The field dataOfBirth is filled from the id data_of_birth; only the id matters to the
      // lookup, so renaming the field leaves the layout requirement unchanged.
      id = R.id.data_of_birth;
      TextView dataOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dataOfBirth == null) {
        break missingId;
      }

      id = R.id.delete_account;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.editAccountInfo;
      AppCompatButton editAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (editAccountInfo == null) {
        break missingId;
      }

      id = R.id.emailAbonent;
      TextView emailAbonent = ViewBindings.findChildViewById(rootView, id);
      if (emailAbonent == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.first_last_nameAbonent;
      TextView firstLastNameAbonent = ViewBindings.findChildViewById(rootView, id);
      if (firstLastNameAbonent == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found, so a root of another
      // class passes all the lookups and then fails here with ClassCastException.
      return new AccountInfoBinding((LinearLayout) rootView, abonentGender, back, birthDayLayout,
          changePassword, dataOfBirth, deleteAccount, editAccountInfo, emailAbonent, emailLayout,
          firstLastNameAbonent, genderLayout, headerLayout, nameLayout, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for an id
    // these resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException, not a layout-specific exception, so code
    // that wants to catch a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
