/*
 * Shows a paged list of the user's sessions and lets the user remove any session except the
 * current one after a confirmation dialog. While the view is started, paged data from the view
 * model is fed into the adapter, and the adapter's refresh load state drives error toasts and the
 * list's visibility. A removal result is handed to collectAny, which refreshes the adapter so the
 * list reloads. Hold callbacks from the base fragment also refresh the list, then return focus to
 * it.
 */
package uz.i_tv.player_tv.ui.page_profile.session

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.paging.LoadState
import androidx.paging.PagingData
import databinding.ScreenSessionBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.list.ItemFocusListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.hide
import extensions.show
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.user.SessionDataModel
import uz.i_tv.player_tv.LayoutIds
import by.kirich1409.viewbindingdelegate.viewBinding

class SessionsScreen : KeyHoldFragment(LayoutIds.screen_session) {
    private val binding by viewBinding(ScreenSessionBinding::bind)
    private val adapter = SessionsAdapter()
    private val screenVM: SessionVM by viewModel()
    /**
     * Holds the running removal so that confirming another removal cancels the previous one before
     * starting a new one.
     */
    private var removeJob: Job? = null

    override fun setupViews() {
        binding.sessionsRV.adapter = adapter
        adapter.setItemFocusListener(object : ItemFocusListener<SessionDataModel?> {
            override fun isLastPosition(pos: Int): Boolean {
                return pos == adapter.itemCount - 1
            }

            override fun isFirstPosition(pos: Int): Boolean {
                return pos == 0
            }

            override fun onReload(pos: Int) {
                // Reload requests from an item go through the same pending-action call that
                // isHoldEnabled makes.
                runPendingAction()
            }
        })

        adapter.setItemClickListener { item, position ->
            Log.d("setOnItemClickListener", "${SessionDataModel::class.java.simpleName} $item")
            item?.let {
                // Only sessions other than the current one can be removed
                if (it.isCurrent == false) {
                    with(ConfirmRemoveSessionBD) { this@SessionsScreen.show(
                        it.devBrand ?: ""
                    ) {
                        removeJob?.cancel()
                        removeJob = lifecycleScope.launch {
                            // Every value the removal flow emits goes to collectAny, which
                            // triggers the list refresh.
                            screenVM.removeSession(it.token!!).collect(::collectAny)
                        }
                    } }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least started and are suspended
            // otherwise.
            viewLifecycleOwner.whenStarted {
                launch {
                    screenVM.sessionsFlow.collect(::collectData)
                }
                launch {
                    adapter.loadStateFlow.collect {
                        when (val state = it.refresh) {
                            LoadState.Loading -> {

                            }
                            is LoadState.Error -> {
                                showInfoToast(state.error.message)
                            }
                            is LoadState.NotLoading -> {
                                binding.sessionsRV.run {
                                    // An empty refresh result hides the list; any loaded item
                                    // shows it again.
                                    if (this@SessionsScreen.adapter.itemCount == 0) hide(this)
                                    else show(this)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun collectAny(result: Result<*>) {
        // The adapter refresh is passed to the result's own collect.
        result.collect { adapter.refresh() }
    }

    private fun collectData(result: PagingData<SessionDataModel>) {
        // submitData suspends while this PagingData is active, so it runs in its own coroutine to
        // keep the sessions flow collector free for the next emission.
        lifecycleScope.launch {
            adapter.submitData(result)
        }
    }

    /**
     * The screen asks to be kept alive only when some sessions are loaded.
     */
    override fun getKeepAlive(): Boolean = adapter.itemCount > 0

    override fun isHoldEnabled(): Boolean {
        // The pending action runs on every check, and hold is always enabled.
        runPendingAction()
        return true
    }

    override fun onHoldStart() {
        adapter.refresh()
    }

    override fun onHoldEnd() {
        binding.sessionsRV.requestFocus()
    }
}
