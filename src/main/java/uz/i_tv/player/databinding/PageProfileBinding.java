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
 * Typed references to the views of page_profile.
 */
public final class PageProfileBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final android.widget.LinearLayout authGroup;

  @NonNull
  public final android.widget.TextView nameImage;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView balance;

  @NonNull
  public final android.widget.TextView accountNumber;

  @NonNull
  public final android.widget.TextView accountBtn;

  @NonNull
  public final android.widget.TextView subscriptionsBtn;

  @NonNull
  public final android.widget.TextView paymentBtn;

  @NonNull
  public final android.widget.TextView paymentHistoryBtn;

  @NonNull
  public final android.widget.TextView myCardsBtn;

  @NonNull
  public final android.widget.TextView mobileTvBtn;

  @NonNull
  public final android.widget.TextView promoCodesBtn;

  @NonNull
  public final android.widget.TextView orderMovieBtn;

  @NonNull
  public final android.widget.TextView sessionsBtn;

  @NonNull
  public final android.widget.LinearLayout unAuthGroup;

  @NonNull
  public final android.widget.TextView login;

  @NonNull
  public final android.widget.TextView settingsBtn;

  @NonNull
  public final android.widget.TextView supportBtn;

  @NonNull
  public final android.widget.TextView rateAppBtn;

  @NonNull
  public final android.widget.TextView shareBtn;

  @NonNull
  public final android.widget.TextView licenceBtn;

  @NonNull
  public final android.widget.TextView privacyPolicyBtn;

  @NonNull
  public final android.widget.TextView telegramBtn;

  @NonNull
  public final android.widget.TextView instagramBtn;

  @NonNull
  public final android.widget.TextView facebookBtn;

  @NonNull
  public final android.widget.TextView youtubeBtn;

  @NonNull
  public final android.widget.TextView logOut;

  @NonNull
  public final android.widget.TextView appVersion;

  private PageProfileBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh, @NonNull android.widget.LinearLayout authGroup, @NonNull android.widget.TextView nameImage, @NonNull android.widget.TextView name, @NonNull android.widget.TextView balance, @NonNull android.widget.TextView accountNumber, @NonNull android.widget.TextView accountBtn, @NonNull android.widget.TextView subscriptionsBtn, @NonNull android.widget.TextView paymentBtn, @NonNull android.widget.TextView paymentHistoryBtn, @NonNull android.widget.TextView myCardsBtn, @NonNull android.widget.TextView mobileTvBtn, @NonNull android.widget.TextView promoCodesBtn, @NonNull android.widget.TextView orderMovieBtn, @NonNull android.widget.TextView sessionsBtn, @NonNull android.widget.LinearLayout unAuthGroup, @NonNull android.widget.TextView login, @NonNull android.widget.TextView settingsBtn, @NonNull android.widget.TextView supportBtn, @NonNull android.widget.TextView rateAppBtn, @NonNull android.widget.TextView shareBtn, @NonNull android.widget.TextView licenceBtn, @NonNull android.widget.TextView privacyPolicyBtn, @NonNull android.widget.TextView telegramBtn, @NonNull android.widget.TextView instagramBtn, @NonNull android.widget.TextView facebookBtn, @NonNull android.widget.TextView youtubeBtn, @NonNull android.widget.TextView logOut, @NonNull android.widget.TextView appVersion) {
    this.rootView = rootView;
    this.swipeToRefresh = swipeToRefresh;
    this.authGroup = authGroup;
    this.nameImage = nameImage;
    this.name = name;
    this.balance = balance;
    this.accountNumber = accountNumber;
    this.accountBtn = accountBtn;
    this.subscriptionsBtn = subscriptionsBtn;
    this.paymentBtn = paymentBtn;
    this.paymentHistoryBtn = paymentHistoryBtn;
    this.myCardsBtn = myCardsBtn;
    this.mobileTvBtn = mobileTvBtn;
    this.promoCodesBtn = promoCodesBtn;
    this.orderMovieBtn = orderMovieBtn;
    this.sessionsBtn = sessionsBtn;
    this.unAuthGroup = unAuthGroup;
    this.login = login;
    this.settingsBtn = settingsBtn;
    this.supportBtn = supportBtn;
    this.rateAppBtn = rateAppBtn;
    this.shareBtn = shareBtn;
    this.licenceBtn = licenceBtn;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.telegramBtn = telegramBtn;
    this.instagramBtn = instagramBtn;
    this.facebookBtn = facebookBtn;
    this.youtubeBtn = youtubeBtn;
    this.logOut = logOut;
    this.appVersion = appVersion;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipeToRefresh;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.authGroup;
      android.widget.LinearLayout authGroup = ViewBindings.findChildViewById(rootView, id);
      if (authGroup == null) {
        break missingId;
      }

      id = R.id.nameImage;
      android.widget.TextView nameImage = ViewBindings.findChildViewById(rootView, id);
      if (nameImage == null) {
        break missingId;
      }

      id = R.id.name;
      android.widget.TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.balance;
      android.widget.TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      android.widget.TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.accountBtn;
      android.widget.TextView accountBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountBtn == null) {
        break missingId;
      }

      id = R.id.subscriptionsBtn;
      android.widget.TextView subscriptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsBtn == null) {
        break missingId;
      }

      id = R.id.paymentBtn;
      android.widget.TextView paymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentBtn == null) {
        break missingId;
      }

      id = R.id.paymentHistoryBtn;
      android.widget.TextView paymentHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryBtn == null) {
        break missingId;
      }

      id = R.id.myCardsBtn;
      android.widget.TextView myCardsBtn = ViewBindings.findChildViewById(rootView, id);
      if (myCardsBtn == null) {
        break missingId;
      }

      id = R.id.mobileTvBtn;
      android.widget.TextView mobileTvBtn = ViewBindings.findChildViewById(rootView, id);
      if (mobileTvBtn == null) {
        break missingId;
      }

      id = R.id.promoCodesBtn;
      android.widget.TextView promoCodesBtn = ViewBindings.findChildViewById(rootView, id);
      if (promoCodesBtn == null) {
        break missingId;
      }

      id = R.id.orderMovieBtn;
      android.widget.TextView orderMovieBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderMovieBtn == null) {
        break missingId;
      }

      id = R.id.sessionsBtn;
      android.widget.TextView sessionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (sessionsBtn == null) {
        break missingId;
      }

      id = R.id.unAuthGroup;
      android.widget.LinearLayout unAuthGroup = ViewBindings.findChildViewById(rootView, id);
      if (unAuthGroup == null) {
        break missingId;
      }

      id = R.id.login;
      android.widget.TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      android.widget.TextView settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.supportBtn;
      android.widget.TextView supportBtn = ViewBindings.findChildViewById(rootView, id);
      if (supportBtn == null) {
        break missingId;
      }

      id = R.id.rateAppBtn;
      android.widget.TextView rateAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateAppBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      android.widget.TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.licenceBtn;
      android.widget.TextView licenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (licenceBtn == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBtn;
      android.widget.TextView privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.telegramBtn;
      android.widget.TextView telegramBtn = ViewBindings.findChildViewById(rootView, id);
      if (telegramBtn == null) {
        break missingId;
      }

      id = R.id.instagramBtn;
      android.widget.TextView instagramBtn = ViewBindings.findChildViewById(rootView, id);
      if (instagramBtn == null) {
        break missingId;
      }

      id = R.id.facebookBtn;
      android.widget.TextView facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.youtubeBtn;
      android.widget.TextView youtubeBtn = ViewBindings.findChildViewById(rootView, id);
      if (youtubeBtn == null) {
        break missingId;
      }

      id = R.id.logOut;
      android.widget.TextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.appVersion;
      android.widget.TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      return new PageProfileBinding((android.widget.LinearLayout) rootView, swipeToRefresh, authGroup, nameImage, name, balance, accountNumber, accountBtn, subscriptionsBtn, paymentBtn, paymentHistoryBtn, myCardsBtn, mobileTvBtn, promoCodesBtn, orderMovieBtn, sessionsBtn, unAuthGroup, login, settingsBtn, supportBtn, rateAppBtn, shareBtn, licenceBtn, privacyPolicyBtn, telegramBtn, instagramBtn, facebookBtn, youtubeBtn, logOut, appVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
