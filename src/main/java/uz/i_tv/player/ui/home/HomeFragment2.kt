/*
 * Builds the home screen: one RecyclerView adapter holds banners, watch history, popular channels
 * and paged selection rows, all fed by LiveData from HomeFragmentVM that setupViews observes after
 * it fires the first requests. Scrolling drives two things: a toolbar background fade tied to the
 * banner height, and an endless-scroll listener that asks the view model for the next selections
 * page. The fields page, canLoadMore and isLastPage are shared by that listener, onRefresh and
 * onSelectionsLoaded. Row taps go through adapterListener, and player and auth screens are started
 * through activityLauncher so their result can reload history. When Google Play services are
 * present, a shared CastContext shows a cast introduction and lets collectStatusHistory send a
 * stream to a connected device instead of a local player.
 */
package uz.i_tv.player.ui.home

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cast.CastHelper
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core.utils.extensions.hide as hideView
import uz.i_tv.core.utils.extensions.show as showView
import kotlin.math.abs
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.toast.ToastHelper
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.BannerDataModel
import uz.i_tv.core.model.ChannelHomeListDataModel
import uz.i_tv.core.model.HistoriesListDataModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.SelectionsDataModel
import uz.i_tv.core.model.StatusDataModel
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.content.HistoryDataModel
import uz.i_tv.core.model.content.SelectionDataModel
import uz.i_tv.core.model.player.VideoFileDataModel
import uz.i_tv.core.model.stories.StoriesListDataModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.core.utils.EndlessScrollListener
import uz.i_tv.core.utils.FilterMapper
import uz.i_tv.core.utils.cascade.CascadePopupMenu
import uz.i_tv.core.utils.cascade.popupMenuStyler
import uz.i_tv.player.MainActivity3
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentHome2Binding
import uz.i_tv.player.player.players.MoviePlayerActivity
import uz.i_tv.player.player.serials.SerialsPlayerActivity
import uz.i_tv.player.player.tv.TVPlayerActivity
import uz.i_tv.player.ui.auth.AuthActivity
import uz.i_tv.player.ui.details.MovieDetailActivity
import uz.i_tv.player.ui.details.buy_movie.BuyMovieDialog
import uz.i_tv.player.ui.notifications.NotificationsActivity
import uz.i_tv.player.ui.profile.SettingsActivity
import uz.i_tv.player.ui.stories.StoriesActivity
import uz.i_tv.player.ui.videoClub.VideoClubActivity

class HomeFragment2 : BaseFragment(R.layout.fragment_home2), SwipeRefreshLayout.OnRefreshListener,
    Toolbar.OnMenuItemClickListener {
    private val binding by viewBinding(FragmentHome2Binding::bind)
    private val viewModel: HomeFragmentVM by viewModel()
    private val adapter = HomeScreenAdapter()
    /**
     * Next selections page to request; it starts at 1 and onRefresh resets it to 1.
     */
    private var page = 1
    /**
     * Set once the server's totalPages equals the page just loaded, which stops the endless-scroll
     * listener from asking for more.
     */
    private var isLastPage = false
    /**
     * Acts as the in-flight flag for paging: loadMoreItems sets it, the listener's isLoading
     * reports it, and only a non-empty selections response clears it.
     */
    private var canLoadMore = true
    /**
     * Running vertical offset in pixels used for the toolbar fade; the scroll listener adds each
     * dy to it and updateToolbarAlpha stores the result.
     */
    private var scrollOffset = 0f
    /**
     * Stays null when Google Play services are unavailable, so every cast call below becomes a
     * no-op through the safe calls.
     */
    private var castContext: CastContext? = null
    private var castDialog: IntroductoryOverlay? = null

    /**
     * Fires on every cast state change; any state other than NO_DEVICES_AVAILABLE replaces the
     * current overlay with a new one.
     */
    private val castStateListener = CastStateListener { cs ->
        if (cs != CastState.NO_DEVICES_AVAILABLE) {
            // Removes an overlay that is already showing before a new one is built, so two never
            // stack.
            castDialog?.remove()
            // Anchored to the media route button, so the binding must still be alive when the cast
            // state changes; onDestroyView unregisters this listener for that reason.
            castDialog = IntroductoryOverlay.Builder(requireActivity(), binding.mediaRouteButton)
                .setTitleText("Cast media to device")
                .setSingleTime()
                .setOnOverlayDismissedListener { castDialog = null }
                .build()
            castDialog?.show()
        }
    }

    private val adapterListener = object : HomeItemListener {
        override fun onContentClick(content: ContentDataModel) {
            // A content row without a movieId opens the detail screen with id 0.
            Intent(requireContext(), MovieDetailActivity::class.java).apply {
                this.putExtra("movie_id", content.movieId ?: 0)
                startActivity(this)
            }
        }

        override fun onBannerClick(bannerDataModel: BannerDataModel) {
            // Only "movies" and "iptv" banners open anything; any other bannerType is ignored.
            when (bannerDataModel.bannerType) {
                "movies" -> {
                    Intent(requireContext(), MovieDetailActivity::class.java).apply {
                        this.putExtra("movie_id", bannerDataModel.contentId ?: 0)
                        startActivity(this)
                    }
                }

                "iptv" -> {
                    Intent(requireContext(), TVPlayerActivity::class.java).apply {
                        // Missing channel, module or payment ids are sent as -1 so the TV player
                        // always receives an Int extra.
                        this.putExtra("channel_id", bannerDataModel.details?.channelId ?: -1)
                        putExtra("module_id", bannerDataModel.details?.moduleId ?: -1)
                        putExtra("payment_module_id", bannerDataModel.details?.paymentParams?.paymentModuleId ?: -1)
                        startActivity(this)
                    }
                }
            }
        }

        override fun onSelectionClick(model: SelectionDataModel) {
            Intent(requireContext(), VideoClubActivity::class.java).apply {
                putExtra("selection_id", model?.selectionId ?: -1)
                putExtra("module_type", model?.module?.moduleType ?: -1)
                // The filter extra is null when the selection has no queries; otherwise
                // FilterMapper turns the queries into a content filter model.
                putExtra(
                    "filter",
                    model?.selectionQueries?.let { FilterMapper.toContentFilterModel(it) }
                )
                startActivity(this)
            }
        }

        override fun onChannelClick(channel: ChannelHomeListDataModel.ChannelHomeListItem) {
            Intent(requireContext(), TVPlayerActivity::class.java).apply {
                putExtra("channel_id", channel.channelId ?: -1)
                putExtra("module_id", channel.moduleId ?: -1)
                putExtra("payment_module_id", channel.paymentParams?.paymentModuleId ?: -1)
                startActivity(this)
            }
        }

        override fun onHistoryClick(history: HistoryDataModel, itemView: View) {
            showHistoryMenu(itemView, history)
        }

        override fun onHistoryRemove(history: HistoryDataModel) {
            // When the payment type is null, toString() gives the text "null", which fails this
            // check, so the code falls through to the player branch.
            if (history.details?.paymentParams?.paymentType.toString() == "content") {
                BuyMovieDialog().apply {
                    this.arguments = Bundle().apply {
                        this.putInt("movie_id", history.contentId ?: -1)
                    }
                }.show(parentFragmentManager, "MovieBuyDialog")
            } else {
                // Only an explicit isTvShow of true picks the serials player; null or false opens
                // the movie player.
                if (history.details?.params?.isTvShow == true) {
                    Intent(requireContext(), SerialsPlayerActivity::class.java).apply {
                        this.putExtra("movie_id", history.contentId ?: -1)
                        this.putExtra("file_id", history.fileId ?: -1)
                        this.putExtra("payment_module_id", history.paymentModuleId)
                        // Launched through activityLauncher so that when the player returns one of
                        // the watched result codes, history is reloaded.
                        activityLauncher.launch(this)
                    }
                } else {
                    Intent(requireContext(), MoviePlayerActivity::class.java).apply {
                        this.putExtra("movie_id", history.contentId ?: -1)
                        this.putExtra("file_id", history.fileId ?: -1)
                        this.putExtra("payment_module_id", history.paymentModuleId)
                        activityLauncher.launch(this)
                    }
                }
            }
        }

        override fun onStoryClick(story: StoriesListDataModel, i: Int) {
            // Takes the stories from the first STORY row in the adapter, so all stories go to the
            // viewer and the tapped index picks the start.
            val storiesList = homeItems().firstOrNull { it.type == HomeDataType.STORY }?.stories
            Intent(requireActivity(), StoriesActivity::class.java).apply {
                // The safe cast yields a null extra when the list is not an ArrayList.
                this.putExtra("stories", storiesList as? ArrayList<StoriesListDataModel>)
                this.putExtra("position", i)
                // The same slide animation is passed for both the enter and the exit transition.
                startActivity(
                    this,
                    ActivityOptions.makeCustomAnimation(
                        requireActivity(),
                        R.anim.slide_bottom_from,
                        R.anim.slide_bottom_from
                    ).toBundle()
                )
            }
        }

        override fun onRetry() {

        }

        override fun onBannerPageChanged(bannerDataModel: BannerDataModel, i: Int) {
            onBannerClick(bannerDataModel)
        }

        // Does nothing unless the host activity is MainActivity3.
        override fun onHeaderClick() {
            (requireActivity() as? MainActivity3)?.openLibraryTab()
        }

        override fun onSeeAllClick() {
        }

        // Despite the callback's name, this switches the host MainActivity3 to its channels tab
        // rather than paging.
        override fun onLoadMore() {
            (requireActivity() as? MainActivity3)?.openChannelsTab()
        }
    }

    private val sessionListener = SessionListener()

    /**
     * Registered as a field initializer so the registration happens before the fragment reaches
     * STARTED, which the Activity Result API requires.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // reload the watch history for these player result codes
            if (result.resultCode == -3005 || result.resultCode == -1001) {
                // Only page 1 of history is reloaded, which is enough for the single history row
                // on this screen.
                viewModel.loadHistories(1)
            }
        }

    override fun setupViews() {
        binding.recyclerView.adapter = adapter
        // Clears earlier listeners first so a recreated view does not stack duplicate
        // endless-scroll and fade listeners on the RecyclerView.
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(createScrollListener())
        // Enables pull-to-refresh and fades the toolbar over the banner while the list scrolls.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This local offset is the first visible child's top edge, which differs from the
                // accumulated scrollOffset field.
                val scrollOffset = if (recyclerView.childCount == 0) {
                    0
                } else {
                    recyclerView.getChildAt(0).top
                }
                // Pull-to-refresh works only while the first child's top edge is at or below the
                // list top, for example top 0 when scrolled fully up.
                binding.swipeRefresh.isEnabled = scrollOffset >= 0
                // The fade applies only when the first adapter row carries banners; otherwise the
                // toolbar background stays fully opaque.
                if (adapter.getItems()[0].banners.isNullOrEmpty().not()) {
                    updateToolbarAlpha(this@HomeFragment2.scrollOffset + dy)
                } else {
                    updateToolbarAlpha(1f)
                }
            }
        })
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.toolbar.setOnMenuItemClickListener(this)
        // The first selections page is requested with page still at 1; the endless-scroll listener
        // requests later pages.
        viewModel.getSelection(page)
        viewModel.loadInitialData()
        viewModel.loadNotificationCount()
        // Observers are attached after the requests because LiveData hands each new observer the
        // latest value, so no result is missed.
        viewModel.getUser().observe(viewLifecycleOwner, Observer(::onUserChanged))
        viewModel.getBanners().observe(viewLifecycleOwner, Observer(::updateAdapterList))
        viewModel.getCurrentPage().observe(viewLifecycleOwner, Observer(::updateNotificationBadge))
        viewModel.getHistories().observe(viewLifecycleOwner, Observer(::updateHistory))
        viewModel.getDeleteSuccessEvent().observe(viewLifecycleOwner, Observer(::onHistoryDeleted))
        viewModel.getPopularChannels().observe(viewLifecycleOwner, Observer(::updateContentList))
        // Stories are observed but the value is discarded by onEmptyUpdate.
        viewModel.getStories().observe(viewLifecycleOwner, Observer(::onEmptyUpdate))
        viewModel.getSelectionsEvent().observe(viewLifecycleOwner, Observer(::onSelectionsLoaded))
        viewModel.loading.observe(viewLifecycleOwner, Observer(::updateRefreshing))
        adapter.setOnItemClickListener(adapterListener)
        binding.notificationButton.setOnClickListener(::onNotificationsClick)
        if (AppUtils.isGoogleServicesAvailable(requireContext())) {
            // The shared instance is fetched only when Google Play services are available.
            castContext = CastContext.getSharedInstance(requireContext())
        }
        // The shared CastContext outlives this view, so the listener is removed before being added
        // again to avoid a second registration after view recreation.
        castContext?.removeCastStateListener(castStateListener)
        castContext?.addCastStateListener(castStateListener)
        // Session events go to SessionListener, whose callbacks change no fragment state.
        castContext?.sessionManager?.addSessionManagerListener(sessionListener, CastSession::class.java)
        CastButtonFactory.setUpMediaRouteButton(requireContext(), binding.mediaRouteButton)
    }

    /**
     * The cast state listener is removed with the view, which setupViews registers it for.
     */
    override fun onDestroyView() {
        // Runs before super so the listener is gone while the binding it touches is still valid.
        castContext?.removeCastStateListener(castStateListener)
        super.onDestroyView()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.settings -> {
                startActivity(Intent(requireContext(), SettingsActivity::class.java))
            }
        }
        // Every item counts as handled, including ids other than settings.
        return true
    }

    override fun onRefresh() {
        page = 1
        // The paging flag is cleared so the endless-scroll listener can request pages again after
        // the refresh.
        canLoadMore = false
        isLastPage = false
        viewModel.loadHistories(1)
        viewModel.getSelection(page)
        viewModel.loadBanner()
        viewModel.loadNotificationCount()
        // Reloads the popular channels row with fixed arguments, mirroring the other reloads in
        // this method.
        viewModel.loadChannelList(1, 1, 1)
        viewModel.loadStoriesList()
    }

    override fun onUnauthorized(s: String?) {
        super.onUnauthorized(s)
        // The dialog is built after the base class has handled the unauthorized event.
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.TestDialog)
            .setTitle(getString(R.string.notAuth_txt))
            .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_view_new_gray))
            .setPositiveButton(getString(R.string.signInAccount)) { di, _ ->
                val intent = Intent(requireContext(), AuthActivity::class.java)
                // Starts AuthActivity through activityLauncher, so its result goes through the
                // same result-code check as the players.
                activityLauncher.launch(intent)
                di.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel)) { di, _ ->
                di.dismiss()
                // Cancelling closes the whole host activity, not just the dialog.
                requireActivity().finish()
            }
            .show()
            .window
        // show() returns the dialog, and its window is used only to center it on screen.
        dialog?.setGravity(Gravity.CENTER)
    }

    fun scrollToTop() {
        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(0)
        if (adapter.getItems()[0].banners.isNullOrEmpty().not()) {
            // Back at the top, the toolbar background becomes fully transparent over the banner.
            updateToolbarAlpha(0f)
        }
    }

    private fun updateToolbarAlpha(offset: Float) {
        // The new offset is stored first so the next scroll event adds its dy to it.
        scrollOffset = offset

        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val bannerView = layoutManager.findViewByPosition(0)
        // Falls back to 446 px when the banner row is not laid out.
        val bannerHeight = bannerView?.height?.toFloat() ?: 446f
        // The fade completes at 60 percent of the banner height; with a 500 px banner the
        // threshold is 300, so offset 150 gives alpha 0.5, offset 400 gives 1, and offset -400
        // gives 0.
        val bannerHeightQuarter = bannerHeight * 0.6f
        // A value in the range 0..1 is recomputed from the offset; a small negative offset such as
        // -100 with threshold 300 writes about -0.33, and the next call sees it out of range and
        // clamps it to 0.
        if (binding.toolbarBackground.alpha.toDouble() in 0.0..1.0) {
            binding.toolbarBackground.alpha = if (offset > bannerHeightQuarter) {
                1f
            } else if (abs(offset) > bannerHeightQuarter) {
                0f
            } else {
                offset / bannerHeightQuarter
            }
        } else {
            if (binding.toolbarBackground.alpha > 1f) {
                binding.toolbarBackground.alpha = 1f
            } else if (binding.toolbarBackground.alpha < 0f) {
                binding.toolbarBackground.alpha = 0f
            }
        }
    }

    private fun updateAdapterList(list: List<BannerDataModel>?) {
        if (list.isNullOrEmpty()) {
            // A null or empty banner list clears the banner row.
            adapter.setBannerItems(emptyList())
        } else {
            adapter.setBannerItems(list)
        }
    }

    private fun updateContentList(channels: List<ChannelHomeListDataModel.ChannelHomeListItem>?) {
        if (channels != null) {
            adapter.setChannelItems(channels)
        } else {
            // A null channel list clears the channels row.
            adapter.setChannelItems(emptyList())
        }
    }

    private fun updateHistory(historiesListDataModel: HistoriesListDataModel?) {
        // History is shown only when the list is non-empty and the base class's isAvailable()
        // returns true; otherwise the row is cleared.
        if (historiesListDataModel?.historyList.isNullOrEmpty().not() && isAvailable()) {
            adapter.setHistoryItems(historiesListDataModel?.historyList ?: emptyList())
        } else {
            adapter.setHistoryItems(emptyList())
        }
    }

    private fun showHistoryMenu(root: View, historyItem: HistoryDataModel) {
        CascadePopupMenu(
            requireContext(), root, styler = popupMenuStyler()
        ).run {
            // Group dividers are turned on for the cascade popup's menu before any items are
            // added.
            val menu = this.menu.apply {
                MenuCompat.setGroupDividerEnabled(this, true)
            }
            menu.add(getString(R.string.about_movie))
                .setIcon(R.drawable.ic_info)
                .setOnMenuItemClickListener { item ->
                    Intent(requireContext(), MovieDetailActivity::class.java)
                        .let {
                            // A history entry without a contentId opens the detail screen with id
                            // 0.
                            it.putExtra(
                                "movie_id",
                                historyItem.contentId ?: 0
                            )
                        }
                        .let(activityLauncher::launch)
                    true
                }

            menu.add(getString(R.string.share))
                .setIcon(R.drawable.share_grey)
                .setOnMenuItemClickListener { item ->
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "https://streaming.example/detail/${historyItem.contentId}"
                        )
                        type = "text/plain"
                        startActivity(Intent.createChooser(this, null))
                    }
                    true
                }

            menu.add(getString(R.string.delete_from_history)).setIcon(R.drawable.delete_grey)
                .setOnMenuItemClickListener { item ->
                    viewModel.deleteFromHistory(historyItem.fileId ?: 0)
                    true
                }

            show()
        }
    }

    private fun collectVideoUrl(result: Result<VideoFileDataModel>) {
        // Only the success case is handled; on success the stream data is sent to the current cast
        // session through CastHelper.
        result.collect(onSuccess = { data ->
            with(CastHelper) {
                this@HomeFragment2.castMovieFragment(castSession(), data)
            }
        })
    }

    @Keep
    private fun collectStatusHistory(
        id: Int,
        fileId: Int,
        moduleId: Int,
        isSerial: Boolean,
        result: Result<StatusDataModel>
    ) {
        // With trafficRate set, the user must confirm before playback; otherwise playback starts
        // directly.
        result.collect(onSuccess = { status ->
            if (status.trafficRate) {
                val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.TestDialog)
                    .setTitle(getString(R.string.traffic_rate_desc))
                    .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_view_new_gray))
                    .setPositiveButton(getString(R.string.close)) { di, _ -> di.dismiss() }
                    .setNegativeButton(getString(R.string.okay_good)) { di, _ ->
                        if (status.subscriptionStatus == "active") {
                            val castSession = castSession()
                            // A connected cast session takes priority over the local players: the
                            // video URL is fetched and cast instead.
                            if (castSession != null && castSession.isConnected) {
                                launchInLifecycle {
                                    viewModel.getVideoUrl(
                                        id,
                                        fileId,
                                        playerPreferences.getStreamType() ?: "dash"
                                    ).collect(::collectVideoUrl)
                                }
                            } else if (isSerial) {
                                // The serials player receives only movie_id and file_id, without
                                // the payment module id the movie player gets.
                                Intent(requireContext(), SerialsPlayerActivity::class.java).apply {
                                    putExtra("movie_id", id)
                                    putExtra("file_id", fileId)
                                    activityLauncher.launch(this)
                                }
                            } else {
                                Intent(requireContext(), MoviePlayerActivity::class.java).apply {
                                    putExtra("movie_id", id)
                                    putExtra("file_id", fileId)
                                    putExtra("payment_module_id", moduleId)
                                    activityLauncher.launch(this)
                                }
                            }
                        }
                        di.dismiss()
                    }
                    .show()
                    .window

                dialog?.setGravity(Gravity.CENTER)
            } else {
                // Same routing as the confirmation path above: cast first, then serials player,
                // then movie player, and nothing for an inactive subscription.
                if (status.subscriptionStatus == "active") {
                    val castSession = castSession()
                    if (castSession != null && castSession.isConnected) {
                        launchInLifecycle {
                            viewModel.getVideoUrl(
                                id,
                                fileId,
                                playerPreferences.getStreamType() ?: "dash"
                            ).collect(::collectVideoUrl)
                        }
                    } else if (isSerial) {
                        Intent(requireContext(), SerialsPlayerActivity::class.java).apply {
                            putExtra("movie_id", id)
                            putExtra("file_id", fileId)
                            activityLauncher.launch(this)
                        }
                    } else {
                        Intent(requireContext(), MoviePlayerActivity::class.java).apply {
                            putExtra("movie_id", id)
                            putExtra("file_id", fileId)
                            putExtra("payment_module_id", moduleId)
                            activityLauncher.launch(this)
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns the adapter's live item list, which onStoryClick and onSelectionsLoaded read.
     */
    private fun homeItems(): ArrayList<HomeItemDataModel> = adapter.getItems()

    /**
     * These accessors let the endless-scroll listener read and update the paging fields.
     */
    fun canLoadMore(): Boolean = canLoadMore
    fun setCanLoadMore(value: Boolean) { canLoadMore = value }
    fun setPage(value: Int) { page = value }
    fun currentPage(): Int = page

    fun isLastPage(): Boolean = isLastPage
    private fun createScrollListener() = object :
        EndlessScrollListener(binding.recyclerView.layoutManager!!) {
        override fun loadMoreItems() {
            this@HomeFragment2.setCanLoadMore(true)
            // The page is incremented before the request, so from page 1 the listener asks for
            // page 2.
            this@HomeFragment2.setPage(this@HomeFragment2.currentPage() + 1)
            viewModel.getSelection(this@HomeFragment2.currentPage())
        }

        // Reports loading while canLoadMore is true, which blocks further calls to loadMoreItems
        // until onSelectionsLoaded clears it.
        override fun isLoading(): Boolean = this@HomeFragment2.canLoadMore()
        override fun isLastPage(): Boolean = this@HomeFragment2.isLastPage()
    }

    private fun updateNotificationBadge(cartSize: Int?) {
        // A null count leaves the badge unchanged.
        if (cartSize != null) {
            if (cartSize > 0) {
                binding.notificationCount.showView()
                // Counts above 9 are capped, so 12 shows "9+" while 7 shows "7"; zero or less
                // hides the badge.
                if (cartSize > 9) {
                    binding.notificationCount.text = "9+"
                } else {
                    binding.notificationCount.text = cartSize.toString()
                }
            } else {
                binding.notificationCount.hideView()
            }
        }
    }
    private fun onUserChanged(model: UserDataModel?) {
        // Only a non-null user sets the auth status; null leaves it unchanged.
        if (model != null) {
            playerPreferences.setAuthStatus(true)
        }
    }
    private fun updateRefreshing(b: Boolean) {
        binding.swipeRefresh.isRefreshing = b
    }

    private fun onHistoryDeleted(b: Boolean) {
        // A false event is ignored; a true one shows a toast and reloads the first history page.
        if (b) {
            val text = getString(R.string.deleted_from_history)
            ToastHelper.showFragmentToast(this, text)
            viewModel.loadHistories(1)
        }
    }
    private fun onEmptyUpdate(list: List<Any>?) = Unit
    private fun castSession() = castContext?.sessionManager?.currentCastSession
    private fun onSelectionsLoaded(body: SelectionsDataModel?) {
        // An empty or null response changes nothing, including canLoadMore.
        if (!body?.list.isNullOrEmpty()) {
            // Marks the last page when the page just requested equals totalPages, for example page
            // 3 of 3.
            if (body?.metaData?.totalPages == page) {
                isLastPage = true
            }

            val newList = ArrayList<HomeItemDataModel>()
            body?.list?.forEach { content ->
                if (!homeItems().contains(HomeItemDataModel(type = HomeDataType.MOVIE, selections = content))) {
                    newList.add(HomeItemDataModel(type = HomeDataType.MOVIE, selections = content))
                }
            }

            adapter.addItems(newList)
            // Clears the in-flight flag so the endless-scroll listener may ask for the next page.
            canLoadMore = false
        }
    }

    private fun onNotificationsClick(v: View) {
        startActivity(Intent(requireActivity(), NotificationsActivity::class.java))
    }

    /**
     * A nested, not inner, class, so it holds no reference to the fragment; connect and disconnect
     * events reach only empty private functions.
     */
    class SessionListener : SessionManagerListener<CastSession> {
        private fun onApplicationConnected(session: CastSession) = Unit
        private fun onApplicationDisconnected() = Unit

        override fun onSessionEnded(session: CastSession, error: Int) {
            onApplicationDisconnected()
        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) {
            onApplicationDisconnected()
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            onApplicationConnected(session)
        }

        override fun onSessionResuming(session: CastSession, sessionId: String) = Unit

        override fun onSessionStartFailed(session: CastSession, error: Int) {
            onApplicationDisconnected()
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            onApplicationConnected(session)
        }

        override fun onSessionStarting(session: CastSession) = Unit
        override fun onSessionEnding(session: CastSession) = Unit
        override fun onSessionSuspended(session: CastSession, reason: Int) = Unit
    }
}
