/*
 * Shows a paged FAQ list and lets the user open an answer for an item. The fragment binds
 * FAQAdapter to the list, collects the view model's shared PagingData flow and submits each
 * emission to the adapter. It also watches the adapter's refresh state: when a refresh ends empty
 * it hides the list and turns keep-alive off, and when it fails it shows a toast. Clicking an item
 * passes it to SupportAnswerBD's showIfAbsent. Moving focus out of the list and starting a key
 * hold both call runPendingAction.
 */
package uz.i_tv.player_tv.ui.page_profile.faq

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.paging.LoadState
import androidx.paging.PagingData
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.list.ItemFocusListener
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.supports.FAQDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.ScreenSupportBinding

class SupportScreen : KeyHoldFragment(R.layout.screen_support) {
    private val binding by viewBinding(ScreenSupportBinding::bind)
    private val screenVM by viewModel<SupportVM>()
    private val adapter = FAQAdapter()

    override fun setupViews() {
        binding.rv.adapter = adapter
        adapter.apply {
            setNavigationListener(object : ItemFocusListener<FAQDataModel> {
                override fun isTopEdge(position: Int): Boolean = 0 == position
                // Only the last loaded position counts as the bottom edge, so with 5 items
                // position 4 matches, and with 0 items no position matches.
                override fun isBottomEdge(position: Int): Boolean = adapter.itemCount - 1 == position
                override fun isLeftEdge(position: Int): Boolean = true
                override fun isRightEdge(position: Int): Boolean = true
                override fun onNavigateOut(direction: Int) {
                    runPendingAction()
                }
            })
            setItemClickListener { item: FAQDataModel?, _ ->
                if (item != null) {
                    with(SupportAnswerBD) { this@SupportScreen.showIfAbsent(item) }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenCreated {
                launch {
                    // collectData only launches and returns, so collectLatest never cancels a
                    // running submitData. The adapter itself replaces the older generation.
                    screenVM.supportsDataFlow.collectLatest { pagingData -> collectData(pagingData) }
                }
                launch {
                    adapter.loadStateFlow.collectLatest { loadState ->
                        when (loadState.refresh) {
                            is LoadState.NotLoading -> {
                                // A finished refresh with 0 items means the source returned
                                // nothing, so the list is hidden.
                                if (adapter.itemCount == 0) {
                                    binding.rv.hide()
                                    setKeepAlive(false)
                                } else {
                                    binding.rv.show()
                                    setKeepAlive(true)
                                }
                            }

                            is LoadState.Error -> {
                                // The refresh value is read again and cast, because a smart cast
                                // does not carry over to a property declared in another module.
                                this@SupportScreen.showInfoToast((loadState.refresh as LoadState.Error).error.message)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    // Submits the page data on the fragment's own lifecycle scope.
    private fun collectData(pagingData: PagingData<FAQDataModel>) {
        lifecycleScope.launch {
            adapter.submitData(pagingData)
        }
    }

    override fun isHoldEnabled(): Boolean {
        // Hold is always allowed, but any pending action runs before the hold starts.
        runPendingAction()
        return true
    }

    override fun onHoldEnd() {
        // Returns focus to the list after the hold, so D-pad navigation resumes there.
        binding.rv.requestFocus()
    }
}
