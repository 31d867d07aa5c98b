/*
 * Shows the signed-in user's profile and a menu of account actions. setupViews creates a profile
 * presenter and a logout presenter, asks for the profile and registers this activity as the click
 * handler for each menu row. The presenters answer through the ProfileView and AccountView
 * callbacks: progress and reload visibility, showProfile filling name, initials, balance and
 * license, and openAuthorization or finishWithResult ending the screen. Account and subscriptions
 * are opened for a result, and an OK result reloads the profile. A logged-out user is sent back on
 * resume.
 */
package uz.i_tv.player.mobile.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import uz.i_tv.player.R;
import uz.i_tv.player.mobile.activities.payment.view.PaymentActivity_;
import uz.i_tv.player.mobile.activities.table_of_orders.view.TableOfOrdersActivity_;
import uz.itv.core.dialogs.DialogFactory;
import uz.itv.core.mvp.account.data.ExitRepository;
import uz.itv.core.mvp.account.presenter.AccountPresenter;
import uz.itv.core.mvp.account.presenter.ExitPresenterImpl;
import uz.itv.core.mvp.account.view.AccountView;
import uz.itv.core.mvp.profile.ConfirmPurchasePresenter;
import uz.itv.core.mvp.profile.ProfilePresenter;
import uz.itv.core.mvp.profile.ProfileRepository;
import uz.itv.core.mvp.profile.ProfileView;
import uz.itv.core.utils.AppPrefs;
import uz.itv.core.utils.Toaster;
import uz.i_tv.core_old.model.Profile;

public class ProfileActivity extends BaseActivityWithToolbarAndBackButton implements View.OnClickListener, AccountView, ProfileView {

    TextView versionText;

    TextView circleText;

    TextView nameText;

    TextView licText;

    TextView balanceText;

    TextView exitButton;

    ProgressBar progressBar;

    LinearLayout accountLayout;

    LinearLayout sessionsLayout;

    LinearLayout subscriptionsLayout;

    LinearLayout promocodesLayout;

    LinearLayout paymentLayout;

    LinearLayout contactLayout;

    LinearLayout rateAppLayout;

    LinearLayout shareAppLayout;

    LinearLayout agreementLayout;

    LinearLayout ordersTableLayout;

    Button reloadButton;

    /**
     * Compile-time constants so they can serve as case labels in onActivityResult; both lead to
     * the same refresh.
     */
    private final int requestCodeFirst = 0;
    private final int requestCodeSecond = 1;

    /**
     * The last profile received; it is handed to the account and payment screens, and it is null
     * until the first showProfile call.
     */
    private Profile profile;
    private ProfilePresenter presenter;
    private AccountPresenter exitPresenter;


    void setupViews() {
        // The presenters are created before refreshProfile, which does nothing without one.
        presenter = new ConfirmPurchasePresenter(this, new ProfileRepository(this));
        exitPresenter = new ExitPresenterImpl(this, new ExitRepository(this));
        refreshProfile();

        versionText.setText("Acme Android : 5.2.1");
        setToolbarTitle(getResources().getString(R.string.profile));

        // The row views must already be bound, because setClickListeners calls them without null
        // checks.
        setClickListeners();
    }

    private void setClickListeners() {
        accountLayout.setOnClickListener(this);
        sessionsLayout.setOnClickListener(this);
        subscriptionsLayout.setOnClickListener(this);
        promocodesLayout.setOnClickListener(this);
        paymentLayout.setOnClickListener(this);
        ordersTableLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        rateAppLayout.setOnClickListener(this);
        shareAppLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // A logged-out user is sent back before the base resume runs.
        if (!AppPrefs.isLoggedIn(this)) onBackPressed();
        super.onResume();
    }

    private void refreshProfile() {
        if (presenter != null) presenter.loadProfile();
    }

    /**
     * Target of the reload button; it asks the presenter for the profile again.
     */
    void reload() {
        refreshProfile();
    }

    @Override
    public void showProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showReloadButton() {
        if (reloadButton != null)
            reloadButton.setVisibility(View.VISIBLE);
    }

    /**
     * A null output is stored but leaves every view as it was.
     */
    @Override
    public void showProfile(Profile output) {
        this.profile = output;

        if (this.profile != null) {
            // A license number of "0" hides the license line; otherwise, for example "12345", the
            // text becomes the lyc_number label, a space and "12345".
            if (profile.getLicenseNumber().equals("0")) {
                licText.setVisibility(View.GONE);
            } else {
                String lic = (getString(R.string.lyc_number) + " " + profile.getLicenseNumber());
                licText.setText(lic);
            }

            String balance = (getString(R.string.balance_dots) + " " + profile.getBalance());

            // INVISIBLE keeps the reload button's and progress bar's space in the layout, unlike
            // GONE in hideProgress.
            reloadButton.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            nameText.setText(profile.getFullName());
            balanceText.setText(balance);
            circleText.setText(profile.getInitials());
        }
    }

    @Override
    public void openAuthorization() {
        // Closes the profile screen so that going back from authorization does not return to it.
        this.finish();
        AuthorizationActivity_.createIntent(this).start();
    }

    @Override
    public void onClick(View v) {
        // The ids match the rows registered in setClickListeners; the exit and reload buttons have
        // their own listeners.
        switch (v.getId()) {
            case R.id.account:
                // Started for result so a change made there can trigger a profile refresh; profile
                // may still be null if tapped before it loads.
                AccountActivity_.createIntent(this).profile(profile).startForResult(requestCodeFirst);
                break;
            case R.id.sessions:
                // The tag names the dialog so the fragment manager can find it later.
                DialogFactory.builder().build().show(getFragmentManager(), "SessionListDialog_");
                break;
            case R.id.subscriptions:
                SubscriptionsActivity_.createIntentBuilder(this).startForResult(requestCodeSecond);
                break;
            case R.id.promocodes:
                startActivity(new Intent(this, PromoCodesActivity.class));
                break;
            case R.id.ordersTable:
                TableOfOrdersActivity_.intent(this).start();
                break;
            case R.id.payment:
                PaymentActivity_.intentBuilder(this).profile(profile).start();
                break;
            case R.id.contactWithUs:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/acmesupport")));
                break;
            case R.id.rateApp:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=uz.i_tv.player")));
                break;
            case R.id.shareApp:
                // Sends the store link as plain text through a chooser titled with the share
                // string.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=uz.i_tv.player");
                startActivity(Intent.createChooser(share, getResources().getString(R.string.share)));
                break;
            case R.id.agreement:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://acme.example/terms_license_agreement.html")));
                break;
        }
    }

    void confirmLogout() {
        // One listener serves both buttons, and only the positive button acts, calling exit; the
        // negative button just closes the dialog.
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    if (exitPresenter != null) exitPresenter.exit();
                    break;
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        builder.setMessage(getString(R.string.really_want_to_exit_from_account))
                .setPositiveButton(getString(R.string.yes), dialogClickListener)
                .setNegativeButton(getString(R.string.no), dialogClickListener).show();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for either request code refreshes; other codes and results are ignored.
        switch (requestCode){
            case requestCodeFirst:
            case requestCodeSecond:
                if (resultCode == RESULT_OK) refreshProfile();
                break;
        }
    }

    @Override public void finishWithResult() {
        // RESULT_OK lets the calling screen know the account state changed before this one closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override public void showMessage(String message) {
        Toaster.showToast(message, this);
    }
}
