/*
 * Runs Google sign-in and passes the account's display name, email and id to an AuthPresenter for
 * a social sign-in under the provider name "google". setup builds the presenter, the sign-in
 * options and a GoogleApiClient that is auto-managed by the hosting activity. signIn starts the
 * sign-in activity, and the hosting activity must forward its onActivityResult here so the result
 * reaches the presenter.
 */
package uz.itv.tvlib.ui.login.views;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import uz.itv.core.presentation.auth.AuthPresenter;
import uz.itv.core.presentation.auth.AuthPresenterImpl;
import uz.itv.core.presentation.auth.AuthView;
import uz.itv.core.presentation.auth.SocialAuthModel;

public class GoogleAuthMobile extends BaseAuthView implements GoogleApiClient.OnConnectionFailedListener, AuthView {
    private GoogleSignInOptions signInOptions;
    private GoogleApiClient apiClient;


    public GoogleAuthMobile(Context context) {
        super(context);
    }

    public GoogleAuthMobile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoogleAuthMobile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private AuthPresenter presenter;

    void setup() {
        presenter = new AuthPresenterImpl(this, new SocialAuthModel(activity));

        // Any exception here, such as a failed cast when the activity is not a FragmentActivity,
        // is only logged and leaves apiClient null.
        try {
            // Asks for an ID token plus email, id and profile, which the result handler later
            // reads back from the signed-in account.
            signInOptions = new GoogleSignInOptions
                    .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)

                    .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .requestId()
                    .requestProfile()
                    .build();

            apiClient = new GoogleApiClient.Builder(activity)
                    .enableAutoManage((FragmentActivity) activity, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                    .build();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // 9001 is the request code of the Google sign-in activity
    public void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
        activity.startActivityForResult(signInIntent, 9001);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code belong to other flows and are ignored.
        if (requestCode == 9001) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null) {
                // A failed or cancelled sign-in makes no presenter call and shows no message.
                if (result.isSuccess() && result.getSignInAccount() != null) {
                    presenter.socialLogin("google", result.getSignInAccount().getDisplayName(), result.getSignInAccount().getEmail(), result.getSignInAccount().getId());
                }
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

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
}
