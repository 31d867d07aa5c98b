/*
 * Shows a paged payment history list in a fragment that reacts to key holds. Once the view is
 * resumed, it feeds paging data from the view model into the adapter, shows a toast when a refresh
 * fails, and switches keep-alive on or off depending on whether the list has rows. Holding a key
 * refreshes the adapter, and releasing it gives focus back to the list.
 */
package uz.i_tv.player_tv.ui.page_profile.payment_history

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.paging.LoadState
import androidx.paging.PagingData
import kotlinx.coroutines.launch
import ui.list.ItemFocusListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.payments.PaymentHistoryDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.ScreenPaymentHistoryBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class PaymentHistoryScreen: KeyHoldFragment(R.layout.screen_payment_history) {

    private val binding by viewBinding(ScreenPaymentHistoryBinding::bind)
    private val screenVM by viewModel<PaymentHistoryVM>()

    private val adapter = PaymentHistoryAdapter()

    override fun setupViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors run under whenResumed, so they start only once the view is
            // resumed and pause while it is not.
            viewLifecycleOwner.whenResumed {
                launch{
                    screenVM.pagingData.collect{
                        collectData(it)
                    }
                }
                launch {
                    adapter.loadStateFlow.collect { loadStates ->
                        when (val refresh = loadStates.refresh) {
                            is LoadState.Loading -> {

                            }
                            is LoadState.NotLoading -> {
                                if (adapter.itemCount == 0) {

                                } else {

                                }
                            }
                            is LoadState.Error-> {
                                showInfoToast(refresh.error.message)
                            }
                        }
                    }
                }
                launch {
                    adapter.onPagesUpdatedFlow.collect {
                        // This is checked after every page update. For example, a refresh that
                        // returns zero rows turns keep-alive off, and a later update with any rows
                        // turns it back on.
                        if (adapter.itemCount == 0){
                            setKeepAlive(false)
                        }else{
                            setKeepAlive(true)
                        }
                    }
                }
            }
        }

        adapter.setNavigationListener(object : ItemFocusListener<PaymentHistoryDataModel> {
            override fun canFocusLeft(position: Int): Boolean {
                return true
            }

            override fun canFocusRight(position: Int): Boolean {
                return true
            }

            override fun canFocusUp(position: Int): Boolean {
                return true
            }

            override fun canFocusDown(position: Int): Boolean {
                return true
            }

            override fun focusNext(position: Int) {
                // If the next row's view is not laid out, for example after the last item,
                // findViewByPosition gives null and focus stays where it is.
                binding.itemList.layoutManager?.findViewByPosition(position + 1)?.requestFocus()
            }

            override fun focusPrevious(position: Int) {
                binding.itemList.layoutManager?.findViewByPosition(position - 1)?.requestFocus()
            }

            override fun onFocusOut(position: Int) {
                runPendingAction()
            }
        })

        binding.itemList.adapter = adapter

    }

    private fun collectData(pagingData: PagingData<PaymentHistoryDataModel>) {
        // submitData suspends for as long as this PagingData is in use, so it runs in its own
        // coroutine to let the collect loop receive later emissions.
        lifecycleScope.launch {
            adapter.submitData(pagingData)
        }
    }

    override fun isHoldEnabled(): Boolean {
        // The pending action runs each time the hold check is made, before a hold can begin.
        runPendingAction()
        return true
    }

    override fun onHoldStart() {
        // A refresh sends Loading and then NotLoading or Error to the load-state collector above.
        adapter.refresh()
    }

    override fun onHoldEnd() {
        binding.itemList.requestFocus()
    }
}
