/*
 * A dialog that confirms a subscription purchase against the user's balance and either buys the
 * subscription directly or hands the shortfall to a payment dialog. initViews reads the
 * subscription arguments, asks the view model for user data and observes the result. The loaded
 * balance sets the amount due and isEnough. On the first Pay click, a ConfirmAutoRenewalDialog
 * collects the auto renewal choice, and that choice decides the purchase flow. A 401 error starts
 * a sign-out and opens the auth screen, and a successful sign-in there reloads the user data. The
 * caller learns the outcome through setSuccessListener.
 */
package uz.i_tv.player_tv.ui.page_subscription.dialogs

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import databinding.TvDialogConfirmBuySubscriptionBinding
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import app.settings.AppPreferences
import viewbinding.FragmentBindingFactory
import kotlin.math.absoluteValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.model.ErrorModel2 as ErrorModel
import uz.i_tv.core_tv.model.user.UserDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.page_subscription.SubscriptionVM

class ConfirmBuyDialog : BaseDialogFragment(LayoutIds.tv_dialog_confirm_buy_subscription) {
    private val binding: TvDialogConfirmBuySubscriptionBinding by FragmentBindingFactory.viewBinding(this, TvDialogConfirmBuySubscriptionBinding::bind)
    private val viewModel: SubscriptionVM by viewModel()
    private val accountRepository: AppPreferences by inject()

    /**
     * Filled from the arguments in initViews. Bundle.getInt returns 0 for a missing key, so price
     * and option id are null only when there are no arguments at all.
     */
    private var subscriptionName: String? = null
    private var days: String? = null
    private var subscriptionPrice: Int? = null
    private var optionId: Int? = null

    /**
     * isEnough and amount are set only by updateAmountDue. autoRenewal stays null until the user
     * answers the renewal dialog, and later Pay clicks reuse that answer.
     */
    private var balanceAmount: Int? = null
    private var amount: Int? = null
    private var isEnough = false
    private var autoRenewal: Boolean? = null

    private var resultCode: Int? = null

    // Result of the auth screen opened after a 401 response
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        resultCode = it.resultCode
        requireActivity().setResult(it.resultCode)
        // Only result code -1001 with an authorized session keeps the dialog open and reloads the
        // user data. Any other code shows a failure message and closes the dialog.
        if (it.resultCode == -1001) {
            if (isAuthorized()) {
                showWarningToast("Authorized")
                viewModel.getMe()
            } else {
                showErrorToast(getString(StringRes.auth_failed))
                dismiss()
            }
        } else {
            showErrorToast(getString(StringRes.auth_failed))
            dismiss()
        }
    }

    // Listener to notify fragment of dialog's result
    private lateinit var successListener: (Boolean) -> Unit

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        applyWindowLayout(1)

        // This starts the load, and the result arrives through the getUserData observer registered
        // below.
        viewModel.getMe()

        subscriptionName = arguments?.getString("subscriptionName")
        days = arguments?.getString("days")
        subscriptionPrice = arguments?.getInt("subscriptionPrice")
        optionId = arguments?.getInt("optionId")

        binding.textSubscriptionName.text = "$subscriptionName $days"

        viewModel.getUserData().observe(viewLifecycleOwner, ::onBalanceLoaded)
        viewModel.errors.observe(viewLifecycleOwner, ::onResponseError)
        binding.btnPay.setOnClickListener(::onPayClick)
        binding.btnCancel.setOnClickListener(::onCancelClick)
    }

    /**
     * Runs the base sign-out first, then opens the auth screen. The launcher callback above
     * handles its result.
     */
    override fun signOut(message: String?) {
        super.signOut(message)
        showErrorToast(getString(StringRes.please_sign_in))

        val intent = Intent(requireActivity(), AuthActivity::class.java)
        launcher.launch(intent)
    }

    /**
     * Updates the remaining amount due and adjusts UI accordingly.
     * @param i The current user's balance amount to check
     * - Shows remaining amount due if balance is insufficient
     * - Sets amount due to 0 and hides amount text if balance is sufficient
     */
    private fun updateAmountDue(i: Int) {
        // Example: a balance of 30000 and a price of 50000 give amount -20000, and drop(1) removes
        // the minus sign so "20000" is shown. A balance equal to the price counts as enough. If
        // the price is null, nothing changes and isEnough keeps its previous value.
        subscriptionPrice?.apply {
            if (i < this) {
                amount = i - this
                isEnough = false
                binding.textPaySum.show()
                binding.textPaySum.text = getString(StringRes.pay_remaining_sum, amount.toString().drop(1))
                binding.btnPay.text = getString(StringRes.top_up_and_pay)
            } else {
                amount = 0
                isEnough = true
                binding.textPaySum.hide()
                binding.btnPay.text = getString(StringRes.pay)
            }
        }
    }

    private fun onBalanceLoaded(model: UserDataModel?) {
        model?.let {
            // The account number is saved to preferences each time user data arrives, before the
            // balance is shown.
            accountRepository.accountNumber = it.accountNumber!!

            binding.textBalance.text = "${getString(StringRes.balance)}: ${it.balance}"

            // A null balanceAmount leaves the amount due and the button text unchanged.
            balanceAmount = it.balanceAmount
            balanceAmount?.apply { updateAmountDue(this) }
        }
    }

    private fun onResponseError(error: ErrorModel?) {
        error?.also {
            // A 401 code leads to re-authentication. Every other error only shows its message.
            if (it.code == 401) {
                signOut(it.message)
            } else {
                showErrorToast(it.message)
            }
        }
    }

    /**
     * Handles click on Pay button based on sufficient its balance.
     * Asks about auto renewal first if it was not chosen yet.
     * If balance is enough, subscribes, otherwise opens the payment system dialog.
     */
    private fun onPayClick(view: View) {
        // Both branches run the same purchase flow. The first one adds a step that first asks for
        // the renewal choice.
        if (autoRenewal == null) {
            val dialog = ConfirmAutoRenewalDialog()
            dialog.setListener { auto ->
                autoRenewal = auto
                if (isEnough) {
                    optionId?.apply {
                        viewModel.buySubscription(this, if (autoRenewal!!) 1 else 0)
                    }
                    // Set up observers for purchase result and errors.
                    viewModel.getStatusChanged().observe(viewLifecycleOwner) {
                        observeAutoRenewal(it)
                    }
                    // The errors stream is also observed by onResponseError from initViews, so a
                    // payment error reaches both handlers.
                    viewModel.errors.observe(viewLifecycleOwner, ::onPaymentError)
                    viewModel.getPurchaseResult().observe(viewLifecycleOwner, ::onPaymentSuccess)
                } else if (!isEnough) {
                    val paySystemDialog = PaySystemDialog()
                    Bundle().apply {
                        putInt("subs_renewal", if (autoRenewal!!) 1 else 0)
                        // The negative shortfall is sent as a positive number, and -1 marks a
                        // missing amount or option.
                        putInt("subs_amount", amount?.absoluteValue ?: -1)
                        putInt("subs_option", optionId ?: -1)
                        paySystemDialog.arguments = this
                    }

                    // When the payment dialog reports true, fresh user data is requested.
                    paySystemDialog.setDismissListener {
                        if (it) viewModel.getMe()
                    }
                    paySystemDialog.show(parentFragmentManager, "PaySystemDialog")
                    // This dialog closes once the payment dialog takes over.
                    dismiss()
                }
            }
            dialog.show(parentFragmentManager, "ConfirmAutoReniwalDialog")
        } else {
            if (isEnough) {
                optionId?.apply {
                    viewModel.buySubscription(this, if (autoRenewal!!) 1 else 0)
                }
                // Set up observers for purchase result and errors.
                viewModel.getStatusChanged().observe(viewLifecycleOwner) {
                    observeAutoRenewal(it)
                }
                viewModel.errors.observe(viewLifecycleOwner, ::onPaymentError)
                viewModel.getPurchaseResult().observe(viewLifecycleOwner, ::onPaymentSuccess)
            } else if (!isEnough) {
                val paySystemDialog = PaySystemDialog()
                Bundle().apply {
                    putInt("subs_renewal", if (autoRenewal!!) 1 else 0)
                    putInt("subs_amount", amount?.absoluteValue ?: -1)
                    putInt("subs_option", optionId ?: -1)
                    paySystemDialog.arguments = this
                }

                paySystemDialog.setDismissListener {
                    if (it) viewModel.getMe()
                }
                paySystemDialog.show(parentFragmentManager, "PaySystemDialog")
                dismiss()
            }
        }
    }

    // The renewal status is observed but not acted upon.
    private fun observeAutoRenewal(b: Boolean) {
    }

    private fun onPaymentError(error: ErrorModel) {
        // Codes 0 and 422 show the message alone, while others get a code prefix, for example
        // "500: text". A null message falls back to a generic text.
        val message = if (error.code == 0 || error.code == 422) error.message else "${error.code}: ${error.message}"
        showErrorToast(message ?: "Something went wrong!")
    }

    private fun onPaymentSuccess(it: Any) {
        // The listener is notified with true before the dialog closes.
        showWarningToast(getString(StringRes.subscription_purchased))
        successListener.invoke(true)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        // Cancelling reports false to the caller.
        successListener.invoke(false)
        dialog?.dismiss()
    }

    /**
     * This must be set before Pay succeeds or Cancel is clicked, because the lateinit listener is
     * invoked in both cases.
     */
    fun setSuccessListener(success: (Boolean) -> Unit) {
        successListener = success
    }
}
