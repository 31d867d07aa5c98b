/*
 * Builds the home screen: stories, content selections, watch history and TV channels, each shown
 * through its own adapter, plus a notification badge and a loading view. setupViews runs initViews
 * first, which attaches the adapters and click handlers, then setupObservers, which pushes
 * view-model data into those adapters and toggles section visibility, then a one-time check for
 * the notification-permission prompt. A history item or channel click asks homeViewModel.getStatus
 * for the item. The matching player opens only when the subscription status is "active", and when
 * a traffic rate applies a confirmation dialog comes first. History items, video-club selections
 * and detail screens are started through authLauncher, so the result codes those activities return
 * can reload history or jump to the search catalog.
 */
package uz.i_tv.player.ui.home

import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.MenuItem
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.PausingDispatcherKt
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.ArrayList

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import navigation.NavigationUtils as NavigationHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

import ui.toast.ToastHelper

import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.RequestGetStatusModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.SelectionContentsData
import uz.i_tv.core.model.StatusDataModel
import uz.i_tv.core.model.content.HistoryDataModel
import uz.i_tv.core.model.stories.StoriesListDataModel
import uz.i_tv.core.model.subscription.PaymentRequiredExceptionData
import uz.i_tv.core.utils.FilterMapper
import uz.i_tv.player.PlayerNavDirections
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogAuthBinding
import uz.i_tv.player.databinding.FragmentHomeBinding
import uz.i_tv.player.player.players.MoviePlayerActivity
import uz.i_tv.player.player.serials.SerialsPlayerActivity
import uz.i_tv.player.player.tv.TVPlayerActivity
import uz.i_tv.player.ui.auth.AuthActivity
import uz.i_tv.player.ui.details.MovieDetailActivity
import uz.i_tv.player.ui.details.buy_movie.BuyMovieDialog
import uz.i_tv.player.ui.library.UnAuthUserDialog
import uz.i_tv.player.ui.notifications.ConfirmNotificationPermissionDialog
import uz.i_tv.player.ui.profile.SettingsActivity
import uz.i_tv.player.ui.stories.StoriesActivity
import uz.i_tv.player.ui.videoClub.VideoClubActivity

import viewbinding.viewBinding

import uz.i_tv.core.utils.AppUtils

/**
 * Implements SwipeRefreshLayout.OnRefreshListener; initViews registers this fragment on
 * swipeRefresh, so a pull-down gesture lands in onRefresh.
 */
class HomeFragment: BaseFragment(R.layout.fragment_home), SwipeRefreshLayout.OnRefreshListener {
    private val binding by viewBinding(FragmentHomeBinding::bind)
    /**
     * Start as 1 and 0. Only a channel click overwrites them, and only the status request built in
     * that same click reads them.
     */
    private var channelId = 1
    private var moduleId = 0
    /**
     * Screen-specific view model resolved through Koin. It is separate from the inherited
     * viewModel, which holds the authorization flag and the notification-prompt setting.
     */
    private val homeViewModel: HomeFragmentVM by viewModel()

    /**
     * Created with the fragment rather than the view, so these two adapters and their click
     * handlers outlive a view recreation.
     */
    private val channelAdapter = ChannelAdapter()
    private val historyAdapter = HistoryPagingAdapter()

    // result codes sent back by the launched activities
    private val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            -4005 -> findNavController().navigate(R.id.globalToSearchCatalog)
            -3005 -> homeViewModel.loadHistories(1)
        }
    }

    /**
     * Lazy, so these paging adapters are built on first use, which is the setAdapter calls in
     * initViews.
     */
    private val selectionContentsAdapter: HomeContentPagingAdapter by lazy { HomeContentPagingAdapter() }
    private val storiesAdapter: StoriesGridAdapter by lazy { StoriesGridAdapter() }

    /**
     * Connects every homeViewModel source to the views. It must run after initViews, because
     * several handlers write into adapters and RecyclerViews that initViews wires up.
     */
    private fun setupObservers() {
        // A non-null user marks the shared session as authorized. A null user does not clear the
        // flag; only the 401 branch below and onUnauthorized do that.
        homeViewModel.userData().h(viewLifecycleOwner) {
            if (it != null) {
                viewModel.setAuthorized(true)
            }
        }
        homeViewModel.histories().h(viewLifecycleOwner) {
            // The section is shown only when the list has at least one item and isAvailable() is
            // true. A null model, a null list, an empty list or an unavailable fragment all hide
            // the RecyclerView, the title and the "more" link together.
            if (!it?.getHistoryList().isNullOrEmpty() && isAvailable()) {
                historyAdapter.submitList(it?.getHistoryList())
                AppUtils.showView(binding.historyRV)
                AppUtils.showView(binding.historyTitle)
                AppUtils.showView(binding.moreHistory)
            } else {
                AppUtils.hideView(binding.historyRV)
                AppUtils.hideView(binding.historyTitle)
                AppUtils.hideView(binding.moreHistory)
            }
        }

        // Only a true value reacts: it shows a toast and reloads history page 1, so the deleted
        // entry disappears. A false value does nothing.
        homeViewModel.historyDeleted().h(viewLifecycleOwner) {
            if (it) {
                ToastHelper.showFragmentToast(this@HomeFragment, getString(R.string.deleted_from_history))
                homeViewModel.loadHistories(1)
            }
        }

        // Each flow gets its own launch because collectLatest never returns, so one collector
        // would block the other. A newer PagingData cancels handling of the previous one.
        launchInLifecycle {
            homeViewModel.storiesFlow().collectLatest { pagerData -> collectStoriesList(pagerData) }
        }

        launchInLifecycle {
            homeViewModel.contentFlow().collectLatest { pagerData -> collectContentList(pagerData) }
        }
        // A null value leaves the list as it was; the RecyclerView is only ever made visible here,
        // never hidden.
        homeViewModel.channels().h(viewLifecycleOwner) {
            if (it != null) {
                binding.channelsRV.setVisibility(View.VISIBLE)
                channelAdapter.setItems(it.f0())
            }
        }
        // A null, zero or negative count hides the badge. Counts from 1 to 9 are shown as digits,
        // and larger values are capped; for example 12 shows "9+".
        homeViewModel.unreadNotificationsCount().h(viewLifecycleOwner) {
            if (it != null && it > 0) {
                binding.notificationsCount.setVisibility(View.VISIBLE)
                if (it > 9) binding.notificationsCount.setText("9+")
                else binding.notificationsCount.setText(it.toString())
            } else binding.notificationsCount.setVisibility(View.GONE)
        }

        homeViewModel.loadingState().h(viewLifecycleOwner) {
            if (it) binding.loadingView.setVisibility(View.VISIBLE) else binding.loadingView.setVisibility(View.GONE)
        }

        // The two inner launches run side by side because each collect suspends for as long as its
        // scope lives.
        viewLifecycleOwner.lifecycleScope.launch {
            PausingDispatcherKt.b(viewLifecycleOwner) {
                launch {
                    selectionContentsAdapter.loadStateFlow.collect { loadStates ->
                        if (loadStates.refresh is LoadState.Loading) {
                            binding.contentProgress.setVisibility(View.VISIBLE)
                        } else if (loadStates.refresh is LoadState.NotLoading) {
                            binding.contentProgress.setVisibility(View.GONE)
                        }
                    }
                }
                launch {
                    // After every page update, an empty adapter keeps the spinner showing and a
                    // non-empty one hides it. This can override the loadStateFlow collector above
                    // and the hide in collectContentList; whichever runs last decides.
                    selectionContentsAdapter.onPagesUpdatedFlow.collectLatest {
                        if (selectionContentsAdapter.getItemCount() == 0)
                            binding.contentProgress.setVisibility(View.VISIBLE)
                        else binding.contentProgress.setVisibility(View.GONE)
                    }
                }
            }
        }

        // A 401 code clears the authorized flag without a toast. Every other code gets the same
        // generic error message.
        homeViewModel.errorState().h(viewLifecycleOwner) { errorModel ->
            if (errorModel.getCode() == 401) {
                viewModel.setAuthorized(false)
            } else {
                showToast(getString(R.string.tv_error_something_went_wrong))
            }
        }
    }

    private fun collectStoriesList(pagerData: PagingData<StoriesListDataModel>) {
        // Submitting with the fragment lifecycle ties the paging work to that lifecycle.
        storiesAdapter.submitData(lifecycle, pagerData)
    }


    /**
     * The list is made visible and the spinner hidden before each submission, so a new PagingData
     * always reveals the list. The load-state and page-update collectors may then show the spinner
     * again while pages are empty or refreshing.
     */
    private fun collectContentList(pagerData: PagingData<SelectionContentsData>) {
        binding.contentRV.setVisibility(View.VISIBLE)
        binding.contentProgress.setVisibility(View.GONE)
        selectionContentsAdapter.submitData(lifecycle, pagerData)
    }

    private fun checkNotificationPermissions() {
        val notificationManager = NotificationManagerCompat.from(requireContext())
        // The dialog appears only when notifications are off for the app and the stored prompt
        // flag is true. The flag is force-unwrapped, so a null value would throw here.
        if (!notificationManager.areNotificationsEnabled() && viewModel.isNotificationPromptEnabled()!!) {
            val confirmDialog = ConfirmNotificationPermissionDialog()
            // Accepting opens the system notification settings for this package. Declining turns
            // the stored flag off, so later setupViews calls skip the prompt.
            confirmDialog.setOnResult {
                if (it) {
                    startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                    )
                } else viewModel.setNotificationPromptEnabled(false)
            }
            confirmDialog.show(parentFragmentManager, "confirmNotificationPermissionDialog")
        }
    }

    private fun initViews() {
        with(binding) {
            contentRV.setAdapter(selectionContentsAdapter)
            storiesRV.setAdapter(storiesAdapter)
            historyRV.setAdapter(historyAdapter)
            channelsRV.setAdapter(channelAdapter)
            // With nested scrolling disabled, the content list no longer dispatches nested scroll
            // events to its scrolling parent.
            contentRV.setNestedScrollingEnabled(false)
            swipeRefresh.setOnRefreshListener(this@HomeFragment)
        }
        historyAdapter.setOnItemClick { it ->
            if ("${it.getDetails()?.getPaymentParams()?.getPaymentType()}" == "content") {
                val buyMovieDialog = BuyMovieDialog()
                val bundle = Bundle().apply {
                    putInt("movie_id", it.getContentId() ?: -1)
                }
                buyMovieDialog.setArguments(bundle)
                buyMovieDialog.show(parentFragmentManager, "MovieBuyDialog")
            } else {
                // Missing ids become -1 in the request. collectStatusHistory runs only when the
                // item's isTvShow value is non-null; otherwise the status result is dropped. A
                // newer status emission cancels handling of the one before it.
                lifecycleScope.launch {
                    homeViewModel.getStatus(
                        RequestGetStatusModel(
                            it.getModuleId() ?: -1,
                            it.getPaymentModuleId() ?: - 1,
                            contentId = it.getContentId() ?: -1
                        )
                    ).collectLatest { status ->
                        it.getDetails()?.getParams()?.isTvShow()?.let { isTv ->
                            collectStatusHistory(
                                it.getContentId() ?: -1,
                                it.getFileId()  ?: -1,
                                isTv,
                                status
                            )
                        }
                    }
                }
            }
        }
        // A new popup is built for every tap, and its menu choice is passed to onHistoryMenuItem
        // together with the tapped item.
        historyAdapter.setOnMoreClick { view, itemData ->
            val popup = PopupMenu(requireContext(), view)
            popup.menuInflater.inflate(R.menu.menu_item_history, popup.menu)
            popup.setOnMenuItemClickListener { item ->
                onHistoryMenuItem(item, itemData)
            }
            popup.show()
        }
        storiesAdapter.setOnItemClick { _, position ->
            val stories = storiesAdapter.snapshot().items
            startActivity(Intent(requireActivity(), StoriesActivity::class.java).apply {
                putExtra("stories", stories as ArrayList<StoriesListDataModel>)
                putExtra("position", position)
            }, ActivityOptions.makeCustomAnimation(
                requireActivity(),
                R.anim.slide_bottom_from,
                R.anim.slide_bottom_from
            ).toBundle()
            )
        }
        selectionContentsAdapter.setOnContentClick {
            val intent = Intent(
                requireContext(),
                MovieDetailActivity::class.java
            ).apply {
                // Here a missing movie id becomes 0, while history and selection clicks use -1.
                putExtra("movie_id", it.getMovieId() ?: 0)
            }
            startActivity(intent)
        }
        channelAdapter.setOnItemClick {
            // Stored in fields, and the clicked channel is handed to collectStatus with its
            // status. A missing id becomes -1.
            channelId = it.getChannelId() ?: -1
            val clickedChannelId = channelId
            moduleId = it.getModuleId() ?: -1
            lifecycleScope.launch {
                // The request is built from the moduleId and channelId fields just set. The
                // payment module id is -1 when missing, and the last argument is fixed at 0.
                homeViewModel.getStatus(
                    RequestGetStatusModel(
                        moduleId,
                        it.getPaymentParams()?.getPaymentModuleId() ?: -1,
                        channelId,
                        0
                    )
                ).collectLatest {
                    collectStatus(it, clickedChannelId)
                }
            }
        }
        binding.notificationsBtn.setOnClickListener {
            onNotificationsClick(it)
        }
        binding.settingsBtn.setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }
        // The TV title and its "more" link lead to the same TV destination. The two history views
        // below both open the library at page 1.
        binding.moreTv.setOnClickListener { NavigationHelper.navigate(this, PlayerNavDirections.actionGlobalToTV()) }
        binding.tvTitle.setOnClickListener { NavigationHelper.navigate(this, PlayerNavDirections.actionGlobalToTV()) }
        binding.moreHistory.setOnClickListener { NavigationHelper.navigate(this, PlayerNavDirections.actionGlobalToLib().setPage(1)) }
        binding.historyTitle.setOnClickListener { NavigationHelper.navigate(this, PlayerNavDirections.actionGlobalToLib().setPage(1)) }
        // Launched through authLauncher rather than startActivity, so VideoClubActivity's result
        // codes reach its handler. The filter extra is null when the selection has no queries.
        selectionContentsAdapter.setOnSelectionClick {
            val intent = Intent(
                requireContext(),
                VideoClubActivity::class.java
            ).apply {
                putExtra("selection_id", it.getSelectionDataModel().getSelectionId() ?: -1)
                putExtra("module_type", it.getSelectionDataModel().getModule()?.getModuleType() ?: -1)
                putExtra("filter", it.getSelectionDataModel().getSelectionQueries()?.let { queries ->
                    FilterMapper.toContentFilterModel(queries)
                })
            }
            authLauncher.launch(intent)
        }
    }

    /**
     * Always returns true, which tells the popup the click was handled, even for ids that match
     * neither branch.
     */
    private fun onHistoryMenuItem(item: MenuItem, it: HistoryDataModel): Boolean {
        when (item.getItemId()) {
            R.id.aboutMovie -> {
                val intent = Intent(
                    requireContext(),
                    MovieDetailActivity::class.java
                ).apply {
                    putExtra("movie_id", it.getContentId() ?: 0)
                }
                // Goes through authLauncher, so a result from the detail screen can reload history
                // or open the search catalog.
                authLauncher.launch(intent)
            }
            R.id.delete -> {
                // A missing file id becomes 0. The success toast and refresh arrive later through
                // historyDeleted in setupObservers.
                homeViewModel.deleteHistory(it.getFileId() ?: 0)
            }
        }
        return true
    }

    /**
     * Clears the authorized flag, then offers sign-in. Below API level 20 (KITKAT_WATCH) it builds
     * an AlertDialog from DialogAuthBinding; otherwise it uses UnAuthUserDialog. Both dismiss
     * before starting AuthActivity, and both use startActivity, so no result code comes back.
     */
    override fun onUnauthorized(message: String) {
        super.onUnauthorized(message)
        viewModel.setAuthorized(false)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            val dialogAuthBinding = DialogAuthBinding.inflate(layoutInflater, null, false)
            val dialogAlertBuilder =
                AlertDialog.Builder(
                    requireContext(),
                    R.style.TransparentAlertDialog
                )
            dialogAlertBuilder.setView(dialogAuthBinding.root)
            val dialog = dialogAlertBuilder.create()
            dialogAuthBinding.signInBtn.setOnClickListener {
                dialog.dismiss()
                Intent(requireActivity(), AuthActivity::class.java).also { newIntent ->
                    startActivity(newIntent)
                }

            }
            dialogAuthBinding.cancelBtn.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        } else {
            val dialog = UnAuthUserDialog()
            dialog.setOnSignInClick {
                dialog.dismiss()
                Intent(requireActivity(), AuthActivity::class.java).also { newIntent ->
                    startActivity(newIntent)
                }
            }
            dialog.show(parentFragmentManager, "UnAuthDialog")
        }
    }

    /**
     * Reloads the user, the notification count, history page 1, channels with arguments 1, 1, 1,
     * and the content pager. Stories are not refreshed. The refresh spinner is cleared after a
     * fixed 2000 ms, whether or not the loads have finished.
     */
    override fun onRefresh() {
        homeViewModel.loadUser()
        homeViewModel.loadNotificationsCount()
        homeViewModel.loadHistories(1)
        homeViewModel.loadChannels(1, 1, 1)
        selectionContentsAdapter.refresh()
        android.os.Handler().postDelayed({
            binding.swipeRefresh.setRefreshing(false)
        }, 2000)
    }

    /**
     * The order matters: adapters and listeners first, observers second, so incoming data finds
     * its adapters attached, then the permission prompt.
     */
    override fun setupViews() {
        initViews()
        setupObservers()
        checkNotificationPermissions()
    }

    private fun onNotificationsClick(it: View) {
        // A notification_id of -1 is passed as the argument for the notifications destination.
        val bundle = Bundle().apply {
            putInt("notification_id", -1)
        }
        NavigationHelper.navigateWithArgs(this, R.id.notificationsFragment, bundle)
    }

    @Keep
    private fun collectStatusHistory(movieId: Int, fileId: Int, isTvShow: Boolean, state: Result<StatusDataModel>) {
        // Only the success case is handled here. With trafficRate set, a dialog appears first:
        // "close" only dismisses, and "okay_good" starts playback. A status other than "active"
        // opens nothing on either path. Series open SerialsPlayerActivity and other items open
        // MoviePlayerActivity, both through authLauncher so a returned result code can reload
        // history.
        state.collect(
            doOnSuccess = { statusDataModel ->
                if (statusDataModel.getTrafficRate()) {
                    val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.TestDialog)
                        .setTitle(getString(R.string.traffic_rate_desc))
                        .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_view_new_gray))
                        .setPositiveButton(getString(R.string.close)) { dialog, which ->
                            dialog.dismiss()
                        }
                        .setNegativeButton(getString(R.string.okay_good)) {dialog, which ->
                            if (statusDataModel.getSubscriptionStatus() == "active") {
                                if (isTvShow) {
                                    Intent(
                                        requireContext(),
                                        SerialsPlayerActivity::class.java
                                    ).also { newIntent ->
                                        newIntent.putExtra("movie_id", movieId)
                                        newIntent.putExtra("file_id", fileId)
                                        authLauncher.launch(newIntent)
                                    }
                                } else {
                                    Intent(
                                        requireContext(),
                                        MoviePlayerActivity::class.java
                                    ).also { newIntent ->
                                        newIntent.putExtra("movie_id", movieId)
                                        newIntent.putExtra("file_id", fileId)
                                        authLauncher.launch(newIntent)
                                    }
                                }
                            }
                            dialog.dismiss()
                        }
                        .show()
                    // The window is read after show() and null-checked, then the dialog is
                    // centered on screen.
                    val window = dialog.getWindow()
                    window?.setGravity(Gravity.CENTER)
                } else {
                    if (statusDataModel.getSubscriptionStatus() == "active") {
                        if (isTvShow) {
                            Intent(
                                requireContext(),
                                SerialsPlayerActivity::class.java
                            ).also { newIntent ->
                                newIntent.putExtra("movie_id", movieId)
                                newIntent.putExtra("file_id", fileId)
                                authLauncher.launch(newIntent)
                            }
                        } else {
                            Intent(
                                requireContext(),
                                MoviePlayerActivity::class.java
                            ).also { newIntent ->
                                newIntent.putExtra("movie_id", movieId)
                                newIntent.putExtra("file_id", fileId)
                                authLauncher.launch(newIntent)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Same flow for a TV channel. It opens the channel it is handed, the one clicked, and always
     * sends module_id 0. It uses startActivity, so no result code comes back here.
     */
    private fun collectStatus(state: Result<StatusDataModel>, statusChannelId: Int) {
        // Only success results act. A status other than "active" opens nothing, whether or not the
        // traffic-rate dialog was shown.
        state.collect(
            doOnSuccess = { statusDataModel ->
                if (statusDataModel.getTrafficRate()) {
                    val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.TestDialog)
                        .setTitle(getString(R.string.traffic_rate_desc))
                        .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_view_new_gray))
                        .setPositiveButton(getString(R.string.close)) { dialog, which ->
                            dialog.dismiss()
                        }
                        .setNegativeButton(getString(R.string.okay_good)) {dialog, which ->
                            if (statusDataModel.getSubscriptionStatus() == "active") {
                                Intent(
                                    requireContext(),
                                    uz.i_tv.player.player.tv.TVPlayerActivity::class.java
                                ).also { newIntent ->
                                    newIntent.putExtra("channel_id", statusChannelId)
                                    newIntent.putExtra("module_id", 0)
                                    startActivity(newIntent)
                                }
                            }
                            dialog.dismiss()
                        }
                        .show()
                    // Centers the already-shown traffic dialog, as in the history flow.
                    val window = dialog.getWindow()
                    window?.setGravity(Gravity.CENTER)
                } else {
                    if (statusDataModel.getSubscriptionStatus() == "active") {
                        Intent(
                            requireContext(),
                            uz.i_tv.player.player.tv.TVPlayerActivity::class.java
                        ).also { newIntent ->
                            newIntent.putExtra("channel_id", statusChannelId)
                            newIntent.putExtra("module_id", 0)
                            startActivity(newIntent)
                        }
                    }
                }
            }
        )
    }

    /**
     * An empty override, so a payment-required notice causes no action on this screen.
     */
    override fun showPaymentRequired(data: PaymentRequiredExceptionData, message: String) {}

}
