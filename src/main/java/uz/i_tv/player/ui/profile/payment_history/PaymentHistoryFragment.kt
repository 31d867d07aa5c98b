/*
 * Shows a paged list of payment history. The view model's paging data is submitted to an adapter
 * bound to the recycler view. A load failure during refresh shows a toast, and the empty view is
 * toggled after each page update. All three collectors run in the view lifecycle's scope once it
 * reaches the created state.
 */
package uz.i_tv.player.ui.profile.payment_history

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.paging.LoadState
import androidx.paging.PagingData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.payments.PaymentHistoryDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentPaymentHistoryBinding

class PaymentHistoryFragment : BaseFragment(R.layout.fragment_payment_history) {
    private val binding: FragmentPaymentHistoryBinding by viewBinding(FragmentPaymentHistoryBinding::bind)
    private val viewModel: PaymentHistoryVM by viewModel()

    private val adapter = PaymentHistoryAdapter()

    override fun setupViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenCreated {
                launch {
                    // With collectLatest, a newer PagingData cancels handling of the previous one.
                    viewModel.pagingData.collectLatest { collectData(it) }
                }
                launch {
                    adapter.loadStateFlow.collectLatest {
                        when (it.refresh) {
                            is LoadState.Error -> {
                                // An explicit cast is needed because smart casts do not apply to
                                // this property.
                                val item = (it.refresh as LoadState.Error)
                                // Only refresh failures reach the user; append and prepend errors
                                // are ignored.
                                showToast(item.error.message)
                            }
                            else -> {}
                        }
                    }
                }
                launch {
                    // Show the empty-state view when no payments were loaded
                    adapter.onPagesUpdatedFlow.collectLatest {
                        if (adapter.itemCount == 0) binding.emptyView.visibility = View.VISIBLE
                        else binding.emptyView.visibility = View.GONE
                    }
                }
            }
        }

        binding.recyclerView.setAdapter(adapter)

        binding.backButton.setOnClickListener { activity?.onBackPressed() }
    }

    private fun collectData(data: PagingData<PaymentHistoryDataModel>) {
        // submitData suspends while this PagingData is being consumed, so it gets its own
        // coroutine.
        lifecycleScope.launch {
            adapter.submitData(data)
        }
    }
}
