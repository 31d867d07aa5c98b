/*
 * Lists payment methods in a two-column grid and opens the matching payment dialog for the one
 * chosen. setupViews builds the presenter, sets the title and grid, then asks the presenter for
 * the methods, which come back through showPayments. A tap reaches onPaymentSelected through the
 * adapter listener and is passed to the presenter, which calls back one of the show or open
 * methods here. profile and sum arrive as intent extras before setupViews runs; the dialogs take
 * the profile, and the sum where they accept one.
 */
package uz.i_tv.player.mobile.activities.payment.view;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;

import uz.i_tv.player.R;
import uz.i_tv.player.mobile.activities.BaseActivityWithToolbarAndBackButton;
import uz.i_tv.player.mobile.activities.payment.interactor.PaymentInteractor;
import uz.i_tv.player.mobile.activities.payment.presenter.PaymentPresenter;
import uz.i_tv.player.mobile.activities.payment.presenter.PaymentPresenterImpl;
import uz.i_tv.player.mobile.adapters.PaymentAdapter;
import uz.i_tv.player.mobile.dialogs.ClickPaymentDialog;
import uz.i_tv.player.mobile.dialogs.PaymePaymentDialog;
import uz.i_tv.player.mobile.dialogs.PaynetPaymentDialog;
import uz.itv.core.customview.ResponsiveRecyclerView;
import uz.itv.core.dialogs.DialogListenerHolder;
import uz.itv.core.dialogs.TextDialog;
import uz.itv.core.listeners.CouponClickListener;
import uz.i_tv.core_old.model.Profile;
import uz.itv.core.utils.Toaster;

public class PaymentActivity extends BaseActivityWithToolbarAndBackButton implements PaymentView, CouponClickListener{

    ResponsiveRecyclerView rcPaymentMethods;
    ProgressBar tvProgress;
    /**
     * Null when the intent had no profile extra; selections are then ignored.
     */
    Profile profile;
    /**
     * Stays 0 when no sum extra was given.
     */
    int sum;
    PaymentAdapter adapter;
    PaymentPresenter presenter;

    void setupViews() {
        presenter = new PaymentPresenterImpl(this, new PaymentInteractor(this));
        setToolbarTitle(getResources().getString(R.string.profile_payment));
        setupRecyclerView();
        loadPayments();
    }

    private void loadPayments(){
        if(presenter!=null)
            presenter.fetchPayments();
    }

    private void setupRecyclerView() {
        // setModeOn is called only when the view was found; the grid has two columns.
        if(rcPaymentMethods!=null)
            rcPaymentMethods.setModeOn();
        adapter = new PaymentAdapter(this, rcPaymentMethods);
        rcPaymentMethods.setLayoutManager(new GridLayoutManager(this, 2));
        rcPaymentMethods.setAdapter(adapter);
        // This activity is the adapter's CouponClickListener, so taps arrive in onPaymentSelected.
        adapter.setListener(this);
    }

    @Override
    public void onPaymentSelected(Object payment) {
        if(profile!=null && presenter!=null){
            // An account whose itv id is the string "0" cannot pay: it gets a toast and the
            // presenter is not called. Nothing happens while profile or presenter is null.
            if(profile.getItvId().equals("0")){
                Toaster.showToast(getString(R.string.payment_from_this_account_impossible), this);
            }else
                presenter.selectPayment(payment);
        }
    }

    @Override
    public void showPayments(ArrayList payments) {
        if(adapter!=null){
            // The progress bar is hidden only once the list is filled.
            tvProgress.setVisibility(View.GONE);
            adapter.setItems(payments);
        }
    }

    @Override
    public void showError(String message) {
        Toaster.showToast(message, this);
    }

    @Override
    public void showClickDialog() {
        ClickPaymentDialog.newBuilder()
                .setProfile(profile)
                .setSum(sum)
                .build()
                .show(getFragmentManager(), "");
    }

    @Override
    public void openClickSite() {
        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://www.click.uz")));
    }

    @Override
    public void showPaymeDialog() {
        PaymePaymentDialog.newBuilder()
                .setProfile(profile)
                .setSum(sum)
                .build()
                .show(getFragmentManager(), "");
    }

    @Override
    public void showPaynetDialog() {
        // Unlike the other dialogs, this one gets only the profile, not the sum.
        PaynetPaymentDialog.newBuilder()
                .setProfile(profile)
                .build()
                .show(getFragmentManager(), "");
    }

    @Override
    public void showPurchaseDialog() {
        new TextDialog.TextDialogBuilder()
                .setTitle(getString(R.string.purchase_from_paynet))
                .setMessage(getString(R.string.for_purchase_from_paynet_set_itv_id) + profile.getItvId())
                .setPositiveButton(getString(R.string.ok))
                .build()
                .setListener(new DialogListenerHolder.DialogListener() {
                    @Override
                    public void onPositiveClick(DialogFragment dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(DialogFragment dialog) {
                        dialog.dismiss();
                    }
                }).show(getFragmentManager(),"textDialog");
    }
}
