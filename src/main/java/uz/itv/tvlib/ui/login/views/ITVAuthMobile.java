/*
 * Username and password login form that submits through an AuthPresenter backed by ItvAuthModel.
 * setup must run after the fields and button are bound. submit reads both fields and passes them
 * to presenter.login, and the presenter, given this view, answers through the AuthView methods
 * below.
 */
package uz.itv.tvlib.ui.login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

import uz.itv.core.presentation.auth.AuthPresenter;
import uz.itv.core.presentation.auth.AuthPresenterImpl;
import uz.itv.core.presentation.auth.AuthView;
import uz.itv.core.presentation.auth.ItvAuthModel;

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

    void setup() {
        presenter = new AuthPresenterImpl(this, new ItvAuthModel(activity));
        loginButton.setVisibility(VISIBLE);
    }

    public void submit() {
        // Both values are passed exactly as typed, without trimming, so empty strings reach the
        // presenter unchanged.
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
        // setError shows the fillLogin prompt on the field itself rather than through showError.
        loginField.setError(fillLogin);
    }

    @Override
    public void showPasswordError() {
        passwordField.setError(fillPass);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void openMainMenu() {
        super.openMainMenu();
    }

    @Override
    public void showError(String error) {
        super.showError(error);
    }

}
