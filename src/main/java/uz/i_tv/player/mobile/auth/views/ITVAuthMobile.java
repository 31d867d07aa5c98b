/*
 * Username-and-password login view. It reads the two text fields and sends them to the shared auth
 * presenter, which is backed by a LoginInteractor. The presenter answers through the AuthView
 * methods, which either set an error on a field or show a message through the base class.
 */
package uz.i_tv.player.mobile.auth.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import uz.itv.core.mvp.auth.AuthPresenter;
import uz.itv.core.mvp.auth.AuthPresenterImpl;
import uz.itv.core.mvp.auth.AuthView;
import uz.itv.core.mvp.auth.LoginInteractor;

public class ITVAuthMobile extends BaseAuthView implements AuthView {

    EditText loginField;

    EditText passwordField;

    Button loginButton;

    private AuthPresenter presenter;

    public ITVAuthMobile(Context context) {
        super(context);
    }

    public ITVAuthMobile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ITVAuthMobile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setupPresenter() {
        // The button is made visible once the presenter exists, so taps on it reach a presenter
        // that is ready.
        presenter = new AuthPresenterImpl(this, new LoginInteractor(activity));
        loginButton.setVisibility(View.VISIBLE);
    }

    public void submitLogin() {
        // Passes the raw text to the presenter, untrimmed and with empty strings included.
        String login = loginField.getText().toString();
        String password = passwordField.getText().toString();

        presenter.login(login, password);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void showLoginError() {
        // fillLoginMessage and fillPassMessage are loaded from resources by the subclass at
        // construction.
        loginField.setError(fillLoginMessage);
    }

    @Override
    public void showPasswordError() {
        passwordField.setError(fillPassMessage);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void finishWithSuccess() {
        super.finishWithSuccess();
    }

    @Override
    public void showError(String error) {
        super.showError(error);

    }
}
