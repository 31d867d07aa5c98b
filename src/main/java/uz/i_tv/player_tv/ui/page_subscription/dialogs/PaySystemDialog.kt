/*
 * Shows a payment dialog where the user picks either a payment service or a saved card to pay for
 * a subscription. initViews starts loading both lists, binds the adapters and reads the sum,
 * renewal flag and option from the arguments. A service click either starts a service checkout,
 * whose URL opens a QR dialog, or asks for a sum when no amount was passed. A card click asks for
 * confirmation, then runs a card checkout whose result goes to onCheckOut. setDismissListener must
 * be called before the dialog is dismissed, because onDismiss invokes the listener
 * unconditionally.
 */
package uz.i_tv.player_tv.ui.page_subscription.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import databinding.PaySystemDialogBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.settings.AppPreferences
import app.settings.AppUtils
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.model.ErrorModel2 as ErrorModel
import uz.i_tv.core_tv.model.payments.ServicePaymentsDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes
import uz.i_tv.player_tv.ui.page_profile.payment.CreditCardsAdapter
import uz.i_tv.player_tv.ui.page_profile.payment.EnterSumDialog
import uz.i_tv.player_tv.ui.page_profile.payment.PaySystemViewModel
import uz.i_tv.player_tv.ui.page_profile.payment.PaymentsTVAdapter
import uz.i_tv.player_tv.ui.page_profile.payment.QrCodeDialogScreen
import uz.i_tv.player_tv.ui.page_subscription.dialogs.ConfirmCheeckOutTVCardCodeDialog
import uz.i_tv.player_tv.ui.page_subscription.dialogs.ConfirmTvCardDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.model.payments.CreditCardDataModel as CardItemModel
import uz.i_tv.core_tv.model.payments.CheckOutCardDataModel as CheckOutResultModel
import extensions.hide

class PaySystemDialog : BaseDialogFragment(LayoutIds.paySystemDialog) {

    private val binding by viewBinding(PaySystemDialogBinding::bind)
    /**
     * Left uninitialised until setDismissListener runs, so dismissing the dialog without it
     * throws.
     */
    private lateinit var listenerDismiss: ((Boolean) -> Unit)


    /**
     * Click handling for both adapters is attached in initViews, not here.
     */
    private val paymentsAdapter = PaymentsTVAdapter()      // Payment services
    private val cardsAdapter = CreditCardsAdapter()

    private val viewModel: PaySystemViewModel by viewModel()

    /* States */
    private var cardProvider: String = ""
    /**
     * Set when a card checkout is confirmed, so onCheckOut can forward the card id and provider to
     * the code dialog.
     */
    private var itvCardId: Int? = -1
    /**
     * A value of -1 means no preset sum was passed, which sends a service click to EnterSumDialog
     * instead of checkout.
     */
    private var amount: Int = -1
    private var renewal: Int = -1
    private var option: Int = -1
    /**
     * Guards the loading, error and URL observers so that repeated service clicks attach them only
     * once. It is reset in initViews because each new view lifecycle needs its own observers.
     */
    private var serviceObserversAdded = false

    /**
     * A null list is ignored. Otherwise the list is shown and focus moves to it.
     */
    private fun onPaymentsLoaded(payments: List<ServicePaymentsDataModel>?) {
        payments?.let { list ->
            paymentsAdapter.submitList(list)
            binding.paymentsRV.requestFocus()
        }
    }

    private fun onCardsLoaded(cards: List<CardItemModel>?) {
        // A null or empty card list hides both the title and the list instead of showing an empty
        // section.
        cards?.takeIf { it.isNotEmpty() }?.let { cardsAdapter.submitList(it) }
            ?: run {
                hide(binding.titleMyCards)
                hide(binding.myCardsRV)
            }
    }

    private fun onCheckOut(resp: CheckOutResultModel?) {
        resp?.let {
            // Only an explicit true counts as trusted. A false or null value falls through to the
            // code-entry path.
            if (it.isTrusted == true) {
                showWarningToast(getString(StringRes.paymentSuccess))
                activity?.onBackPressed()
            } else {
                showErrorToast(getString(StringRes.enterCardCode))
                // The code dialog receives the card id and provider stored at confirmation time,
                // plus this response's transaction id and session.
                val bundle = Bundle().apply {
                    putInt("itv_card_id", itvCardId!!)
                    Log.d("CARD", "initialize: $itvCardId")
                    putString("card_provider", cardProvider)
                    Log.d("CARD", "initialize: $cardProvider")
                    putString("transaction_id", "${it.transactionId}")
                    Log.d("CARD", "initialize: ${it.transactionId}")
                    putInt("mycards_session_id", it.session!!)
                    Log.d("CARD", "initialize: ${it.session}")
                }
                val confirmDialog = ConfirmCheeckOutTVCardCodeDialog()
                confirmDialog.arguments = bundle
                // Confirming the code also closes this dialog.
                confirmDialog.setListener { isConfirmed ->
                    if (isConfirmed){
                        dismiss()
                    }
                }
                confirmDialog.show(childFragmentManager, "confirmCardCodeDialog")
            }
        }
    }

    private fun onCheckOutError(error: ErrorModel?) {
        // Null errors are ignored. Otherwise the error message is shown as a toast.
        error?.let { showErrorToast(it.message) }
    }

    /* ───────────────────────────────── Lifecycle ─────────────────────────────── */

    override fun initViews() {
        applyWindowLayout(1)
        serviceObserversAdded = false

        // Both loads start before the observers below are attached.
        viewModel.loadPaymentSystems()
        viewModel.loadCreditCardList()

        // bind adapters
        binding.paymentsRV.adapter = paymentsAdapter
        binding.myCardsRV.adapter = cardsAdapter

        // observe data
        viewModel.getPaymentSystems().observe(viewLifecycleOwner) { onPaymentsLoaded(it) }
        viewModel.getCreditCards().observe(viewLifecycleOwner) { onCardsLoaded(it) }

        // args
        amount = arguments?.getInt("subs_amount", -1)!!
        renewal = arguments?.getInt("subs_renewal", -1)!!
        option = arguments?.getInt("subs_option", -1)!!


        // payment service click
        paymentsAdapter.setItemClickListener { item ->
            if (amount != -1) {
                val accountNumber = AppPreferences(requireContext()).accountNumber
                // Checkout needs a positive account number. Otherwise only the unavailable toast
                // is shown.
                if (accountNumber > 0) {
                    // The check is on serviceKey, but serviceId is what gets sent. A null key
                    // shows the unavailable toast instead.
                    item.serviceKey?.let {
                        viewModel.checkOut(
                            serviceId = item.serviceId!!,
                            accNumber = accountNumber,
                            amount = amount.toDouble(),
                            isRenewal = renewal,
                            optionId = option
                        )
                    } ?: showErrorToast(getString(StringRes.paymentUnavailable))

                    // These observers are attached once, after the first click that passes the
                    // amount and account checks.
                    if (!serviceObserversAdded) {
                    serviceObserversAdded = true
                    // A true value opens a progress dialog. A false value does nothing here.
                    viewModel.loadingState().observe(viewLifecycleOwner) { if (it) with(AppUtils) { requireActivity().createProgressDialogForActivity() } }
                    viewModel.errorEvent().observe(viewLifecycleOwner) { error ->
                        // Codes 0 and 422 show only the message
                        val message = if (error.code != 0 && error.code != 422) {
                            "${error.code}: ${error.message}"
                        } else {
                            error.message
                        }
                        showErrorToast(message ?: "Something went wrong!")
                    }
                    // A non-null checkout URL opens a QR dialog. Confirming that dialog dismisses
                    // this one.
                    viewModel.getCheckOutUrl().observe(viewLifecycleOwner) { d2d ->
                        d2d?.let {
                            val qr = QrCodeDialogScreen(it)
                            qr.setDismissListener {isConfirmed->if(isConfirmed){dialog?.dismiss()} }
                            qr.show(parentFragmentManager, "QrCodeDialogScreen")
                        }
                    }
                    }
                } else {
                    showErrorToast(getString(StringRes.paymentUnavailable))
                }
            } else {
                // With no preset amount, the user enters a sum in a separate dialog. A missing
                // name or id falls back to "Оплата" or 1.
                val dialog = EnterSumDialog(
                    systemName = item.serviceName ?: "Оплата",
                    optionId = item.serviceId ?: 1
                )
                dialog.setDismissListener { isConfirmed->
                    if(isConfirmed){ dismiss() }
                }
                dialog.show(parentFragmentManager, "enterSumDialog")
            }

        }

        // card click  → confirm dialog
        cardsAdapter.setItemClickListener { cardItem ->
            val confirm = ConfirmTvCardDialog(cardItem.cardNumber)
            confirm.setListener { ok ->
                if (ok) {
                    // The id and provider are stored before the checkout call so that onCheckOut
                    // can read them when the result arrives.
                    itvCardId = cardItem.itvCardId
                    cardProvider = cardItem.cardProvider.toString()
                    viewModel.cardCheckOut(
                        itvCardId = cardItem.itvCardId,
                        amount = amount.toLong(),
                        cardProvider =  cardItem.cardProvider,
                        optionId = option,
                        isRenewal = renewal
                    )

                }
            }
            confirm.show(parentFragmentManager, "confirmDialog")
        }

        // checkout result and errors
        viewModel.getCardCheckOutResult().observe(viewLifecycleOwner) { onCheckOut(it) }
        viewModel.errorEvent().observe(viewLifecycleOwner) { onCheckOutError(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports true no matter how the dialog was closed.
        listenerDismiss.invoke(true)
    }

    /**
     * Call this before show, because onDismiss relies on the listener being set.
     */
    fun setDismissListener(listener: (Boolean) -> Unit) {
        this.listenerDismiss = listener
    }

}
