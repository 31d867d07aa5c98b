/*
 * Resolves twenty-one views of the dialog_subscribe_info layout, of several widget types, under a
 * LinearLayout root and keeps them in final fields. inflate creates the tree and calls bind. bind
 * looks the views up one after another in the constructor's parameter order and stops at the first
 * absent one. Every field but subscribeBuyCL is found under an ID of the same name. No text,
 * selection, listener or switch state is set here; the binding only holds references.
 */
package uz.i_tv.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import com.github.angads25.toggle.widget.LabeledSwitch;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.i_tv.player.R;

/** Binds dialog_subscribe_info; every view below is required. */
public final class DialogSubscribeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The twenty-one view fields below are public and final. The private constructor sets each one
   * once from bind, and none is null on a constructed binding.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tilPackageName;

  @NonNull
  public final TextView tilPackageDesc;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final ImageView movieLogo;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final ImageView seriesLogo;

  @NonNull
  public final TextView seriesTitle;

  @NonNull
  public final ImageView cartoonLogo;

  @NonNull
  public final TextView cartoonTitle;

  @NonNull
  public final TextView spinnerTitle;

  @NonNull
  public final Spinner subscribeSpinner;

  @NonNull
  public final TextView subscribeAccount;

  @NonNull
  public final TextView subscribeBalance;

  /**
   * LabeledSwitch comes from the com.github.angads25.toggle library rather than the platform, so
   * reading and setting its state goes through that library's API.
   */
  @NonNull
  public final LabeledSwitch subscribeSwitch;

  /**
   * Two separate RadioButton fields; nothing in this binding groups them or keeps them mutually
   * exclusive.
   */
  @NonNull
  public final RadioButton rbBankCard;

  @NonNull
  public final RadioButton rbLocalCard;

  @NonNull
  public final TextView totalSumLabel;

  /**
   * Named subscribeBuyCL but resolved from R.id.buy_card in bind. A change to that view's ID in
   * the layout must be matched in bind, not in this field name.
   */
  @NonNull
  public final ConstraintLayout subscribeBuyCL;

  @NonNull
  public final TextView subscribeBuyText;

  /**
   * Private. The parameter order must match the call in bind. Many parameters share a type, so two
   * swapped arguments of the same type would still compile and leave fields pointing at the wrong
   * views.
   */
  private DialogSubscribeInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView tilPackageName, @NonNull TextView tilPackageDesc, @NonNull ImageView channelLogo, @NonNull TextView channelTitle, @NonNull ImageView movieLogo, @NonNull TextView movieTitle, @NonNull ImageView seriesLogo, @NonNull TextView seriesTitle, @NonNull ImageView cartoonLogo, @NonNull TextView cartoonTitle, @NonNull TextView spinnerTitle, @NonNull Spinner subscribeSpinner, @NonNull TextView subscribeAccount, @NonNull TextView subscribeBalance, @NonNull LabeledSwitch subscribeSwitch, @NonNull RadioButton rbBankCard, @NonNull RadioButton rbLocalCard, @NonNull TextView totalSumLabel, @NonNull ConstraintLayout subscribeBuyCL, @NonNull TextView subscribeBuyText) {
    this.rootView = rootView;
    this.image = image;
    this.tilPackageName = tilPackageName;
    this.tilPackageDesc = tilPackageDesc;
    this.channelLogo = channelLogo;
    this.channelTitle = channelTitle;
    this.movieLogo = movieLogo;
    this.movieTitle = movieTitle;
    this.seriesLogo = seriesLogo;
    this.seriesTitle = seriesTitle;
    this.cartoonLogo = cartoonLogo;
    this.cartoonTitle = cartoonTitle;
    this.spinnerTitle = spinnerTitle;
    this.subscribeSpinner = subscribeSpinner;
    this.subscribeAccount = subscribeAccount;
    this.subscribeBalance = subscribeBalance;
    this.subscribeSwitch = subscribeSwitch;
    this.rbBankCard = rbBankCard;
    this.rbLocalCard = rbLocalCard;
    this.totalSumLabel = totalSumLabel;
    this.subscribeBuyCL = subscribeBuyCL;
    this.subscribeBuyText = subscribeBuyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added to parent just when attachToParent is
    // true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.dialog_subscribe_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-one steps assigns id before its lookup. The first null result breaks out
    // with id on that view and skips every later lookup, so at most one absent view is reported
    // per call.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tilPackageName;
      TextView tilPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tilPackageName == null) {
        break missingId;
      }

      id = R.id.tilPackageDesc;
      TextView tilPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tilPackageDesc == null) {
        break missingId;
      }

      id = R.id.channelLogo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.channelTitle;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.movieLogo;
      ImageView movieLogo = ViewBindings.findChildViewById(rootView, id);
      if (movieLogo == null) {
        break missingId;
      }

      id = R.id.movieTitle;
      TextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.seriesLogo;
      ImageView seriesLogo = ViewBindings.findChildViewById(rootView, id);
      if (seriesLogo == null) {
        break missingId;
      }

      id = R.id.seriesTitle;
      TextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      id = R.id.cartoonLogo;
      ImageView cartoonLogo = ViewBindings.findChildViewById(rootView, id);
      if (cartoonLogo == null) {
        break missingId;
      }

      id = R.id.cartoonTitle;
      TextView cartoonTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartoonTitle == null) {
        break missingId;
      }

      id = R.id.spinnerTitle;
      TextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      id = R.id.subscribeSpinner;
      Spinner subscribeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSpinner == null) {
        break missingId;
      }

      id = R.id.subscribeAccount;
      TextView subscribeAccount = ViewBindings.findChildViewById(rootView, id);
      if (subscribeAccount == null) {
        break missingId;
      }

      id = R.id.subscribeBalance;
      TextView subscribeBalance = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBalance == null) {
        break missingId;
      }

      id = R.id.subscribeSwitch;
      LabeledSwitch subscribeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSwitch == null) {
        break missingId;
      }

      id = R.id.rbBankCard;
      RadioButton rbBankCard = ViewBindings.findChildViewById(rootView, id);
      if (rbBankCard == null) {
        break missingId;
      }

      id = R.id.rbLocalCard;
      RadioButton rbLocalCard = ViewBindings.findChildViewById(rootView, id);
      if (rbLocalCard == null) {
        break missingId;
      }

      id = R.id.totalSumLabel;
      TextView totalSumLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalSumLabel == null) {
        break missingId;
      }

      // The ID here is buy_card, unlike every other lookup in this method, whose ID matches its
      // variable name.
      id = R.id.buy_card;
      ConstraintLayout subscribeBuyCL = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBuyCL == null) {
        break missingId;
      }

      id = R.id.subscribeBuyText;
      TextView subscribeBuyText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBuyText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, and the root is cast to
      // LinearLayout without a check.
      return new DialogSubscribeInfoBinding((LinearLayout) rootView, image, tilPackageName, tilPackageDesc, channelLogo, channelTitle, movieLogo, movieTitle, seriesLogo, seriesTitle, cartoonLogo, cartoonTitle, spinnerTitle, subscribeSpinner, subscribeAccount, subscribeBalance, subscribeSwitch, rbBankCard, rbLocalCard, totalSumLabel, subscribeBuyCL, subscribeBuyText);
    }
    // For example, if every view up to rbLocalCard is found but totalSumLabel is not, id is
    // R.id.totalSumLabel here and the message ends with that resource's full name. subscribeBuyCL
    // and subscribeBuyText were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
