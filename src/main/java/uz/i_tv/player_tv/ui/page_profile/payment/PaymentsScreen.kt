/*
 * Shows the profile payment page, which lists payment systems and saved credit cards from
 * PaySystemViewModel, each in its own adapter. Both lists are requested in setupViews and again in
 * onHoldStart. LiveData observers push non-empty lists into the adapters and call
 * setKeepAlive(true). Picking a payment system opens EnterSumDialog, clicking the title text opens
 * AddCardDialog, and view-model errors appear as a toast. Focus reaching a list edge and every
 * isHoldEnabled query both call runPendingAction, and onHoldEnd moves focus back to the
 * payment-system list.
 */
package uz.i_tv.player_tv.ui.page_profile.payment

import databinding.ScreenPaymentsBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.list.ItemFocusListener
import uz.i_tv.core_tv.model.payments.CreditCardDataModel as CreditCardModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.payments.ServicePaymentsDataModel
import uz.i_tv.player_tv.LayoutIds

class PaymentsScreen : KeyHoldFragment(LayoutIds.screen_payments) {

    private val binding by viewBinding(ScreenPaymentsBinding::bind)

    /**
     * Both adapters are created once per fragment instance and attached to their RecyclerViews in
     * setupViews.
     */
    private val tvAdapter = PaymentsTVAdapter()
    private val cardsAdapter = CreditCardsAdapter()


    private val screenVM by viewModel<PaySystemViewModel>()
    override fun onHoldStart() {
        super.onHoldStart()
        screenVM.loadPaymentSystems()
        screenVM.loadCreditCardList()
    }

    override fun setupViews() = with(binding) {
        screenVM.loadPaymentSystems()
        screenVM.loadCreditCardList()

        itemList.adapter = tvAdapter
        myCardsRV.adapter = cardsAdapter

        // The observer is tied to viewLifecycleOwner, and a null or empty list is ignored, so the
        // adapter keeps whatever it last showed.
        screenVM.getPaymentSystems().observe(viewLifecycleOwner) { data ->
            if (!data.isNullOrEmpty()) {
                tvAdapter.submitList(data)
                setKeepAlive(true)
            }
        }
        // Unlike payment systems, a null or empty card list hides both the title and the list, so
        // the whole card section disappears.
        screenVM.getCreditCards().observe(viewLifecycleOwner) { data ->
            if (!data.isNullOrEmpty()) {
                titleMyCards.show(); myCardsRV.show()
                cardsAdapter.submitList(data)
                setKeepAlive(true)
            } else { titleMyCards.hide(); myCardsRV.hide() }
        }

        tvAdapter.setNavigationListener(object : ItemFocusListener<ServicePaymentsDataModel> {
            override fun onEdgeReached(direction: Int) {
                runPendingAction()
            }

            // Only the first item counts as the top edge, so focus leaving position 0 upward calls
            // runPendingAction.
            override fun isTopEdge(position: Int): Boolean = position == 0

            override fun isBottomEdge(position: Int): Boolean = true
        })

        // Only isTopEdge is overridden here. For example, position 0 is the top edge and position
        // 2 is not.
        cardsAdapter.setNavigationListener(object : ItemFocusListener<CreditCardModel> {
            override fun onEdgeReached(direction: Int) {
                runPendingAction()
            }

            override fun isTopEdge(position: Int): Boolean = position == 0
        })

        // A service with no name opens the dialog titled "Оплата", and one with no id passes
        // optionId 1.
        tvAdapter.setItemClickListener { service ->
            val dialog = EnterSumDialog(
                systemName = service.serviceName ?: "Оплата",
                optionId = service.serviceId ?: 1
            )

            dialog.setDismissListener { success -> }

            dialog.show(parentFragmentManager, "enterSumDialog")
        }

        cardsAdapter.setItemClickListener { card ->
        }

        // Добавление карты
        titleText.setOnClickListener {
            AddCardDialog().show(parentFragmentManager, "addCardDialog")
        }

        // A null error value is skipped, so only non-null results produce a toast.
        screenVM.errorLiveData.observe(viewLifecycleOwner) { result ->
            result?.let {
                showInfoToast(it.message)
            }
        }
    }

    /**
     * Each call runs runPendingAction as a side effect before returning true.
     */
    override fun isHoldEnabled(): Boolean {
        runPendingAction()
        return true
    }

    override fun onHoldEnd() {
        binding.itemList.requestFocus()
    }
}
