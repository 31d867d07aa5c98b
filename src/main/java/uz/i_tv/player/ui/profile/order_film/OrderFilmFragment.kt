/*
 * Shows the user's film orders as a paged list, with a floating button that opens an order dialog
 * and a back button. setupViews attaches the adapter and then starts three coroutines while the
 * view is started. One feeds paging data from the view model into the adapter, one toasts refresh
 * errors, and one toggles the empty-state view. When the dialog's listener fires, the adapter
 * reloads through the same flow, and view-model errors are toasted by showError.
 */
package uz.i_tv.player.ui.profile.order_film

import androidx.lifecycle.whenStarted
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentFilmOrderBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class OrderFilmFragment : BaseFragment(R.layout.fragment_film_order) {

    private val binding by viewBinding(FragmentFilmOrderBinding::bind)
    private val viewModel: OrderFilmVM by viewModel()
    private var adapter = OrdersAdapter()

    override fun setupViews() {
        binding.orderRecycler.adapter = adapter

        binding.addOrderFab.setOnClickListener { showSubscriptionInfoDialog() }

        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }

        // Collapse the FAB while scrolling down, expand it on scroll up or at the top
        binding.orderRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The 10-pixel threshold ignores small scroll jitter, so a dy between -10 and 10
                // leaves the FAB unchanged.
                if (dy > 10 && binding.addOrderFab.isExtended) {
                    binding.addOrderFab.shrink()
                }

                if (dy < -10 && !binding.addOrderFab.isExtended) {
                    binding.addOrderFab.extend()
                }

                // When the list cannot scroll further up it is at the top, so the FAB expands
                // there even after a downward shrink.
                if (!recyclerView.canScrollVertically(-1)) {
                    binding.addOrderFab.extend()
                }
            }
        })

        viewModel.errors.observe(viewLifecycleOwner, ::showError)

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view lifecycle is at least STARTED and end with
            // the view.
            viewLifecycleOwner.whenStarted {
                // Feed the paged orders into the adapter
                launch {
                    // collectLatest drops the submission of an older PagingData once a newer one
                    // arrives.
                    viewModel.ordersFlow.collectLatest {
                        adapter.submitData(it)
                    }
                }

                launch {
                    adapter.loadStateFlow.collectLatest {
                        // Only the refresh state is checked, so append failures show no toast.
                        when (it.refresh) {
                            is LoadState.Loading -> {
                            }

                            is LoadState.Error -> {
                                val error = (it.refresh as LoadState.Error).error
                                showToast(error.message)
                            }

                            is LoadState.NotLoading -> {
                            }
                        }
                    }
                }

                launch {
                    adapter.onPagesUpdatedFlow.collectLatest {
                        // The item count is rechecked after every page update, so an empty refresh
                        // result shows the noOrders view.
                        if (adapter.itemCount == 0) {
                            binding.noOrders.show()
                        } else {
                            binding.noOrders.hide()
                        }
                    }
                }
            }
        }
    }

    private fun showSubscriptionInfoDialog() {
        OrderFilmDialog().apply {
            // Refreshing after the dialog reports back reloads the list so a new order can appear.
            setListener { adapter.refresh() }
        }.show(parentFragmentManager, "subscriptionInfoDialog")
    }

    private fun showError(error: ErrorModel) {
        showToast(
            (if (error.code == 0 || error.code == 422) error.message
            else "${error.code}: ${error.message}")
                ?: "Something went wrong!"
        )
    }

}
