/*
 * Lists the user's payment history page by page. The first page is requested when the view is
 * created, and an EndlessScrollListener asks the view model for the next page as the list nears
 * its end. Results arrive through the paymentHistory LiveData, whose observer appends new pages,
 * clears the loading flag, marks the last page and toggles the empty view. page, isLoading,
 * isLastPageReached and lastPaymentHistory are shared between the listener and the observer.
 */
package uz.i_tv.player.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.FragmentPaymentHistoryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.utils.EndlessScrollListener
import uz.i_tv.player.vm.PaymentHistoryVM

class PaymentHistoryFragment : Fragment() {
    private lateinit var binding: FragmentPaymentHistoryBinding
    private val viewModel: PaymentHistoryVM by viewModel()
    private var page = 1

    /**
     * Held by the fragment rather than the view, so items already loaded stay when the view is
     * recreated.
     */
    private val adapter = NestedContentsAdapter()

    private var isLastPageReached = false
    private var isLoading = false
    private var lastPaymentHistory: Any? = null


    /**
     * Built on each access, so every view gets its own; the RecyclerView exists only after inflation
     * and its layout manager must be set by then or the non-null assertion throws.
     */
    private val paginationListener get() = run {
        object : EndlessScrollListener(binding.recyclerView.layoutManager!!) {
            override fun isLastPage(): Boolean {
                return isLastPageReached
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadNextPage() {
                page++
                isLoading = true
                viewModel.loadPaymentHistory(18, page)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skips the first request when a result is already held, as when the fragment instance is
        // kept while its view is rebuilt.
        if (lastPaymentHistory == null)
            viewModel.loadPaymentHistory(18, page)

        viewModel.paymentHistory.observe(viewLifecycleOwner) { item ->
            val isNew = item !== lastPaymentHistory
            lastPaymentHistory = item
            if (isNew) isLoading = false
            item?.let {
                if (isNew)
                    adapter.addItems(it.paymentHistoryList)
                binding.emptyView.visibility = View.GONE
                // For example, with totalPages 3, receiving page 3 sets the flag and the scroll
                // listener stops loading more.
                if (page == it.metaData.totalPages)
                    isLastPageReached = true
                if (it.metaData.totalItems == 0)
                    binding.emptyView.visibility = View.VISIBLE

            }
        }


        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(paginationListener)

        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
