/*
 * Shows one season of a series as a four-column paged grid of episodes, with a sort toggle above
 * it. Pages come from the view model's flow into the adapter while the fragment is resumed.
 * Clicking an episode asks the view model for its access status. Only an "active" status opens the
 * serial player, using the movie, season, episode index and file id stored at click time.
 * Returning from the player, or changing the sort order, refreshes the adapter; unauthorized and
 * payment-required callbacks open the auth screen or a subscription dialog.
 */
package uz.i_tv.player_tv.ui.content.series

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.paging.LoadState
import androidx.paging.PagingData
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.list.ItemFocusListener
import utils.DpadKeyListener
import utils.DpadKeyListener2
import utils.ViewUtils
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.pieces.series.SeriesDataModel
import uz.i_tv.core_tv.model.subscription.RecommendedSubscribeDataModel
import uz.i_tv.media_player_tv.uiTV.serials.SerialsPlayerTVActivity
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.ScreenSeriesBinding
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.content.RecommendedSubscribeDialog

class ItemSerialScreen : KeyHoldFragment(R.layout.screen_series) {
    private val binding by viewBinding(ScreenSeriesBinding::bind)
    private val vm: SeriesVM by viewModel()
    private val adapter = SeriesAdapter()

    /**
     * Read lazily from the fragment arguments, falling back to -1 when the key is absent; it goes
     * to the view model and into the title text.
     */
    private val seasonId by lazy {
        requireArguments().getInt("season_id", -1)
    }

    /**
     * Also sent in every status request and in the player intent, so a missing argument sends -1
     * to both.
     */
    private val movieId by lazy {
        requireArguments().getInt("movie_id", -1)
    }

    /**
     * Both fields are overwritten on each episode click and read later in collectStatus, so the
     * player opens with the episode clicked last.
     */
    private var fileId = 0
    private var currentEpisodeIndex = 0

    private val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onAuthResult(result) }

    /**
     * Shows a toast only when the auth activity returns result code -1001; hasSession() picks
     * which toast, and any other code is ignored.
     */
    private fun onAuthResult(result: ActivityResult) {
        if (result.resultCode == -1001) {
            if (hasSession()) {
                showSuccessToast("Authorized")
            } else {
                showInfoToast("Not Authorized")
            }
        }
    }

    private val playerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onPlayerResult(result) }

    /**
     * Handles keys on the sort button: left, right and up return true so focus stays on the
     * button, and enter moves focus into the grid.
     */
    private val navigator = object : DpadKeyListener2 {
        override fun onEnter(view: View) {
            binding.serialsRv.requestFocus()
        }

        override fun isEmpty(view: View): Boolean = adapter.itemCount == 0

        override fun onLeft(view: View): Boolean = true

        override fun onRight(view: View): Boolean = true

        override fun onKeyUp(view: View?): Boolean = true

        override fun onRetry(view: View) = runPendingAction()
    }

    override fun setupViews() {
        setKeepAlive(true)
        binding.serialsRv.setAdapter(adapter)
        binding.serialsRv.setNumColumns(4)

        // The view model's categoryId and countryId fields hold the movie and season ids;
        // collectStatus reads countryId back as the season passed to the player.
        vm.categoryId = movieId
        vm.countryId = seasonId


        binding.movieTitleTv.text =
            requireArguments().getString("movie_title") + "(${getString(R.string.season_number, seasonId.toString())})"

        binding.originalTitleTv.text =
            requireArguments().getString("movie_original_title")

        binding.sortBtn.setOnClickListener { onSortClick(it) }

        val keyListener = DpadKeyListener()
        binding.sortBtn.setOnKeyListener(keyListener)
        keyListener.setListener(navigator)
        adapter.setNavigationListener(object : ItemFocusListener<SeriesDataModel> {
            // Edge checks assume the four columns set above: positions 0, 4 and 8 are left edges,
            // 3 and 7 are right edges, and the last item counts as a right edge even when its row
            // is short.
            override fun isLeftEdge(position: Int): Boolean {
                return position % 4 == 0
            }

            override fun isRightEdge(position: Int): Boolean {
                return position % 4 == 3 || position == adapter.itemCount - 1
            }

            // Positions 0 to 3 form the top row, and moving up from them gives focus to the sort
            // button.
            override fun isTopRow(position: Int): Boolean {
                return position >= 0 && position < 4
            }

            override fun onTopEdge(position: Int) {
                binding.sortBtn.requestFocus()
            }

            override fun onBottomEdge(position: Int) {
                runPendingAction()
            }

        })

        adapter.setItemClickListener { item, index ->
            fileId = item?.fileId ?: -1
            currentEpisodeIndex = index
            // Each click starts its own collection of the status flow, and each emitted result
            // goes to collectStatus.
            lifecycleScope.launch {
                vm.loadGetStatus(
                    RequestGetStatus(
                        moduleId = item?.moduleId ?: -1,
                        paymentModuleId = item?.paymentModuleId ?: -1,
                        movieId = movieId,
                        fileId = item?.fileId ?: -1,
                    )
                ).collect { collectStatus(it) }
            }
        }

        lifecycleScope.launch {
            // whenResumed runs the block only while the fragment is at least resumed, and both
            // child collectors inherit that.
            whenResumed {
                launch {
                    vm.seriesDataFlow.collectLatest { collectData(it) }
                }

                launch {
                    adapter.loadStateFlow.collectLatest { state ->
                        when (val refresh = state.refresh) {
                            is LoadState.Loading -> Unit

                            is LoadState.NotLoading -> {
                                // hide the grid while there is nothing to show
                                if (adapter.itemCount == 0) {
                                    ViewUtils.hide(binding.serialsRv)
                                } else {
                                    ViewUtils.show(binding.serialsRv)
                                }
                            }

                            is LoadState.Error -> {
                                // A load error only shows its message as a toast; the grid is left
                                // as it is.
                                showInfoToast(refresh.error.message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls the base handling first, then starts AuthActivity through authLauncher so that its
     * result reaches onAuthResult.
     */
    override fun handleUnauthorized(message: String?) {
        super.handleUnauthorized(message)
        showInfoToast("Пожалуйста авторизуйтесь")
        val intent = Intent(requireContext(), AuthActivity::class.java)
        authLauncher.launch(intent)
    }

    override fun showPaymentRequired(subscribeDataModelTV: RecommendedSubscribeDataModel?, error: String?) {
        // The dialog appears only when a subscription model is supplied.
        subscribeDataModelTV?.let { model ->
            RecommendedSubscribeDialog(model).show(childFragmentManager, "RecommendedSubscribeDialog")
        }
    }


    private fun onPlayerResult(result: ActivityResult) {
        // The adapter reloads no matter what result the player returns.
        adapter.refresh()
    }

    private fun onSortClick(view: View?) {
        // Any value other than "asc" flips to "asc". The button turns 180 degrees for descending
        // order, and the refresh reloads the list after the order changes.
        if (vm.sortOrder == "asc") {
            binding.sortBtn.rotation = 180f
            vm.sortOrder = "desc"
        } else {
            binding.sortBtn.rotation = 0f
            vm.sortOrder = "asc"
        }
        adapter.refresh()
    }

    private fun collectData(pagingData: PagingData<SeriesDataModel>) {
        // submitData suspends, so it runs in its own coroutine in lifecycleScope rather than
        // inside the collector.
        lifecycleScope.launch { adapter.submitData(pagingData) }
    }

    private fun collectStatus(result: Result<StatusDataModel>) = result.collect { data ->
        if (data.subscriptionStatus == "active") {
            val intent = Intent(requireContext(), SerialsPlayerTVActivity::class.java)
            intent.putExtra("movie_id", movieId)
            intent.putExtra("current_episode_index", currentEpisodeIndex)
            intent.putExtra("current_season", vm.countryId)
            intent.putExtra("file_id", fileId)
            playerLauncher.launch(intent)
        }
    }

    override fun isHoldEnabled(): Boolean {
        // Runs the pending action each time the base class asks, and always allows holding.
        runPendingAction()
        return true
    }

    override fun onHoldEnd() {
        // When a hold ends, focus goes back to the grid.
        binding.serialsRv.requestFocus()
    }
}
