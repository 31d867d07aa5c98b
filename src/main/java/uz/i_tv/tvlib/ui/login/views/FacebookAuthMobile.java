/*
 * Facebook sign-in view: login registers this view as the login manager's callback and asks for
 * the public_profile and email permissions. When a login result arrives, e sends a graph request
 * for the user's name, email and id. handleProfile then passes whatever fields came back to the
 * presenter's socialLogin with the provider name facebook. initPresenter must run before login,
 * because it creates both the presenter and the callback manager that login registers. The host
 * must pass activity results to handleActivityResult.
 */
package uz.i_tv.tvlib.ui.login.views;

import auth.AuthPresenter;
import auth.AuthPresenterImpl;
import auth.AuthView;
import auth.SocialAuthApi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import uz.i_tv.core_old.utils.AppTypeSwitcher;

import y3.h_2;
import y3.i_2;
import y3.z_2;

public class FacebookAuthMobile extends BaseAuthView implements AuthView , i_2<LoginResult> {
    private h_2 callbackManager;
    private AuthPresenter presenter;

    public FacebookAuthMobile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        LoginManager.i().p();
    }

    @Override
    public void hideProgress() {}

    @Override
    public void clearErrors() {}

    @Override
    public void openMainMenu() {
        super.openMainMenu();
    }

    @Override
    public void showLoginError() {}

    @Override
    public void showPasswordError() {}

    @Override
    public void b() {}

    @Override
    public void g(FacebookException e) {
        // Errors from the login flow are shown as a toast; a null message falls back to the
        // default error text.
        showMessage(e.getMessage());
    }

    void initPresenter() {
        presenter = new AuthPresenterImpl(this,new SocialAuthApi(activity));
        callbackManager = h_2.a_2.a();
    }

    public void login() {
        if (!AppTypeSwitcher.isTvDevice(activity)) {
            LoginManager.i().p();
        }
        LoginManager loginManager = LoginManager.i();
        loginManager.registerCallback(callbackManager, this);
        loginManager.m(activity, Arrays.asList("public_profile","email"));
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Until initPresenter runs the callback manager is null and this call throws
        // NullPointerException.
        callbackManager.a(requestCode,resultCode,data);
    }

    @Override
    public void e(LoginResult loginResult) {
        // Without a presenter there is nowhere to send the profile, so the result is dropped.
        if (presenter != null && loginResult != null) {
            // fetch the profile fields needed for the social login
            GraphRequest request = GraphRequest.newMeRequest(
                    loginResult.a(),
                    (object, response) -> handleProfile(object, response));
            Bundle parameters = new Bundle();
            parameters.putString("fields", "name, email, id");
            request.setParameters(parameters);
            request.l();
        }
    }

    private void handleProfile(JSONObject object, z_2 response) {
        if (object == null) {
            showMessage("Facebook profile request failed");
            return;
        }
        try {
            // Fields missing from the response stay as empty strings, so socialLogin can receive
            // "" for name, email or id.
            String name = "";
            String email = "";
            String uid = "";
            if (object.has("name")) {
                name = object.getString("name");
            }
            if (object.has("email")) {
                email = object.getString("email");
            }
            if (object.has("id")) {
                uid= object.getString("id");
            }
            presenter.socialLogin("facebook",name,email,uid);
        } catch (JSONException e) {
            // A JSON error only prints the stack trace; no login is attempted and no message is
            // shown.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
