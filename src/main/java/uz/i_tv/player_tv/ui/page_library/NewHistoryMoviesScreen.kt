/*
 * Shows the signed-in user's watch history as a paged four-column TV grid, with screens for
 * loading, empty and signed-out states. setupViews wires everything once: the view model's paging
 * stream feeds the adapter, and the adapter's load-state and page-update flows switch which views
 * are visible. Key, click and long-click handlers drive focus, deletion dialogs and playback. Auth
 * and player activities are both launched through one result launcher, so any result they return
 * goes through the same handler. Deletions and 401 errors come back through LiveData observers
 * that reload the list or show the login prompt.
 */
package uz.i_tv.player_tv.ui.page_library

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.binding.ScreenHistoryBinding
import ui.list.ItemFocusListener
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.DpadKeyListener
import utils.DpadKeyListener2
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.makeInvisible as invisible
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.core_tv.core.network.UnauthorizedUserException
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.ErrorModel2
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.content.HistoryDataModel
import uz.i_tv.core_tv.model.subscription.RecommendedSubscribeDataModel
import uz.i_tv.media_player_tv.uiTV.players.MoviePlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.serials.SerialsPlayerTVActivity
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.content.BuyMovieDialog
import uz.i_tv.player_tv.ui.content.ConfirmTrafficRateDialog
import uz.i_tv.player_tv.ui.content.RecommendedSubscribeDialog

class NewHistoryMoviesScreen : KeyHoldFragment(R.layout.screen_history) {

    private val binding by viewBinding(ScreenHistoryBinding::bind)
    private val vm: HistoryVM by viewModel()

    private val adapter = HistoryPagingAdapter()

    /**
     * The activity's result is set to whatever code comes back. Only -1001 is acted on, and in
     * both of its branches the history is reloaded. Because the player activities are launched
     * here too, a player returning -1001 also triggers this path.
     */
    private val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        requireActivity().setResult(it.resultCode)
        when (it.resultCode) {
            -1001 -> {
                if (hasSession()) {
                    showSuccessToast("Authorized")
                    goBack()
                    reloadHistory()
                } else {
                    showInfoToast("Not Authorized")
                    reloadHistory()
                }
            }
        }
    }

    /**
     * Every listener, observer and collector is bound to the view lifecycle or the fragment here,
     * so this must run once per created view.
     */
    override fun setupViews() {
        binding.moviesRv.adapter = adapter
        binding.moviesRv.setNumColumns(HOME_SPAN_COUNT)

        // One listener serves both buttons. Its arrow callbacks all return true, consuming up,
        // down, left and right key presses while either button has focus.
        val dpadKeyListener = DpadKeyListener()
        binding.loginBtn.setOnKeyListener(dpadKeyListener)
        binding.deleteAllBtn.setOnKeyListener(dpadKeyListener)

        dpadKeyListener.setListener(object : DpadKeyListener2 {
            override fun onKeyUp(v: View?): Boolean = true

            override fun onKeyDown(v: View?): Boolean = true

            override fun onKeyLeft(v: View?): Boolean = true

            override fun onKeyRight(v: View?): Boolean = true

            override fun onFocusEntered(v: View?) {
                when (v?.id) {
                    R.id.deleteAllBtn -> {
                        // Focus landing on delete-all is redirected to the grid only when the grid
                        // has no items. The button therefore keeps focus while the list has items.
                        if (adapter.itemCount == 0) {
                            binding.moviesRv.requestFocus()
                        }
                    }
                }
            }

            override fun onKeyBack(v: View?) {
                when (v?.id) {
                    R.id.deleteAllBtn, R.id.loginBtn -> {
                        goBack()
                    }
                }
            }
        })

        binding.loginBtn.setOnClickListener {
            onAuthClicked(it)
        }

        binding.deleteAllBtn.setOnClickListener {
            onDeleteAllClicked(it)
        }

        // whenStarted runs the three collectors below only while the view is at least started, and
        // they run in parallel as sibling coroutines.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenStarted {
                launch {
                    // collectLatest hands each new PagingData to collectData, which submits it
                    // without blocking this collector.
                    vm.getHistoryMovies().collectLatest(::collectData)
                }

                launch {
                    adapter.loadStateFlow.collectLatest {
                        when (it.refresh) {
                            is LoadState.NotLoading -> {
                                binding.loadingLottie.hide()
                                binding.unAuthGroup.hide()
                                if (adapter.itemCount == 0) {
                                    binding.moviesRv.hide()
                                } else {
                                    binding.moviesRv.show()
                                    binding.deleteAllBtn.show()
                                }
                            }

                            is LoadState.Loading -> {
                                binding.loadingLottie.show()
                                binding.unAuthGroup.hide()
                            }

                            is LoadState.Error -> {
                                // An unauthorized error shows the login prompt. Other refresh
                                // errors hide the spinner and show the error message.
                                val error = (it.refresh as LoadState.Error).error
                                if (error is UnauthorizedUserException) {
                                    handleUnauthorized(error.message)
                                } else {
                                    binding.loadingLottie.hide()
                                    showInfoToast(error.message ?: error.javaClass.simpleName)
                                }
                            }
                        }
                    }
                }

                launch {
                    adapter.onPagesUpdatedFlow.collectLatest {
                        // Keep-alive is turned off only for an empty list. The empty image and
                        // text become invisible rather than gone, so they keep their layout space.
                        if (adapter.itemCount == 0) {
                            setKeepAlive(false)
                            binding.emptyImage.show()
                            binding.emptyText.show()
                        } else {
                            setKeepAlive(true)
                            binding.emptyImage.invisible()
                            binding.emptyText.invisible()
                        }
                    }
                }
            }
        }

        // A true value reloads the list so the removed entry disappears. False is ignored.
        vm.getDeleteSuccess().observe(viewLifecycleOwner) {
            onAuthStateChanged(it)
        }

        // A true value both navigates back and reloads the list.
        vm.getDeleteAllSuccess().observe(viewLifecycleOwner) {
            onRefreshRequested(it)
        }

        vm.errorEvent.observe(viewLifecycleOwner) {
            onErrorReceived(it)
        }

        adapter.setNavigationListener(object : ItemFocusListener<HistoryDataModel> {
            override fun isFirstRow(position: Int): Boolean {
                // Positions 0 to 3 are row 0, so only they count as the first row. For example,
                // position 4 gives 4 / 4 = 1.
                return (position / HOME_SPAN_COUNT) == (0 / HOME_SPAN_COUNT)
            }

            override fun isLastRow(position: Int): Boolean {
                // With 10 items the last index 9 is in row 9 / 4 = 2, so positions 8 and 9 are the
                // last row.
                return (position / HOME_SPAN_COUNT) == ((adapter.itemCount - 1) / HOME_SPAN_COUNT)
            }

            override fun isFirstColumn(position: Int): Boolean {
                return position % HOME_SPAN_COUNT == 0
            }

            override fun isLastColumn(position: Int): Boolean {
                // The last item always counts as the last column even in a short row. With 10
                // items, position 9 (9 % 4 = 1) qualifies.
                return position % HOME_SPAN_COUNT == (HOME_SPAN_COUNT - 1) || adapter.itemCount - 1 == position
            }

            override fun onMoveLeft(position: Int) {
                goBack()
            }

            // Moving up from the grid reaches delete-all only while it is visible. Otherwise the
            // key has no effect here.
            override fun onMoveUp(position: Int) {
                if (binding.deleteAllBtn.isVisible) {
                    binding.deleteAllBtn.requestFocus()
                }
            }
        })

        adapter.setLongClickListener {
            // The confirmation shows the title, or an empty string when details are missing. On
            // confirm it deletes by fileId, falling back to 0.
            with(DeleteFromHistoryBD) { show(it.details?.movieTitle ?: "") {
                vm.deleteFromHistory(it.fileId ?: 0)
            } }
        }

        adapter.setItemClickListener { model, _ ->
            if (model?.details?.paymentParams?.paymentType.toString() == "content") {
                val movieBuyDialog = BuyMovieDialog()
                val bundle = Bundle()

                // The buy dialog reads the id from its arguments. -1 is passed when contentId is
                // missing.
                bundle.putInt("movie_id", model?.contentId ?: -1)
                movieBuyDialog.arguments = bundle

                movieBuyDialog.show(parentFragmentManager, "MovieBuyDialog")
            } else {
                // This uses the fragment's lifecycleScope rather than the view's, and every
                // emitted result is handed to collectStatus. Missing ids default to -1 and
                // isTvShow defaults to false.
                lifecycleScope.launch {
                    vm.loadGetStatus(
                        RequestGetStatus(
                            model?.moduleId ?: -1,
                            model?.paymentModuleId ?: -1,
                            movieId = model?.contentId ?: -1
                        )
                    ).collectLatest { result ->
                        collectStatus(
                            model?.contentId ?: -1,
                            model?.fileId ?: -1,
                            model?.details?.params?.isTvShow ?: false,
                            result
                        )
                    }
                }
            }
        }
    }

    /**
     * Reloading waits until the fragment is resumed, so a hold that starts earlier does not
     * refresh the list.
     */
    override fun onHoldStart() {
        if (isResumed) reloadHistory()
    }

    /**
     * With a session, focus goes to the grid; without one, it goes to the login button shown by
     * handleUnauthorized.
     */
    override fun onHoldEnd() {
        if (hasSession()) {
            binding.moviesRv.requestFocus()
        } else {
            binding.loginBtn.requestFocus()
        }
    }

    /**
     * Returning true consumes the back press after goBack runs.
     */
    override fun onBackPressed(): Boolean {
        goBack()
        return true
    }

    /**
     * Nothing is shown when model is null, and message is unused in both cases.
     */
    override fun showPaymentRequired(model: RecommendedSubscribeDataModel?, message: String?) {
        if (model != null) {
            RecommendedSubscribeDialog(model).show(
                parentFragmentManager,
                "RecommendedSubscribeDialog"
            )
        }
    }

    /**
     * Everything except the login group is hidden, and keep-alive is set so the prompt stays in
     * place. This is reached from refresh load errors and from 401 error events.
     */
    override fun handleUnauthorized(message: String?) {
        super.handleUnauthorized(message)
        binding.unAuthGroup.show()
        binding.loadingLottie.hide()
        binding.moviesRv.hide()
        binding.emptyText.hide()
        binding.emptyImage.hide()
        binding.deleteAllBtn.hide()
        setKeepAlive(true)
    }

    /**
     * submitData suspends while the submitted pages are in use, so it runs in its own coroutine
     * and this call returns at once.
     */
    private fun collectData(pagingData: PagingData<HistoryDataModel>) {
        lifecycleScope.launch {
            adapter.submitData(pagingData)
        }
    }

    /**
     * Refreshing goes back to the paging source, and the load-state collector then updates the
     * loading, empty and grid views.
     */
    private fun reloadHistory() {
        adapter.refresh()
    }

    private fun onAuthClicked(view: View) {
        authLauncher.launch(Intent(requireActivity(), AuthActivity::class.java))
    }

    private fun onDeleteAllClicked(view: View) {
        with(DeleteAllHistoryBD) { show {
            vm.deleteAllFromHistory()
        } }
    }

    /**
     * Despite its name, this receives the single-delete result.
     */
    private fun onAuthStateChanged(state: Boolean) {
        if (state) {
            reloadHistory()
        }
    }

    private fun onRefreshRequested(state: Boolean) {
        if (state) {
            goBack()
            reloadHistory()
        }
    }

    private fun onErrorReceived(error: ErrorModel2) {
        if (error.code == 401) {
            handleUnauthorized(error.message)
        }
    }

    /**
     * Only the success case is handled. The player opens only when subscriptionStatus is exactly
     * "active"; any other status does nothing here.
     */
    @Keep
    private fun collectStatus(movieId: Int, fileId: Int, isTvShow: Boolean, it: Result2<StatusDataModel>) {
        it.collect(onSuccess = { status ->
            if (status.trafficRate) {
                val dialog = ConfirmTrafficRateDialog()
                dialog.setOkListener {
                    if (it && status.subscriptionStatus == "active") {
                        if (isTvShow) {
                            // Launching through authLauncher routes the player's result code into
                            // the same -1001 handling as login.
                            authLauncher.launch(Intent(
                                requireContext(), SerialsPlayerTVActivity::class.java
                            ).apply {
                                putExtra("movie_id", movieId)
                                putExtra("file_id", fileId)
                            })
                        } else {
                            authLauncher.launch(Intent(
                                requireContext(), MoviePlayerTVActivity::class.java
                            ).apply {
                                putExtra("movie_id", movieId)
                                putExtra("file_id", fileId)
                            })
                        }
                    }
                }
                dialog.show(
                    childFragmentManager,
                    "confirmRateTrafficDialog"
                )
            } else {
                if (status.subscriptionStatus == "active") {
                    if (isTvShow) {
                        authLauncher.launch(Intent(
                            requireContext(), SerialsPlayerTVActivity::class.java
                        ).apply {
                            putExtra("movie_id", movieId)
                            putExtra("file_id", fileId)
                        })
                    } else {
                        authLauncher.launch(Intent(
                            requireContext(), MoviePlayerTVActivity::class.java
                        ).apply {
                            putExtra("movie_id", movieId)
                            putExtra("file_id", fileId)
                        })
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Sets the grid column count and is also the divisor in every row and column check of the
         * navigation listener.
         */
        private const val HOME_SPAN_COUNT = 4
    }
}
