/*
 * Builds the TV home screen from four rows: a banner carousel, catalogue tiles, a watch-history
 * row and paged movie selection rows. Each row is filled from HomeVM LiveData, and everything is
 * reloaded from page 1 in every onResume. D-pad movement between rows is wired by hand: each row's
 * key listener consumes edge keys and posts a focus request to the neighbouring row. Playable
 * history items and channel banners first fetch a status from HomeVM and start a player only when
 * the subscription is "active", after a traffic confirmation dialog when one is required. The
 * banner carousel advances itself through a single timer job that resetScrollingTime restarts.
 */
package uz.i_tv.player_tv.ui.page_home

import android.content.Intent
import android.graphics.ColorFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import app.binding.HomeBinding
import app.settings.AppUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import listeners.RvItemKeyEventListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.toast.ToastHelper
import utils.DpadKeyCallback
import utils.DpadKeyListener
import utils.getColorCompat
import utils.gone
import utils.invisible
import utils.scrollSmoothly
import utils.visible
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.model.BannersDataModel
import uz.i_tv.core_tv.model.CataloguesDataModel
import uz.i_tv.core_tv.model.ResultModel
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.content.HistoryDataModel
import uz.i_tv.core_tv.model.subscription.RecommendedSubscribeDataModel
import uz.i_tv.media_player_tv.uiTV.players.MoviePlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.serials.SerialsPlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.tv.TVPlayerActivityTV
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.ui.ConfirmExitBD
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.content.BuyMovieDialog
import uz.i_tv.player_tv.ui.content.ConfirmTrafficRateDialog
import uz.i_tv.player_tv.ui.content.MovieDetailActivity
import uz.i_tv.player_tv.ui.content.RecommendedSubscribeDialog
import uz.i_tv.player_tv.ui.page_catalogue.CatalogsActivity
import uz.i_tv.player_tv.ui.page_catalogue.live.LiveStreamsActivity
import uz.i_tv.player_tv.ui.page_catalogue.radio.RadiosActivity
import uz.i_tv.player_tv.ui.page_library.LibraryActivity
import uz.i_tv.player_tv.ui.page_notification.NotificationsActivity
import uz.i_tv.player_tv.ui.page_profile.ProfileActivity
import uz.i_tv.player_tv.ui.page_search.SearchActivity
import uz.i_tv.player_tv.ui.page_settings.SettingsActivity
import uz.i_tv.player_tv.ui.tv.TVPreviewActivity
import uz.i_tv.player_tv.ui.video_club.VideoClubScreen

/**
 * Also acts as the click listener for the five top buttons and the load-more button, and onClick
 * dispatches on the view id.
 */
class HomeActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: HomeBinding
    private val homeVM: HomeVM by viewModel()
    /**
     * Banner auto-scroll loop. resetScrollingTime cancels the old job before storing a new one, so
     * only one loop is kept here at a time.
     */
    private var job: Job? = null
    private val bannerAdapter: BannerAdapter = BannerAdapter()
    private val moviesAdapter: MoviesRowAdapter = MoviesRowAdapter()
    private val catalogAdapter: CatalogAdapter = CatalogAdapter()
    private val historyAdapter: HistoryMainAdapter = HistoryMainAdapter()
    /**
     * Index of the last focused movie row, starting at -1. The loading observer and onBackPressed
     * use it to find that row's view again after new pages arrive.
     */
    private var focusedPosition: Int = -1
    /**
     * Up and down are always consumed, so the default focus search never moves out of the
     * catalogue row vertically. Left and right are consumed only on the first and last tile, which
     * keeps focus inside the row at its ends.
     */
    private val cataloguesDataModelRvItemKeyEventListener: RvItemKeyEventListener<CataloguesDataModel> =
        object : RvItemKeyEventListener<CataloguesDataModel> {
            override fun consumeUpKey(position: Int): Boolean {
                return true
            }

            override fun consumeLeftKey(position: Int): Boolean {
                return position == 0
            }

            override fun consumeRightKey(position: Int): Boolean {
                return catalogAdapter.itemCount - 1 == position
            }

            override fun consumeDownKey(position: Int): Boolean {
                return true
            }

            override fun onItemUpKeyClickListener(position: Int) {
                binding.bannerRv.focusCurrent()
            }

            override fun onItemDownKeyClickListener(position: Int) {
                // The history row is the target only when it holds items. Otherwise focus goes to
                // the first movie row.
                if (historyAdapter.itemCount > 0) binding.historyRV.post {
                    launchIn { binding.historyRV.requestFocus() }
                }
                else {
                    // The cast requires moviesRv to use a LinearLayoutManager. If row 0 is not
                    // laid out, findViewByPosition gives null and no focus change happens.
                    val layoutManager = binding.moviesRv.layoutManager as LinearLayoutManager
                    val view = layoutManager.findViewByPosition(0)
                    view?.post {
                        launchIn { view.requestFocus() }
                    }
                }
            }
        }
    /**
     * Mirrors the catalogue listener one row lower: down goes to the first movie row and up goes
     * to the catalogue row. When the catalogue row is empty, up is still consumed and focus stays
     * where it is.
     */
    private val historyDataModelRvItemKeyEventListener: RvItemKeyEventListener<HistoryDataModel> =
        object : RvItemKeyEventListener<HistoryDataModel> {
            override fun consumeUpKey(position: Int): Boolean {
                return true
            }

            override fun consumeLeftKey(position: Int): Boolean {
                return position == 0
            }

            override fun consumeRightKey(position: Int): Boolean {
                return position == historyAdapter.itemCount - 1
            }

            override fun consumeDownKey(position: Int): Boolean {
                return true
            }

            override fun onItemDownKeyClickListener(position: Int) {
                val layoutManager = binding.moviesRv.layoutManager as LinearLayoutManager
                val view = layoutManager.findViewByPosition(0)
                view?.post {
                    launchIn { view.requestFocus() }
                }
            }

            override fun onItemUpKeyClickListener(position: Int) {
                if (catalogAdapter.itemCount > 0) binding.catalogRv.post {
                    launchIn { binding.catalogRv.requestFocus() }
                }
            }

        }
    /**
     * Receives results from the auth screen and from both movie players. Every result code is
     * passed on through setResult. Only code -1001 triggers the login-state toast and a reload of
     * page 1.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setResult(it.resultCode)
            if (it.resultCode == -1001) {
                if (isLoggedIn()) ToastHelper.showActivityCustomToast(this, "Authorized")
                else showToast("Not Authorized")
                homeVM.loadData(1)
            }
        }
    /**
     * Attached only to the search and profile buttons further down. Right is consumed only on
     * search and left only on profile, so focus cannot leave the button bar sideways. Up is always
     * swallowed.
     */
    private val buttonKeyListener = object : DpadKeyCallback {
        override fun consumeUpKey(view: View?): Boolean {
            return true
        }

        override fun consumeRightKey(view: View?): Boolean {
            return view?.id == R.id.search
        }

        override fun consumeLeftKey(view: View?): Boolean {
            return view?.id == R.id.profile
        }

        override fun consumeDownKey(view: View?): Boolean {
            return true
        }

        // Pressing down from a top button hands focus to the current banner.
        override fun onDownKeyClick(view: View?) {
            when (view?.id) {
                R.id.profile, R.id.notification, R.id.settings, R.id.library, R.id.search -> {
                    binding.bannerRv.focusCurrent()
                }
            }
        }
    }
    /**
     * Left and right never go through normal focus search; they become manual carousel scrolls. Up
     * and down are left unconsumed for the default focus search.
     */
    private val bannerListener = object : RvItemKeyEventListener<BannersDataModel> {
        override fun consumeUpKey(position: Int): Boolean {
            return false
        }

        override fun consumeLeftKey(position: Int): Boolean {
            return true
        }

        override fun consumeRightKey(position: Int): Boolean {
            return true
        }

        override fun consumeDownKey(position: Int): Boolean {
            return false
        }

        override fun onItemLeftKeyClickListener(position: Int) {
            // Restarting the timer before a manual scroll means the next automatic step waits a
            // full five seconds.
            resetScrollingTime()
            binding.bannerRv.scrollToPrevious()
        }

        override fun onItemRightKeyClickListener(position: Int) {
            resetScrollingTime()
            binding.bannerRv.scrollToNext()
        }

        // Focusing a banner scrolls the whole page back to its top.
        override fun onItemFocused(view: View, position: Int) {
            smoothScroll(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.moviesRv.adapter = moviesAdapter
        binding.bannerRv.adapter = bannerAdapter
        binding.catalogRv.adapter = catalogAdapter
        binding.historyRV.adapter = historyAdapter

        bannerAdapter.setItemKeyListener(bannerListener)
        // Sets a fixed starting index before any banners exist. The banners observer later jumps
        // to 2002 once the list arrives.
        binding.bannerRv.scrollToPosition(2000)

        binding.load.setOnClickListener(this)
        binding.profile.setOnClickListener(this)
        binding.notification.setOnClickListener(this)
        binding.settings.setOnClickListener(this)
        binding.library.setOnClickListener(this)
        binding.search.setOnClickListener(this)

        // Recolours every layer of the loading animation (KeyPath "**") to show whether the load
        // button has focus. Both filters are rebuilt on each focus change.
        binding.load.setOnFocusChangeListener { _, hasFocus ->
            val keyPath = KeyPath("**")
            val focusedFilter = SimpleColorFilter(binding.load.getColorCompat(R.color.load_focused))
            val normalFilter = SimpleColorFilter(binding.load.getColorCompat(R.color.load_default))
            val focusedCallback = LottieValueCallback<ColorFilter>(focusedFilter)
            val normalCallback = LottieValueCallback<ColorFilter>(normalFilter)
            if (hasFocus) binding.loadingLottie.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, focusedCallback)
            else binding.loadingLottie.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, normalCallback)
        }

        // Dispatches on bannerType: "movies" opens details, "iptv" checks the channel status, and
        // any other type does nothing. A null contentId or moduleId is sent as 0.
        bannerAdapter.setOnItemClick { bannerData ->
            when (bannerData.bannerType) {
                "movies" -> {
                    startActivity(
                        Intent(this, MovieDetailActivity::class.java).apply {
                            putExtra("movie_id", bannerData.contentId ?: 0)
                        }
                    )
                }

                "url" -> {}

                "iptv" -> {
                    // The status call runs inside a lifecycleScope coroutine, so it is tied to
                    // this activity's lifecycle.
                    lifecycleScope.launch {
                        val channelId = bannerData.contentId ?: 0
                        val moduleId = bannerData.moduleId ?: 0
                        collectStatusChannel(channelId, moduleId, homeVM.getChannelStatus(channelId, moduleId))
                    }
                }
            }
        }
        // Each id/type pair here must match one kept by the catalogues observer. A tile with any
        // other pair does nothing when clicked.
        catalogAdapter.setOnItemClick {
            when {
                it.catalogueId == 1 && it.catalogueType == 1 -> {
                    startActivity(Intent(this, TVPreviewActivity::class.java))
                }

                it.catalogueId == 2 && it.catalogueType == 2 -> {
                    startActivity(Intent(this, CatalogsActivity::class.java))
                }

                it.catalogueId == 6 && it.catalogueType == 5 -> {
                    startActivity(Intent(this, LiveStreamsActivity::class.java))
                }

                it.catalogueId == 24 && it.catalogueType == 7 -> {
                    startActivity(Intent(this, RadiosActivity::class.java))
                }
            }
        }
        historyAdapter.setOnItemClick {
            // Calling toString on a null paymentType yields "null". Items with missing payment
            // details therefore take the playback branch, not the purchase dialog.
            when (it.details?.paymentParams?.paymentType.toString()) {
                "content" -> BuyMovieDialog().apply {
                    // The purchase dialog receives -1 for a missing contentId, while the playback
                    // branch below uses 0.
                    arguments =
                        Bundle().apply { putInt("movie_id", it.contentId ?: -1) }
                }.show(
                    supportFragmentManager,
                    "MovieBuyDialog"
                )

                else -> {
                    lifecycleScope.launch {
                        val movieId = it.contentId ?: 0
                        val fileId = it.fileId ?: 0
                        // A null isTvShow counts as false, so such items open the movie player.
                        collectStatus(movieId, fileId, it.isTvShow == true, homeVM.getMovieStatus(movieId, fileId))
                    }
                }
            }
        }
        // The history row's "more" action reuses the library button's click, which opens
        // LibraryActivity.
        historyAdapter.setOnMoreClick {
            binding.library.callOnClick()
        }
        // Down from movie row n focuses row n+1 if that row is laid out. Otherwise, when the load
        // button is visible, focus moves to the load button.
        moviesAdapter.setOnDownKeyListener { position, _ ->
            val layoutManager = binding.moviesRv.layoutManager as LinearLayoutManager
            val view = layoutManager.findViewByPosition(position + 1)
            if (view != null) {
                view.post {
                    launchIn { view.requestFocus() }
                }
            } else if (binding.load.visibility == View.VISIBLE) {
                binding.load.requestFocus()
                // 130 is View.FOCUS_DOWN
                binding.root.o(130)
            }
        }
        // Up from movie row n tries row n-1 first. It then falls back to the history row if it is
        // visible, and otherwise to the catalogue row if it has items.
        moviesAdapter.setOnUpKeyListener { position ->
            val layoutManager = binding.moviesRv.layoutManager as LinearLayoutManager
            val view = layoutManager.findViewByPosition(position - 1)
            if (view != null) {
                view.post {
                    launchIn { view.requestFocus() }
                }
            } else if (binding.historyRV.visibility == View.VISIBLE) {
                binding.historyRV.post {
                    launchIn { binding.historyRV.requestFocus() }
                }
            } else {
                if (catalogAdapter.itemCount > 0) binding.catalogRv.post {
                    launchIn { binding.catalogRv.requestFocus() }
                }
            }
        }
        // Example: with 5 rows, focusing index 4 while page is 2 and selectionPage is 3 clicks
        // load. That increments page to 3 and requests it. Once page equals selectionPage,
        // reaching the last row loads nothing.
        moviesAdapter.setOnItemFocused { _, position, _ ->
            focusedPosition = position
            // Reaching the last row loads the next page
            if (position == moviesAdapter.itemCount - 1 && homeVM.page != homeVM.selectionPage) binding.load.callOnClick()
        }
        // Module type 11 takes its title from the selection, any other type from the module.
        // Missing ids are sent as -1, and the filter is null when the selection has no queries.
        moviesAdapter.setOnSelectionClick {
            startActivity(
                Intent(this, VideoClubScreen::class.java).apply {
                    putExtra("bundle", Bundle().apply {
                        putString(
                            "module_title",
                            if (it.selection.module?.moduleType == 11) it.selection.selectionTitle
                            else it.selection.module?.moduleTitle
                        )
                        putInt("module_id", it.selection.module?.moduleId ?: -1)
                        putInt("selection_id", it.selection.selectionId ?: -1)
                        putInt("module_type", it.selection.module?.moduleType ?: -1)
                        putSerializable(
                            "filter",
                            it.selection.selectionQueries?.let { queries -> AppUtils.toRequestContentFilter(queries) }
                        )
                    })
                }
            )
        }
        moviesAdapter.setOnContentClick {
            startActivity(Intent(this, MovieDetailActivity::class.java).apply {
                putExtra("movie_id", it.movieId ?: 0)
            })
        }
        catalogAdapter.setItemKeyListener(cataloguesDataModelRvItemKeyEventListener)
        historyAdapter.setItemKeyListener(historyDataModelRvItemKeyEventListener)

        // Starts the banner auto-scroll when the screen is created. The loop itself waits until
        // the lifecycle is STARTED.
        resetScrollingTime()

        // A null or empty history hides the row and its title. With more than 9 entries, the last
        // entry is appended again: 10 histories submit 11 items, the last two the same. With 9 or
        // fewer, the list is submitted unchanged.
        homeVM.histories.observe(this) {
            if (it.isNullOrEmpty()) {
                binding.historyRV.gone()
                binding.historyTitle.gone()
            } else {
                binding.historyRV.visible()
                binding.historyTitle.visible()
                val histories = it.toMutableList()
                if (it.size > 9) histories.add(it.last())
                historyAdapter.submitList(histories)
            }
        }
        // After each new banner list, the carousel jumps to a fixed index once the new items are
        // laid out. Every emission therefore resets the carousel position.
        homeVM.banners.observe(this) {
            if (it == null) return@observe
            bannerAdapter.submitList(it)
            binding.bannerRv.post { scrollBannersToMiddle() }
        }
        homeVM.notificationCount.observe(this) {
            if (it == null) return@observe
            if (it > 0) binding.notification.setImageResource(R.drawable.ic_notification_active)
            else binding.notification.setImageResource(R.drawable.ic_notification)
        }
        // Keeps only the four id/type pairs that the click handler knows, in incoming order, and
        // drops null entries. The Video Club entry (id 2, type 2) is rebuilt with a localized
        // title and its other fields unchanged.
        homeVM.catalogues.observe(this) {
            if (it == null) return@observe
            val catalogues = mutableListOf<CataloguesDataModel>()
            for (catalogue in it) {
                if (catalogue?.catalogueId == 1 && catalogue.catalogueType == 1) catalogues.add(catalogue)
                else if (catalogue?.catalogueId == 2 && catalogue.catalogueType == 2) catalogues.add(
                    CataloguesDataModel(
                        catalogue.files,
                        catalogue.catalogueId,
                        getString(R.string.tv_video_club),
                        catalogue.catalogueType
                    )
                )
                else if (catalogue?.catalogueId == 6 && catalogue.catalogueType == 5) catalogues.add(catalogue)
                else if (catalogue?.catalogueId == 24 && catalogue.catalogueType == 7) catalogues.add(catalogue)
            }
            catalogAdapter.submitList(catalogues)
        }
        // The adapter receives the current page number with each selection batch. When page
        // reaches selectionPage, the screen is marked initialized and the load button is hidden
        // with INVISIBLE, which keeps its space.
        homeVM.selections.observe(this) {
            if (it == null) return@observe
            binding.moviesRv.visible()
            moviesAdapter.updateItems(it, homeVM.page)
            if (homeVM.page == homeVM.selectionPage) {
                homeVM.setInitialized(true)
                binding.load.visibility = View.INVISIBLE
            }
        }
        // While loading, the button text is cleared and the animation shown. When loading ends,
        // the "load more" text returns only if pages remain. Focus is then posted back to the last
        // focused movie row, if that row is still laid out.
        homeVM.loadingState.observe(this) { isLoading ->
            if (isLoading) {
                binding.load.text = ""
                binding.loadingLottie.visible()
            } else {
                if (homeVM.page != homeVM.selectionPage)
                    binding.load.text = getString(R.string.load_more)
                binding.loadingLottie.invisible()
                binding.moviesRv.layoutManager?.findViewByPosition(focusedPosition)?.post { requestFocusOnMovies() }
            }
        }
        // Error code 401 is routed to onUnauthorized with the server message. Every other error
        // shows a generic toast.
        homeVM.errorState.observe(this) {
            if (it.code == 401) onUnauthorized(it.message)
            else showToast("Error!")
        }

        // One DpadKeyListener instance serves both buttons, and its callback is set after it is
        // attached.
        val listener = DpadKeyListener().also {
            binding.search.setOnKeyListener(it)
            binding.profile.setOnKeyListener(it)
        }
        listener.setListener(buttonKeyListener)
    }

    /**
     * Runs on the first start and on every return from another screen, so all rows are refreshed
     * from page 1 each time.
     */
    override fun onResume() {
        super.onResume()
        homeVM.loadData(1)
    }

    /**
     * No dialog is shown when the error carries no recommended subscription.
     */
    override fun onRemoteError(data: RecommendedSubscribeDataModel?, message: String) {
        data ?: return
        RecommendedSubscribeDialog(data).show(
            supportFragmentManager,
            "RecommendedSubscribeDialog"
        )
    }

    /**
     * After the base handling, the history row and its title are hidden.
     */
    override fun onUnauthorized(message: String) {
        super.onUnauthorized(message)
        binding.historyRV.gone()
        binding.historyTitle.gone()
    }

    /**
     * When a movie row holds focus, Back scrolls to the top, waits 150 ms for the scroll to
     * progress, then focuses the catalogue row. From anywhere else, Back asks for confirmation and
     * finishes only if the user confirms.
     */
    override fun onBackPressed() {
        val catalogsFocused = binding.catalogRv.layoutManager?.hasFocus() == true
        val moviesFocused = binding.moviesRv.layoutManager?.findViewByPosition(focusedPosition)
        val moviesHasFocus = binding.moviesRv.layoutManager?.hasFocus() == true
        if (moviesHasFocus) launchIn {
            smoothScroll(0, 0)
            delay(150)
            binding.catalogRv.requestFocus()
        }
        else ConfirmExitBD.show(this) { finish() }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.profile -> if (isLoggedIn()) {
                startActivity(Intent(this, ProfileActivity::class.java))
            } else {
                val intent = Intent(this, AuthActivity::class.java)
                activityLauncher.launch(intent)
            }

            R.id.notification -> startActivity(
                Intent(
                    this,
                    NotificationsActivity::class.java
                )
            )

            R.id.settings -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.library -> startActivity(Intent(this, LibraryActivity::class.java))
            R.id.search -> startActivity(Intent(this, SearchActivity::class.java))
            R.id.load -> {
                // The page is incremented before the request, so each click asks for the next
                // page. The selections observer compares this value against selectionPage.
                homeVM.page = homeVM.page.plus(1)
                homeVM.loadSelections(homeVM.page)
            }

        }
    }

    /**
     * Does nothing when the remembered row is not currently laid out.
     */
    private fun requestFocusOnMovies() {
        binding.moviesRv.layoutManager?.findViewByPosition(focusedPosition)?.requestFocus()
    }

    private fun scrollBannersToMiddle() {
        binding.bannerRv.scrollToPosition(2002)
    }

    /**
     * Waits in withStarted until the activity is at least STARTED, then swaps the old loop for a
     * new one. The new loop is a child of the outer lifecycleScope coroutine, so it ends with the
     * activity or on the next reset. It advances one banner every 5000 ms.
     */
    private fun resetScrollingTime() {
        lifecycleScope.launch {
            lifecycle.withStarted {
                job?.cancel()
                job = launch {
                    while (isActive) {
                        delay(5000)
                        binding.bannerRv.scrollToNext()
                    }
                }
            }
        }
    }

    /**
     * Scrolls the root view. Calls with (0, 0) return the page to its top over the default 500 ms.
     */
    private fun smoothScroll(x: Int, y: Int, duration: Int = 500) {
        binding.root.scrollSmoothly(x, y, duration)
    }

    /**
     * With trafficRate set, the player starts only after the user confirms the dialog and only if
     * the subscription is "active". Without it, an "active" subscription starts the player at
     * once, and any other status does nothing. The channel player is started with startActivity,
     * so its result does not reach activityLauncher.
     */
    private fun collectStatusChannel(channelId: Int, channelModuleId: Int, response: ResultModel<StatusDataModel>) {
        response.handleResult { status ->
            if (status.trafficRate) {
                val dialog = ConfirmTrafficRateDialog()
                dialog.setOnConfirmListener {
                    if (status.subscriptionStatus == "active") {
                        startActivity(Intent(this, TVPlayerActivityTV::class.java).apply {
                            putExtra("channel_id", channelId)
                            putExtra("module_id", channelModuleId)
                        })
                    }
                }
                dialog.show(supportFragmentManager, "confirmRateTrafficDialog")
            } else if (status.subscriptionStatus == "active") {
                startActivity(Intent(this, TVPlayerActivityTV::class.java).apply {
                    putExtra("channel_id", channelId)
                    putExtra("module_id", channelModuleId)
                })
            }
        }
    }

    /**
     * Follows the same traffic and subscription rules as collectStatusChannel. isTvShow picks the
     * serials player or the movie player. Both are started through activityLauncher, so their
     * result codes go through the handler above.
     */
    @Keep
    private fun collectStatus(movieID: Int, fileID: Int, isTvShow: Boolean, response: ResultModel<StatusDataModel>) {
        response.handleResult { status ->
            if (status.trafficRate) {
                val dialog = ConfirmTrafficRateDialog()
                dialog.setOnConfirmListener {
                    if (status.subscriptionStatus == "active") {
                        val playerClass =
                            if (isTvShow) SerialsPlayerTVActivity::class.java else MoviePlayerTVActivity::class.java
                        activityLauncher.launch(Intent(this, playerClass).apply {
                            putExtra("movie_id", movieID)
                            putExtra("file_id", fileID)
                        })
                    }
                }
                dialog.show(supportFragmentManager, "confirmRateTrafficDialog")
            } else if (status.subscriptionStatus == "active") {
                if (isTvShow) {
                    val intent = Intent(this, SerialsPlayerTVActivity::class.java)
                    intent.putExtra("movie_id", movieID)
                    intent.putExtra("file_id", fileID)
                    activityLauncher.launch(intent)
                } else {
                    val intent = Intent(this, MoviePlayerTVActivity::class.java)
                    intent.putExtra("movie_id", movieID)
                    intent.putExtra("file_id", fileID)
                    activityLauncher.launch(intent)
                }
            }
        }
    }
}
