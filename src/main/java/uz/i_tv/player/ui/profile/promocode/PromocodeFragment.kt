/*
 * Shows a paged list of promocodes with an empty-state message, a floating button that shrinks and
 * extends with scrolling, and a dialog for activating a code. Pages from the view model go into
 * the adapter through submitData. Load states and page updates are watched only while the view is
 * at least started. Both the floating button and the apply button open the same dialog, and its
 * listener refreshes the adapter.
 */
package uz.i_tv.player.ui.profile.promocode

import android.view.View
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
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentPromocodesBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class PromocodeFragment: BaseFragment(R.layout.fragment_promocodes) {

    private val binding by viewBinding(FragmentPromocodesBinding::bind)
    private val viewModel: PromocodesVM by viewModel()

    private val adapter = PromocodeAdapter()

    override fun setupViews() {

        // Starts hidden so it does not flash before the first page update decides whether the list
        // is empty.
        binding.noActivatedPromocodes.visibility = View.GONE

        binding.activateFab.setOnClickListener(::onActivateClicked)

        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector runs in its own child coroutine because collectLatest never returns,
            // so one collector would otherwise block the next.
            viewLifecycleOwner.whenStarted {
                launch {
                    viewModel.promoCodes.collectLatest {
                        adapter.submitData(it)
                    }
                }
                launch {
                    adapter.loadStateFlow.collectLatest {
                        val refreshState = it.refresh
                        // Only an Error refresh state gets past this check and reaches the toast.
                        if (refreshState is LoadState.NotLoading || refreshState is LoadState.Loading) return@collectLatest
                        if (refreshState is LoadState.Error)
                            showToast(refreshState.error.message)
                    }
                }
                launch {
                    // Show the empty state when the list has no promocodes
                    adapter.onPagesUpdatedFlow.collectLatest {
                        if (adapter.itemCount == 0)
                            binding.noActivatedPromocodes.show()
                        else
                            binding.noActivatedPromocodes.hide()
                    }
                }
            }
        }

        binding.promocodesList.adapter = adapter
        binding.applyButton.setOnClickListener(::onApplyClicked)
        // Shrink the button while scrolling down, extend it when scrolling up or at the top
        binding.promocodesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Positive dy means scrolling down. The 10-pixel threshold ignores small jitters,
                // so a dy of 4 leaves the button as it is.
                if (dy > 10 && binding.activateFab.isExtended) {
                    binding.activateFab.shrink()
                }
                if (dy < -10 && !binding.activateFab.isExtended) {
                    binding.activateFab.extend()
                }
                // A list that cannot scroll up is at the top, so the button extends whatever dy
                // is, even right after a shrink in the same call.
                if (!recyclerView.canScrollVertically(-1)) {
                    binding.activateFab.extend()
                }
            }
        })
        binding.backButton.setOnClickListener(::onBackClicked)
    }

    private fun onApplyClicked(view: View) {
        val promocode = PromocodeActivetedDialog()
        // refresh reloads the paging data from the start, so a newly activated code can appear in
        // the list.
        promocode.setListener { adapter.refresh() }

        promocode.show(parentFragmentManager, "promocodeActivetedDialog")
    }

    private fun onActivateClicked(view: View) {
        val promocode = PromocodeActivetedDialog()
        promocode.setListener { adapter.refresh() }

        promocode.show(parentFragmentManager, "promocodeActivetedDialog")
    }

    private fun onBackClicked(view: View) {
        // Hands the back press to the activity instead of popping a fragment here.
        requireActivity().onBackPressed()
    }

}
