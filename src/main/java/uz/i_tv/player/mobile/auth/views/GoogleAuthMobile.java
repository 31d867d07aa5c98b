/*
 * Login view that signs in through Google Sign-In and passes the account to the shared auth
 * presenter. If Play services is usable, setupGoogle builds the presenter, the sign-in options and
 * an auto-managed GoogleApiClient. A tap on the sign-in container calls triggerSignIn, which
 * disables the container and starts the sign-in activity with request code 9001. The host must
 * pass that result to onActivityResult, which re-enables the button and calls socialLogin on
 * success. showError also re-enables the button.
 */
package uz.i_tv.player.mobile.auth.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;

import uz.itv.core.mvp.auth.AuthPresenter;
import uz.itv.core.mvp.auth.AuthPresenterImpl;
import uz.itv.core.mvp.auth.AuthView;
import uz.itv.core.mvp.auth.SocialLoginInteractor;

public class GoogleAuthMobile extends BaseAuthView implements GoogleApiClient.OnConnectionFailedListener, AuthView {

    private GoogleSignInOptions signInOptions;
    private GoogleApiClient apiClient;

    private AuthPresenter presenter;

    RelativeLayout signInButton;

    public GoogleAuthMobile(Context context) {
        super(context);
    }

    public GoogleAuthMobile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoogleAuthMobile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setupGoogle() {
        // Any exception while building is printed and swallowed, leaving apiClient null, so
        // triggerSignIn then does nothing. enableAutoManage needs the host to be a
        // FragmentActivity; if it is not, the cast throws and is caught the same way.
        presenter = new AuthPresenterImpl(this, new SocialLoginInteractor(activity));

        try {
            if (isPlayServicesAvailable(activity)) {
                signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.f)
                        .a("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .b()
                        .c()
                        .a()
                        .build();

                apiClient = new GoogleApiClient.Builder(activity)
                        .enableAutoManage((FragmentActivity) activity, this)
                        .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                        .build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isPlayServicesAvailable(Activity activity) {
        // SERVICE_VERSION_UPDATE_REQUIRED counts as available, so an outdated Play services still
        // gets a client. Every other status, such as missing or disabled services, returns false.
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int statusCode = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        switch (statusCode) {
            case ConnectionResult.SUCCESS:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return true;
            default:
                return false;
        }
    }

    public void onActivityResult(int requestCode, Intent data) {

        if (requestCode == 9001) {//RC_SIGN_IN
            signInButton.setClickable(true);
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            if (result != null && result.isSuccess()) {
                if (result.getSignInAccount() != null) {
                    presenter.socialLogin(
                            "google",
                            result.getSignInAccount().e(),
                            result.getSignInAccount().c(),
                            result.getSignInAccount().a()
                    );
                }
            }
        }
    }

    public void triggerSignIn() {
        // Does nothing while the client was never built, and the button stays clickable. Otherwise
        // the button stays disabled until onActivityResult, finishWithSuccess or showError
        // re-enables it. The activity receives the result, not this view, so the activity must
        // forward it.
        if (Auth.GoogleSignInApi != null && apiClient != null) {
            signInButton.setClickable(false);
            Intent intent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
            activity.startActivityForResult(intent, 9001);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void showLoginError() {

    }

    @Override
    public void showPasswordError() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void finishWithSuccess() {
        super.finishWithSuccess();

        signInButton.setClickable(true);
    }

    @Override
    public void showError(String error) {
        super.showError(error);

        signInButton.setClickable(true);
    }

}
