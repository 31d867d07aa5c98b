/*
 * Shows a paged list of coupons on a TV screen, with an action button above it that opens a dialog
 * for adding a promo code. Paging data from the view model flows into the adapter. Refresh
 * failures from the adapter's load states and errors from the view model's LiveData are shown as
 * info toasts. D-pad focus moves between the button and the list rows through two listeners, and
 * back presses run any pending action. A hold start refreshes the list, and a hold end returns
 * focus to the button.
 */
package uz.i_tv.player_tv.ui.page_profile.promocode

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.paging.LoadState
import databinding.ScreenPromoCodesBinding
import utils.DpadKeyListener
import utils.DpadKeyListener2
import ui.list.ItemFocusListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.ErrorModel2
import uz.i_tv.core_tv.model.coupons.CouponsListDataModel
import uz.i_tv.player_tv.LayoutIds
import by.kirich1409.viewbindingdelegate.viewBinding

class PromocodeScreen : KeyHoldFragment(LayoutIds.screen_promo_codes) {
    private val binding by viewBinding(ScreenPromoCodesBinding::bind)
    private val screenVM by viewModel<PromoCodeVM>()

    /**
     * Held as a field rather than built in setupViews, so the list gets this same instance each
     * time setupViews runs.
     */
    private val adapter = PromoCodeTVAdapter()

    private val navigationListener = NavigationListener()

    override fun setupViews() = with(binding) {
        list.adapter = adapter
        setKeepAlive(true)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenCreated {
                // Each collector gets its own child coroutine because collectLatest never returns,
                // so collecting in sequence would block the collectors after it.
                launch {
                    // With collectLatest, a newly emitted PagingData cancels the submission of the
                    // previous one.
                    screenVM.pagingData.collectLatest { adapter.submitData(it) }
                }

                launch {
                    adapter.loadStateFlow.collectLatest { loadStates ->
                        when (val refresh = loadStates.refresh) {
                            is LoadState.Loading -> {
                                if (adapter.itemCount == 0) {
                                }
                            }

                            is LoadState.NotLoading -> {
                            }

                            is LoadState.Error -> {
                                // Only refresh errors are reported; append and prepend load states
                                // are not inspected here.
                                showInfoToast(refresh.error.message)
                            }
                        }
                    }
                }

                launch {
                    adapter.onPagesUpdatedFlow.collectLatest { unit ->
                        if (adapter.itemCount == 0) {
                        } else {
                        }
                    }
                }
            }
        }

        // A null error model is ignored, so clearing the LiveData shows nothing.
        screenVM.errorLiveData.observe(viewLifecycleOwner, ::onResultChanged)
        adapter.setNavigationListener(object : ItemFocusListener<CouponsListDataModel> {
            override fun onFocusUp(position: Int) {
                // The first row hands focus up to the action button; other rows focus the previous
                // row's view if it is laid out, since findViewByPosition gives null otherwise.
                if (position == 0) {
                    binding.actionButton.requestFocus()
                } else {
                    binding.list.layoutManager?.findViewByPosition(position - 1)?.requestFocus()
                }
            }

            override fun onFocusDown(position: Int) {
                // On the last row, position + 1 has no view, so focus stays where it is.
                binding.list.layoutManager?.findViewByPosition(position + 1)?.requestFocus()
            }

            override fun canMoveUp(position: Int): Boolean = true

            override fun canMoveDown(position: Int): Boolean = true

            override fun canMoveRight(position: Int): Boolean = true

            override fun canMoveLeft(position: Int): Boolean = true

            override fun onBack(position: Int) {
                runPendingAction()
            }
        })
        val dpadKeyListener = DpadKeyListener()
        dpadKeyListener.setListener(navigationListener)
        actionButton.setOnKeyListener(dpadKeyListener)
        actionButton.setOnClickListener(::onAddButtonClick)
    }

    override fun isHoldEnabled(): Boolean {
        // Runs the pending action each time hold permission is checked, before the hold is
        // allowed.
        runPendingAction()
        return true
    }

    override fun onHoldStart() {
        adapter.refresh()
    }

    override fun onHoldEnd() {
        binding.actionButton.requestFocus()
    }

    private inner class NavigationListener : DpadKeyListener2 {
        /**
         * Up presses on the action button are consumed, so focus cannot leave upward.
         */
        override fun consumeUp(view: View?): Boolean = true

        override fun onDown(view: View) {
            // Focus only enters the list when it has items; otherwise the press does nothing.
            if (adapter.itemCount > 0) binding.list.requestFocus()
        }

        override fun onLeft(view: View): Boolean = true

        override fun onRight(view: View): Boolean = true

        override fun onCenter(view: View): Boolean = false

        override fun onBack(view: View) = runPendingAction()
    }

    private fun onAddButtonClick(view: View) {
        val dialog = AddPromocodeDialog()
        // The dialog reports whether data changed, and the list refreshes only when it did.
        dialog.setListener { reload ->
            if (reload) adapter.refresh()
        }
        dialog.show(parentFragmentManager, "AddPromocodeDialog")
    }

    private fun onResultChanged(errorModel: ErrorModel2?) {
        if (errorModel != null) showInfoToast(errorModel.message)
    }
}
