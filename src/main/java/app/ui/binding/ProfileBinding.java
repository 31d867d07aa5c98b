/*
 * Binds the children of a profile screen whose root is a LinearLayout: text views, AppCompat
 * buttons, image views, the authGroup and unAuthGroup containers, a scroll view and a
 * swipe-to-refresh layout. bind is the only way to create an instance. It looks up 35 ids below
 * the given root in ASCII order of their id names and passes every found view, by position, to the
 * private constructor, which stores each one in a final public field. If any id is absent, the
 * whole bind fails with a NullPointerException naming the first missing id in that order, so a
 * caller never gets a partly filled binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;

import uz.i_tv.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view passed to bind, cast to
   * LinearLayout, so the layout root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton accountButton;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView appVersion;

  /**
   * authGroup and unAuthGroup are both required by bind, so the layout must contain both
   * containers at once; this class never changes their visibility.
   */
  @NonNull
  public final LinearLayout authGroup;

  @NonNull
  public final TextView balance;

  @NonNull
  public final AppCompatImageView facebookButton;

  @NonNull
  public final AppCompatImageView instagramButton;

  @NonNull
  public final AppCompatImageView itvLogo;

  @NonNull
  public final AppCompatButton licenceButton;

  /**
   * Typed as LinearLayoutCompat, as is loginButton; the cast in bind requires the layout to use
   * that class or a subclass at R.id.logOut and R.id.login.
   */
  @NonNull
  public final LinearLayoutCompat logOutButton;

  @NonNull
  public final LinearLayoutCompat loginButton;

  @NonNull
  public final AppCompatButton mobileTvButton;

  @NonNull
  public final AppCompatButton myCardsButton;

  @NonNull
  public final TextView name;

  /**
   * Typed as TextView; bind casts the view at R.id.nameImg to TextView, so an image view at that
   * id would throw ClassCastException.
   */
  @NonNull
  public final TextView nameImage;

  /**
   * Filled from R.id.nsvRoot; the field name differs from the id, so search the layout for
   * nsvRoot, not scrollRoot.
   */
  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final AppCompatButton orderMovieButton;

  @NonNull
  public final AppCompatButton paymentButton;

  @NonNull
  public final AppCompatButton paymentHistoryButton;

  @NonNull
  public final AppCompatButton privacyPolicyButton;

  @NonNull
  public final ConstraintLayout profileDetailLayout;

  /**
   * Needs the material library's ShapeableImageView, or a subclass of it, at R.id.profileImg.
   */
  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final FrameLayout profileImageContainer;

  @NonNull
  public final AppCompatButton promoCodesButton;

  @NonNull
  public final AppCompatButton rateAppButton;

  @NonNull
  public final AppCompatButton sessionsButton;

  @NonNull
  public final AppCompatButton settingsButton;

  @NonNull
  public final AppCompatButton shareButton;

  @NonNull
  public final AppCompatButton subscriptionsButton;

  @NonNull
  public final AppCompatButton supportButton;

  /**
   * Filled from R.id.swipe_to_refresh; renaming that id in the layout needs the same change in
   * bind, or R.id.swipe_to_refresh no longer exists and the code fails to compile.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AppCompatImageView telegramButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout unAuthGroup;

  @NonNull
  public final AppCompatImageView youtubeButton;

  /**
   * Parameters are positional, and many share a type, such as the AppCompatButton ones; swapping
   * two of them in the call at the end of bind still compiles but puts the wrong view in a field,
   * so that call must follow this list exactly. scrollRoot sits between nameImage and
   * orderMovieButton in both places.
   */
  private ProfileBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton accountButton,
      @NonNull TextView accountNumber, @NonNull TextView appVersion,
      @NonNull LinearLayout authGroup, @NonNull TextView balance,
      @NonNull AppCompatImageView facebookButton, @NonNull AppCompatImageView instagramButton,
      @NonNull AppCompatImageView itvLogo, @NonNull AppCompatButton licenceButton,
      @NonNull LinearLayoutCompat logOutButton, @NonNull LinearLayoutCompat loginButton,
      @NonNull AppCompatButton mobileTvButton, @NonNull AppCompatButton myCardsButton,
      @NonNull TextView name, @NonNull TextView nameImage, @NonNull NestedScrollView scrollRoot,
      @NonNull AppCompatButton orderMovieButton, @NonNull AppCompatButton paymentButton,
      @NonNull AppCompatButton paymentHistoryButton, @NonNull AppCompatButton privacyPolicyButton,
      @NonNull ConstraintLayout profileDetailLayout, @NonNull ShapeableImageView profileImage,
      @NonNull FrameLayout profileImageContainer, @NonNull AppCompatButton promoCodesButton,
      @NonNull AppCompatButton rateAppButton, @NonNull AppCompatButton sessionsButton,
      @NonNull AppCompatButton settingsButton, @NonNull AppCompatButton shareButton,
      @NonNull AppCompatButton subscriptionsButton, @NonNull AppCompatButton supportButton,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull AppCompatImageView telegramButton,
      @NonNull TextView title, @NonNull LinearLayout unAuthGroup,
      @NonNull AppCompatImageView youtubeButton) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.accountNumber = accountNumber;
    this.appVersion = appVersion;
    this.authGroup = authGroup;
    this.balance = balance;
    this.facebookButton = facebookButton;
    this.instagramButton = instagramButton;
    this.itvLogo = itvLogo;
    this.licenceButton = licenceButton;
    this.logOutButton = logOutButton;
    this.loginButton = loginButton;
    this.mobileTvButton = mobileTvButton;
    this.myCardsButton = myCardsButton;
    this.name = name;
    this.nameImage = nameImage;
    this.scrollRoot = scrollRoot;
    this.orderMovieButton = orderMovieButton;
    this.paymentButton = paymentButton;
    this.paymentHistoryButton = paymentHistoryButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.profileDetailLayout = profileDetailLayout;
    this.profileImage = profileImage;
    this.profileImageContainer = profileImageContainer;
    this.promoCodesButton = promoCodesButton;
    this.rateAppButton = rateAppButton;
    this.sessionsButton = sessionsButton;
    this.settingsButton = settingsButton;
    this.shareButton = shareButton;
    this.subscriptionsButton = subscriptionsButton;
    this.supportButton = supportButton;
    this.swipeToRefresh = swipeToRefresh;
    this.telegramButton = telegramButton;
    this.title = title;
    this.unAuthGroup = unAuthGroup;
    this.youtubeButton = youtubeButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind; it satisfies ViewBinding.getRoot with
    // a narrower return type.
    return rootView;
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried; only a
    // full pass reaches the return inside it.
    missingId: {
      // Lookups run in ASCII order of id name, which puts logOut before login and supportBtn
      // before swipe_to_refresh; that order decides which id is reported when several are missing.
      id = R.id.accountBtn;
      // A view found at the id but of another class makes this cast throw ClassCastException,
      // which is not turned into the missing-view message.
      AppCompatButton accountButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (accountButton == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      TextView accountNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.authGroup;
      LinearLayout authGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (authGroup == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.facebookBtn;
      AppCompatImageView facebookButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.instagramBtn;
      AppCompatImageView instagramButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.itvLogo;
      AppCompatImageView itvLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itvLogo == null) {
        break missingId;
      }

      id = R.id.licenceBtn;
      AppCompatButton licenceButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (licenceButton == null) {
        break missingId;
      }

      id = R.id.logOut;
      LinearLayoutCompat logOutButton = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayoutCompat loginButton = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.mobileTvBtn;
      AppCompatButton mobileTvButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (mobileTvButton == null) {
        break missingId;
      }

      id = R.id.myCardsBtn;
      AppCompatButton myCardsButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (myCardsButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameImg;
      TextView nameImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameImage == null) {
        break missingId;
      }

      id = R.id.nsvRoot;
      // Other required views may sit inside this NestedScrollView; they are still found because
      // each lookup searches the whole subtree under the root, not only its direct children.
      NestedScrollView scrollRoot = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.orderMovieBtn;
      AppCompatButton orderMovieButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (orderMovieButton == null) {
        break missingId;
      }

      id = R.id.paymentBtn;
      AppCompatButton paymentButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.paymentHistoryBtn;
      AppCompatButton paymentHistoryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryButton == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBtn;
      AppCompatButton privacyPolicyButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.profileDetailLayout;
      ConstraintLayout profileDetailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileDetailLayout == null) {
        break missingId;
      }

      id = R.id.profileImg;
      ShapeableImageView profileImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileImgContainer;
      FrameLayout profileImageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileImageContainer == null) {
        break missingId;
      }

      id = R.id.promoCodesBtn;
      AppCompatButton promoCodesButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (promoCodesButton == null) {
        break missingId;
      }

      id = R.id.rateAppBtn;
      AppCompatButton rateAppButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (rateAppButton == null) {
        break missingId;
      }

      id = R.id.sessionsBtn;
      AppCompatButton sessionsButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (sessionsButton == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      AppCompatButton settingsButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      AppCompatButton shareButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.subscriptionsBtn;
      AppCompatButton subscriptionsButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsButton == null) {
        break missingId;
      }

      id = R.id.supportBtn;
      AppCompatButton supportButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.telegramBtn;
      AppCompatImageView telegramButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (telegramButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unAuthGroup;
      LinearLayout unAuthGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (unAuthGroup == null) {
        break missingId;
      }

      id = R.id.youtubeBtn;
      AppCompatImageView youtubeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (youtubeButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has passed, so a wrong root
      // type surfaces as ClassCastException only when no id is missing.
      return new ProfileBinding((LinearLayout) rootView, accountButton, accountNumber, appVersion,
          authGroup, balance, facebookButton, instagramButton, itvLogo, licenceButton, logOutButton,
          loginButton, mobileTvButton, myCardsButton, name, nameImage, scrollRoot, orderMovieButton,
          paymentButton, paymentHistoryButton, privacyPolicyButton, profileDetailLayout,
          profileImage, profileImageContainer, promoCodesButton, rateAppButton, sessionsButton,
          settingsButton, shareButton, subscriptionsButton, supportButton, swipeToRefresh,
          telegramButton, title, unAuthGroup, youtubeButton);
    }
    // Reached only through a break. getResourceName turns the id into a full name such as
    // package:id/balance; with both balance and title missing, the message names balance, because
    // the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
