/*
 * Google sign-in view: initGoogle creates the presenter and, when Play services report a usable
 * state, builds sign-in options and a client auto-managed by the activity. signIn starts the
 * sign-in screen for result, or otherwise passes the status and the same request code to
 * GoogleApiAvailability. The host must pass results to handleSignInResult, which sends a
 * successful account to the presenter's socialLogin with the provider name google.
 */
package uz.i_tv.tvlib.ui.login.views;

import auth.AuthPresenter;
import auth.AuthPresenterImpl;
import auth.AuthView;
import auth.SocialAuthApi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;

import x9.b_2;

public class GoogleAuthMobile extends BaseAuthView implements AuthView, GoogleApiClient.OnConnectionFailedListener {
    private GoogleApiClient apiClient;
    private GoogleSignInOptions signInOptions;
    private AuthPresenter presenter;

    public GoogleAuthMobile(Context context, AttributeSet attrs) {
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
    public void showLoginError() {}

    @Override
    public void showPasswordError() {}

    private boolean isPlayServicesAvailable(Activity context) {
        int state = GoogleApiAvailability.p().i(context);
        // Both SUCCESS and SERVICE_VERSION_UPDATE_REQUIRED count as available, so an outdated Play
        // services install still takes the sign-in path; any other status does not.
        return state == ConnectionResult.SUCCESS
                || state == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {}

    void initGoogle() {
        // The presenter is created whether or not Play services are available, so socialLogin has
        // a target once initGoogle has run.
        presenter = new AuthPresenterImpl(this,new SocialAuthApi(activity));
        if (isPlayServicesAvailable(activity)) {
            try {
                signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.z)
                        .d("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                        .b()
                        .e()
                        .c()
                        .a();
                apiClient = new GoogleApiClient.Builder(activity)
                        .enableAutoManage(activity, this)
                        .addApi(t9.a_2.c, signInOptions)
                        .b();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 9001 is the request code of the Google sign-in screen
    public void signIn() {
        if (isPlayServicesAvailable(activity)) {
            Intent signInIntent = t9.a_2.f.a(apiClient);
            activity.startActivityForResult(signInIntent, 9001);
        } else {
            GoogleApiAvailability.p().q(activity, GoogleApiAvailability.p().i(activity), 9001);
        }
    }

    public void handleSignInResult(int requestCode,int resultCode, Intent data) {
        // Results with other request codes are ignored, so the host can forward every activity
        // result here.
        if (requestCode == 9001) {
            b_2 result = t9.a_2.f.b(data);

            // socialLogin runs only for a non-null result that passes its success check and has an
            // account; otherwise nothing happens and no message is shown.
            if (result != null && result.b() && result.a() != null) {
                presenter.socialLogin("google",result.a().r0(),result.a().A0(),result.a().R0());
            }
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
