package uz.i_tv.player_tv.ui.page_subscription.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import databinding.PaySystemDialogBinding
import delegates.viewBinding
import app.settings.AppPreferences
import app.settings.AppUtils
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.model.ErrorModel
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
import models.CardItemModel
import models.CheckOutResultModel
import extensions.hide

class PaySystemDialog : BaseDialogFragment(LayoutIds.paySystemDialog) {

    private val binding by viewBinding(PaySystemDialogBinding::bind)
    /**
     * Must be set through setDismissListener before the dialog is dismissed, because onDismiss
     * calls it unconditionally and an unset lateinit throws.
     */
    private lateinit var listenerDismiss: ((Boolean) -> Unit)


    private val paymentsAdapter = PaymentsTVAdapter()      // Payment services
    private val cardsAdapter = CreditCardsAdapter()

    private val viewModel: PaySystemViewModel by viewModel()

    /* States */
    private var cardProvider: String = ""
    private var itvCardId: Int? = -1
    private var amount: Int = -1
    private var renewal: Int = -1
    private var option: Int = -1

    private fun onPaymentsLoaded(payments: List<ServicePaymentsDataModel>?) {
        payments?.let { list ->
            paymentsAdapter.submitList(list)
            // Focus goes to the services list so remote navigation starts there.
            binding.paymentsRV.requestFocus()
        }
    }

    private fun onCardsLoaded(cards: List<CardItemModel>?) {
        // A null or empty list hides both the title and the card list.
        cards?.takeIf { it.isNotEmpty() }?.let { cardsAdapter.submitList(it) }
            ?: run {
                hide(binding.titleMyCards)
                hide(binding.myCardsRV)
            }
    }

    private fun onCheckOut(resp: CheckOutResultModel?) {
        resp?.let {
            // A null success counts as failure and leads to card-code entry.
            if (it.success == true) {
                showWarningToast(getString(StringRes.paymentSuccess))
                activity?.onBackPressed()
            } else {
                showErrorToast(getString(StringRes.enterCardCode))
                val bundle = Bundle().apply {
                    // itvCardId and cardProvider are assigned from the confirmed card just before
                    // checkOutWithCard, so they describe the card that produced this result.
                    putInt("itv_card_id", itvCardId!!)
                    Log.d("CARD", "initialize: $itvCardId")
                    putString("card_provider", cardProvider)
                    Log.d("CARD", "initialize: $cardProvider")
                    putString("transaction_id", "${it.transactionId}")
                    Log.d("CARD", "initialize: ${it.transactionId}")
                    // A result without success must carry a sessionId, otherwise `!!` throws
                    // before the code dialog opens.
                    putInt("mycards_session_id", it.sessionId!!)
                    Log.d("CARD", "initialize: ${it.sessionId}")
                }
                val confirmDialog = ConfirmCheeckOutTVCardCodeDialog()
                confirmDialog.arguments = bundle
                confirmDialog.setListener { isConfirmed ->
                    if (isConfirmed){
                        listenerDismiss.invoke(true)
                        dismiss()
                    }
                }
                // The child manager ties the code dialog to this dialog's lifetime.
                confirmDialog.show(childFragmentManager, "confirmCardCodeDialog")
            }
        }
    }

    private fun onCheckOutError(error: ErrorModel?) {
        error?.let { showErrorToast(it.message) }
    }

    /* ───────────────────────────────── Lifecycle ─────────────────────────────── */

    override fun initViews() {
        applyWindowLayout(1)

        // Loading can start before observing, because LiveData delivers its latest value to a
        // newly attached observer.
        viewModel.loadPaymentServices()
        viewModel.loadMyCards()

        // bind adapters
        binding.paymentsRV.adapter = paymentsAdapter
        binding.myCardsRV.adapter = cardsAdapter

        // observe data
        viewModel.getPaymentServicesData().observe(viewLifecycleOwner) { onPaymentsLoaded(it) }
        viewModel.getMyCardsData().observe(viewLifecycleOwner) { onCardsLoaded(it) }

        // args
        amount = arguments?.getInt("subs_amount", -1)!!
        renewal = arguments?.getInt("subs_renewal", -1)!!
        option = arguments?.getInt("subs_option", -1)!!


        // payment service click
        paymentsAdapter.setOnItemClickListener { item ->
            if (amount != -1) {
                val accountNumber = AppPreferences(requireContext()).getAccountNumber()
                // Paying through a service needs a stored account number above zero.
                if (accountNumber > 0) {
                    item.serviceKey?.let {
                        viewModel.payWithService(
                            serviceId = item.serviceId!!,
                            accountNumber = accountNumber,
                            amount = amount,
                            renewal = renewal,
                            option = option
                        )
                    } ?: showErrorToast(getString(StringRes.paymentUnavailable))

                    // These observers are attached only after a click that passes the amount and
                    // account checks.
                    viewModel.getLoadingData().observe(viewLifecycleOwner) { if (it) AppUtils.instance.createProgressDialogForFragment(this) }
                    viewModel.getErrorData().observe(viewLifecycleOwner) { error ->
                        // Codes 0 and 422 show only the message
                        val message = if (error.code != 0 && error.code != 422) {
                            "${error.code}: ${error.message}"
                        } else {
                            error.message
                        }
                        // Falls back to a fixed text when the error has no message.
                        showErrorToast(message ?: "Something went wrong!")
                    }
                    viewModel.getQrCodeData().observe(viewLifecycleOwner) { d2d ->
                        d2d?.let {
                            val qr = QrCodeDialogScreen(it)
                            qr.setDismissListener {isConfirmed->if(isConfirmed){dialog?.dismiss()} }
                            // Shown on the parent manager so the QR screen stays up when its
                            // confirmation dismisses this dialog.
                            qr.show(parentFragmentManager, "QrCodeDialogScreen")
                        }
                    }
                } else {
                    showErrorToast(getString(StringRes.paymentUnavailable))
                }
            } else {
                val dialog = EnterSumDialog(
                    serviceTitle = item.serviceName ?: "Оплата",
                    serviceId = item.serviceId ?: 1
                )
                dialog.setDismissListener { isConfirmed->
                    if(isConfirmed){ dismiss() }
                }
                dialog.show(parentFragmentManager, "enterSumDialog")
            }

        }

        // card click  → confirm dialog
        cardsAdapter.setOnItemClickListener { cardItem ->
            val confirm = ConfirmTvCardDialog(cardItem.cardNumber)
            confirm.setListener { ok ->
                if (ok) {
                    itvCardId = cardItem.cardId
                    // A null provider becomes the text "null" here, and that text is what the code
                    // dialog receives.
                    cardProvider = cardItem.provider.toString()
                    viewModel.checkOutWithCard(
                        itvCardId = cardItem.cardId,
                        amount = amount.toLong(),
                        cardProvider =  cardItem.provider,
                        option = option,
                        renewal = renewal
                    )

                }
            }
            confirm.show(parentFragmentManager, "confirmDialog")
        }

        // checkout result and errors
        viewModel.getCheckOutData().observe(viewLifecycleOwner) { onCheckOut(it) }
        viewModel.getErrorData().observe(viewLifecycleOwner) { onCheckOutError(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listenerDismiss.invoke(true)
    }

    fun setDismissListener(listener: (Boolean) -> Unit) {
        this.listenerDismiss = listener
    }

}
