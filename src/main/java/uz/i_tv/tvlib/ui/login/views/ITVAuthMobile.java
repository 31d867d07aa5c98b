/*
 * Login and password sign-in view: login reads both fields and hands them to a presenter backed by
 * AuthApi, which reports back through the AuthView methods here. It also opens sign-in by code in
 * AuthViaCodeTVActivity and opens a password recovery page in a browser. initPresenter must run
 * before login, since it creates the presenter.
 */
package uz.i_tv.tvlib.ui.login.views;

import auth.AuthApi;
import auth.AuthPresenter;
import auth.AuthPresenterImpl;
import auth.AuthView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

import uz.i_tv.tvlib.ui.login.via_code.AuthViaCodeTVActivity;

public class ITVAuthMobile extends BaseAuthView implements AuthView {
    EditText loginField,passwordField;
    Button loginButton;
    Button viaCodeButton;
    Button recoverButton;

    private AuthPresenter presenter;

    public ITVAuthMobile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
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
    public void showLoginError() {
        // Shows the resource-loaded loginError text on the field; it stays null if resources were
        // never loaded.
        loginField.setError(loginError);
    }

    @Override
    public void showPasswordError() {
        passwordField.setError(passwordError);
    }

    void initPresenter() {
        presenter = new AuthPresenterImpl(this,new AuthApi(activity));
        // The login button is made visible only once a presenter exists to receive its clicks.
        loginButton.setVisibility(VISIBLE);
    }

    public void openViaCodeAuth() {
        Intent intent = new Intent(activity, AuthViaCodeTVActivity.class);
        activity.startActivity(intent);
    }

    public void openRecoverPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://user.service.example/profile/recover/index"));
        // If no app can handle the view intent, startActivity throws ActivityNotFoundException.
        activity.startActivity(intent);
    }

    public void login() {
        String login = loginField.getText().toString();
        String password = passwordField.getText().toString();
        presenter.login(login, password);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
