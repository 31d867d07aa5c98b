/*
 * Login view that signs in through the Facebook SDK and passes the resulting profile to the shared
 * auth presenter. Once its views are bound, setupFacebook creates the presenter and, on phones
 * only, the callback manager and the login button's callback. A tap calls triggerLogin, which
 * disables the container and clicks the SDK button. The host must forward its onActivityResult
 * here so the callback manager can deliver onSuccess or onError. onSuccess then fetches name,
 * email and id from the Graph API and calls socialLogin with them.
 */
package uz.i_tv.player.mobile.auth.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;

import org.json.JSONException;

import uz.itv.core.AppConstants;
import uz.itv.core.mvp.auth.AuthPresenter;
import uz.itv.core.mvp.auth.AuthPresenterImpl;
import uz.itv.core.mvp.auth.AuthView;
import uz.itv.core.mvp.auth.SocialLoginInteractor;
import uz.itv.core.utils.AppPrefs;

public class FacebookAuthMobile extends BaseAuthView implements FacebookCallback<LoginResult>, AuthView {

    private CallbackManager callbackManager;
    private AuthPresenter presenter;

    LoginButton loginButton;

    RelativeLayout loginButtonContainer;

    public FacebookAuthMobile(Context context) {
        super(context);
    }

    public FacebookAuthMobile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FacebookAuthMobile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setupFacebook() {
        presenter = new AuthPresenterImpl(this, new SocialLoginInteractor(activity));
        if (AppPrefs.getDeviceType(activity) == AppConstants.DeviceType.PHONE) {
            callbackManager = CallbackManager.Factory.create();

            // Permissions are set before the callback is registered, so the login asks for the
            // public profile and the email address.
            loginButton.setReadPermissions(Arrays.asList("public_profile", "email"));
            loginButton.registerCallback(callbackManager, this);
        }
    }

    /**
     * Re-enables the container whatever the outcome, because triggerLogin disabled it, and then
     * hands the result to the SDK, which calls back into this view.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (loginButtonContainer != null)
            loginButtonContainer.setClickable(true);

        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void triggerLogin() {
        // Disabling the container before the click keeps a second tap from starting another login
        // while one is already open.
        if (loginButtonContainer != null)
            loginButtonContainer.setClickable(false);
        loginButton.performClick();
    }

    @Override
    public void onCancel() {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoginError() {

    }

    @Override
    public void showPasswordError() {

    }

    @Override
    public void finishWithSuccess() {
        super.finishWithSuccess();
    }

    @Override
    public void showError(String error) {
        super.showError(error);

        if (loginButtonContainer != null)
            loginButtonContainer.setClickable(true);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        if (loginButtonContainer != null)
            loginButtonContainer.setClickable(true);

        if (presenter == null || loginResult == null)
            return;

        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                (object, response) -> {
                    if (object != null) {
                        try {
                            presenter.socialLogin(
                                    "facebook",
                                    object.getString("name"),
                                    object.getString("email"),
                                    object.getString("id")
                            );
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "name, email, id");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onError(FacebookException error) {
        showError(error.getMessage());
    }
}
