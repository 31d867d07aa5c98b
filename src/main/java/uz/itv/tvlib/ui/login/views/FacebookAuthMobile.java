/*
 * Runs a Facebook login and hands the resulting profile to an AuthPresenter for a social sign-in
 * under the provider name "facebook". setup must run after loginButton is bound, because it builds
 * the presenter and a CallbackManager and registers this view as the button's callback. The
 * hosting activity must forward its onActivityResult here so the CallbackManager can deliver the
 * outcome to onSuccess, onError or onCancel. On success a Graph "me" request fetches name, email
 * and id and passes them to presenter.socialLogin. Errors from the SDK or from the request go to
 * BaseAuthView.showError.
 */
package uz.itv.tvlib.ui.login.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import uz.itv.core.presentation.auth.AuthPresenter;
import uz.itv.core.presentation.auth.AuthPresenterImpl;
import uz.itv.core.presentation.auth.AuthView;
import uz.itv.core.presentation.auth.SocialAuthModel;

public class FacebookAuthMobile extends BaseAuthView implements FacebookCallback<LoginResult>, AuthView {

    LoginButton loginButton;

    private CallbackManager callbackManager;

    public FacebookAuthMobile(Context context) {
        super(context);
    }

    public FacebookAuthMobile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FacebookAuthMobile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private AuthPresenter presenter;

    void setup() {
        presenter = new AuthPresenterImpl(this, new SocialAuthModel(activity));

        callbackManager = CallbackManager.Factory.create();
        // Email is requested along with the public profile because the Graph callback reads the
        // email field, and getString throws when that key is absent.
        loginButton.setReadPermissions(Arrays.asList("public_profile", "email"));
        loginButton.registerCallback(callbackManager, this);
    }

    /**
     * Calling this before setup fails with NullPointerException, since callbackManager is only
     * created there.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Simulates a tap on the SDK LoginButton, so another control can start the same login flow.
     */
    public void performLogin() {
        loginButton.performClick();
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
    public void openMainMenu() {
        super.openMainMenu();
    }

    @Override
    public void showError(String error) {
        super.showError(error);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {

        // A null presenter means setup has not run, and the login result is then dropped silently.
        if (presenter != null && loginResult != null) {

            GraphRequest request = GraphRequest.newMeRequest(
                    loginResult.getAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(
                                JSONObject object,
                                GraphResponse response) {
                            // A null object means the request failed. Only an error reported in
                            // the response is shown; otherwise the callback ends without any
                            // message.
                            if (object == null) {
                                if (response != null && response.getError() != null) {
                                    showError(response.getError().getErrorMessage());
                                }
                                return;
                            }
                            try {
                                // If any of the three keys is missing, for example when the user
                                // declined email, getString throws and the exception message is
                                // shown instead of signing in.
                                presenter.socialLogin("facebook", object.getString("name"), object.getString("email"), object.getString("id"));
                            } catch (JSONException e) {
                                ThrowableExtension.printStackTrace(e);
                                showError(e.getMessage());
                            }
                        }
                    });
            Bundle parameters = new Bundle();
            // The fields parameter limits the response to the three values read in the callback.
            parameters.putString("fields", "name, email, id");
            request.setParameters(parameters);
            // The request runs asynchronously, so onCompleted runs later, after onSuccess has
            // returned.
            request.executeAsync();
        }

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException e) {

        // If the exception has no message, showError falls back to the connection-failure text.
        showError(e.getMessage());
    }

}
