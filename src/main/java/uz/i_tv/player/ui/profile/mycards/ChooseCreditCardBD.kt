/*
 * Bottom sheet that lists saved cards and pays for one subscription option with the chosen card.
 * Tapping a card stores its id and provider and requests subscription info. showConfirmSubscribe
 * then opens a confirmation dialog. On OK, cardCheckOut runs, and onCheckOutResult either closes
 * on a trusted result or launches ConfirmCardActivity for further confirmation. Results from that
 * activity and from AddCardActivity come back through one launcher, whose result codes reload the
 * list or close the sheet. Purchase parameters come from the fragment arguments and are read
 * lazily on first use.
 */
package uz.i_tv.player.ui.profile.mycards

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import databinding.FragmentChooseCreditCardsBinding
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import messaging.FragmentMessenger
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseBottomSheetDF
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.my_cards.CheckOutCardDataModel
import uz.i_tv.core.model.my_cards.CreditCardDataModel
import uz.i_tv.core.model.subscription.SubscribeInfoDataModel
import uz.i_tv.player.R
import uz.i_tv.player.player.suggestion_tariff.SuggestionTariffsActivity
import uz.i_tv.player.ui.profile.mycards.add_card.AddCardActivity
import uz.i_tv.player.ui.profile.subscriptions.ConfirmBuySubscribeDialog
import by.kirich1409.viewbindingdelegate.viewBinding

class ChooseCreditCardBD : BaseBottomSheetDF(R.layout.fragment_choose_credit_cards) {

    private val binding by viewBinding(FragmentChooseCreditCardsBinding::bind)

    private val viewModel by viewModel<MyCardsVM>()

    private val cardAdapter = CreditCardAdapter()

    /**
     * A missing amount becomes -1; the other arguments default to 0.
     */
    private val amount by lazy { requireArguments().getInt("subs_amount", -1) }
    private val renewal: Int by lazy { requireArguments().getInt("subs_renewal", 0) }
    private val optionId: Int by lazy { requireArguments().getInt("subs_option", 0) }
    private val subscriptionId: Int by lazy { requireArguments().getInt("subs_id", 0) }
    private val userBalance: Int by lazy { requireArguments().getInt("user_balance", 0) }
    /**
     * Set on card tap and read later by the checkout call and the confirmation intent; until a
     * card is tapped they stay -1 and empty.
     */
    private var itvCardId: Int = -1
    private var cardProvider: String = ""

    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Registration happens at construction because registerForActivityResult must be called before
     * the fragment is created.
     */
    init {
        activityLauncher = registerForActivityResult(
            StartActivityForResult(),
            this::onActivityResult
        )
    }

    override fun onDialogShown() {
        binding.recyclerView.adapter = cardAdapter
        // The list is requested before the observer is attached; LiveData still delivers the
        // latest value once observation starts.
        viewModel.getCreditCardList()
        viewModel.creditCardLiveData.observe(viewLifecycleOwner, this::updateCards)

        cardAdapter.setOnItemClickListener {
            viewModel.getSubscriptionInfo(subscriptionId)
            // itvCardId is force-unwrapped, so a card without one throws here after the info
            // request has already been sent.
            itvCardId = it.itvCardId!!
            cardProvider = it.cardProvider.toString()
            onLoadingStart()
        }

        viewModel.checkOutLiveData.observe(viewLifecycleOwner, this::onCheckOutResult)
        viewModel.subscribeInfoLiveData.observe(viewLifecycleOwner, this::showConfirmSubscribe)
        viewModel.errors.observe(viewLifecycleOwner, this::showError)

        binding.addCardButton.setOnClickListener(this::onAddCardClick)
        binding.closeButton.setOnClickListener(this::onCloseClick)
    }

    private fun showConfirmSubscribe(subsInfo: SubscribeInfoDataModel?) {
        onLoadingEnd()
        // Both lookups match the option from the arguments. With no match, days becomes the text
        // "null" and the price becomes -1.
        val optionDays =
            subsInfo?.subscriptionOptions?.find { it.optionId == optionId }?.optionDays.toString()
        val optionPrice =
            subsInfo?.subscriptionOptions?.find { it.optionId == optionId }?.optionPriceNew ?: -1
        val dialog = ConfirmBuySubscribeDialog()
        val bundle = Bundle()
        bundle.putString("subs_name", subsInfo?.subscriptionTitle)
        bundle.putString("subs_days", optionDays)
        bundle.putInt("purchase_sum", optionPrice)
        dialog.arguments = bundle
        // Only a positive answer starts checkout, using the amount from the arguments widened to
        // Long.
        dialog.setListenerOk {
            if (it) {
                viewModel.cardCheckOut(
                    itvCardId,
                    amount.toLong(),
                    cardProvider,
                    optionId,
                    renewal
                )
            }
        }
        dialog.show(parentFragmentManager, "rentConfirmDialog")
    }

    private fun onCheckOutResult(checkOutResponse: CheckOutCardDataModel?) {
        if (checkOutResponse != null) {
            // Only an explicit true counts as trusted; false or null goes through
            // ConfirmCardActivity instead.
            if (checkOutResponse.isTrusted == true) {
                FragmentMessenger.showSuccess(this, getString(R.string.check_out_seccess))
                // When hosted by SuggestionTariffsActivity the whole activity finishes; otherwise
                // only this sheet is dismissed.
                if (requireActivity() is SuggestionTariffsActivity)
                    requireActivity().finish()
                else
                    dismiss()
            } else {
                val intent = Intent(requireActivity(), ConfirmCardActivity::class.java)
                intent.putExtra("itv_card_id", itvCardId)
                intent.putExtra("card_provider", cardProvider)
                intent.putExtra("transaction_id", checkOutResponse.transactionId.toString())
                // A missing session is sent as -1.
                intent.putExtra("mycards_session_id", checkOutResponse.session ?: -1)
                intent.putExtra(
                    "mycards_phone_num", checkOutResponse.phoneNumber
                )
                // The same launcher is used for adding cards, so results from both activities
                // arrive in onActivityResult.
                activityLauncher.launch(intent)
            }
        }
    }

    // -5005 reloads the card list, -6005 closes this sheet
    private fun onActivityResult(result: ActivityResult) {
        // Any other code, including the standard OK and cancel results, is ignored.
        when (result.resultCode) {
            -5005 -> {
                viewModel.getCreditCardList()
            }
            -6005 -> {
                if (requireActivity() is SuggestionTariffsActivity)
                    requireActivity().finish()
                else
                    dismiss()
            }
        }
    }

    private fun updateCards(it: List<CreditCardDataModel>?) {
        if (it != null) {
            cardAdapter.setItems(it)
            // An empty list shows the empty view; a null list leaves the adapter and view
            // unchanged.
            if (cardAdapter.itemCount>=1)
                binding.emptyView.hide()
            else
                binding.emptyView.show()
        }
    }

    private fun onAddCardClick(view: View) {
        val intent = Intent(requireContext(), AddCardActivity::class.java)
        activityLauncher.launch(intent)
    }

    private fun showError(errorModel: ErrorModel?) {
        if (errorModel != null) {
            // A null message would be shown as the text "null".
            FragmentMessenger.showError(this, errorModel.message.toString())
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
