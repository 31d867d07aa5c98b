/*
 * Drives a TV home screen with a banner carousel on top and a vertical list of rows below, all
 * navigated by D-pad keys. HomeVM LiveData streams feed MainAdapter and BannerAdapter2, and the
 * observers also update HomeVM's paging flags. Key presses on the header views go to
 * focusListener, and row focus changes go to adapterListener. Both resize the app bar through
 * setAppBarHeight and then centre the target row with the suspend helpers at the top of the file,
 * which scroll first and request focus afterwards. Playback requests first check the subscription
 * status through loadGetStatus, then go to collectStatus or collectStatusChannel, which may ask
 * for traffic confirmation before starting a player.
 */
package uz.i_tv.player_tv.ui.page_home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeActivity2Binding
import app.settings.AppUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.toast.ToastHelper
import androidx.core.widget.NestedScrollView
import utils.DisplayUtils
import utils.DpadKeyListener
import utils.DpadKeyListener2
import view.ext.hide
import extensions.playAnimation
import extensions.animateScrollTo as scrollSmoothly
import view.ext.show
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.model.BannersDataModel
import uz.i_tv.core_tv.model.CataloguesDataModel
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.content.HistoryDataModel
import uz.i_tv.core_tv.model.content.SelectionDataModel
import uz.i_tv.core_tv.model.subscription.RecommendedSubscribeDataModel
import uz.i_tv.media_player_tv.uiTV.players.MoviePlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.serials.SerialsPlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.tv.TVPlayerActivityTV
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.ui.ConfirmExitBD
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.content.BuyMovieDialog
import uz.i_tv.player_tv.ui.content.ConfirmTrafficRateDialog
import uz.i_tv.player_tv.ui.content.MovieDetailsActivity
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

// The view's top in the scrolled rows' content: the containerY the helpers below scroll to.
private fun View.getViewAtY(): Int = top + ((parent as? View)?.takeUnless { it is NestedScrollView }?.getViewAtY() ?: 0)

// Scrolls so the item sits in the vertical middle of the screen, then focuses it once the scroll has settled.
private suspend fun HomeActivity2.onItemDownFocus1(
    root: View,
    activity: HomeActivity2
) {
    // Worked example: a screen 1080 high and a row 400 high at containerY 1500 give offsetToCenter
    // = 200 - 540 = -340 and a target of 1160, so the row's middle (1700) lands at 1160 + 540, the
    // screen's middle.
    val h = DisplayUtils.getScreenHeight(activity)
    val containerY = root.getViewAtY()
    val offsetToCenter = root.height / 2 - h / 2
    val targetScrollY = containerY + offsetToCenter
    activity.scrollContainer(0, targetScrollY)
    // delay suspends only this coroutine, so the main thread keeps drawing the scroll while the
    // focus request waits 150 ms.
    delay(150)
    root.requestFocus()
}

/**
 * Same steps as onItemDownFocus1: centre the row by its content offset, wait 150 ms, then focus
 * it; used when the down key skips an empty row 1.
 */
private suspend fun HomeActivity2.onItemDownFocus2(
    root: View,
    activity: HomeActivity2
) {
    val h = DisplayUtils.getScreenHeight(activity)
    val containerY = root.getViewAtY()
    val offsetToCenter = root.height / 2 - h / 2
    val targetScrollY = containerY + offsetToCenter
    activity.scrollContainer(0, targetScrollY)
    delay(150)
    root.requestFocus()
}

/**
 * Same centring and delayed focus as the other helpers, used for moving down from any row after
 * the first.
 */
private suspend fun HomeActivity2.onItemDownFocus3(
    root: View,
    activity: HomeActivity2
) {
    val h = DisplayUtils.getScreenHeight(activity)
    val containerY = root.getViewAtY()
    val offsetToCenter = root.height / 2 - h / 2
    val targetScrollY = containerY + offsetToCenter
    activity.scrollContainer(0, targetScrollY)
    delay(150)
    root.requestFocus()
}


/**
 * Same centring and delayed focus, used when moving up from row 1 to row 0 while row 1 has data.
 */
private suspend fun HomeActivity2.onItemUpFocus1(
    root: View,
    activity: HomeActivity2
) {
    val h = DisplayUtils.getScreenHeight(activity)
    val containerY = root.getViewAtY()
    val offsetToCenter = root.height / 2 - h / 2
    val targetScrollY = containerY + offsetToCenter
    activity.scrollContainer(0, targetScrollY)
    delay(150)
    root.requestFocus()
}

/**
 * Same centring and delayed focus, used when moving up from row 2 straight to row 0 because row 1
 * is empty.
 */
private suspend fun HomeActivity2.onItemUpFocus2(
    root: View,
    activity: HomeActivity2
) {
    val h = DisplayUtils.getScreenHeight(activity)
    val containerY = root.getViewAtY()
    val offsetToCenter = root.height / 2 - h / 2
    val targetScrollY = containerY + offsetToCenter
    activity.scrollContainer(0, targetScrollY)
    delay(150)
    root.requestFocus()
}

/**
 * Same centring and delayed focus, used for every other upward move to the previous row.
 */
private suspend fun HomeActivity2.onItemUpFocus3(
    root: View,
    activity: HomeActivity2
) {
    val h = DisplayUtils.getScreenHeight(activity)
    val containerY = root.getViewAtY()
    val offsetToCenter = root.height / 2 - h / 2
    val targetScrollY = containerY + offsetToCenter
    activity.scrollContainer(0, targetScrollY)
    delay(150)
    root.requestFocus()
}

// Requests the subscription status for the history entry and hands every result to collectStatus.
private suspend fun HomeActivity2.onItemHistoryClick(
    activity: HomeActivity2,
    historyData: HistoryDataModel
) {
    // Missing ids become -1 and a missing isTvShow flag becomes false. collectLatest cancels an
    // unfinished collectStatus block as soon as a newer status arrives.
    activity.viewModel.loadGetStatus(
        RequestGetStatus(
            moduleId = historyData.moduleId ?: -1,
            paymentModuleId = historyData.paymentModuleId ?: -1,
            movieId = historyData.contentId ?: -1
        )
    ).collectLatest { status ->
        activity.collectStatus(
            historyData.contentId ?: -1,
            historyData.fileId ?: -1,
            historyData.details?.params?.isTvShow ?: false,
            status,
        )
    }
}

/**
 * Implements all four Animator callbacks as Unit, so attaching it has no effect on an animation.
 */
private class NoOpAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}

// Opens the matching player only when the check succeeded and the subscription is active.
private class CollectStatusLauncher(
    private val status: StatusDataModel,
    private val isTvShow: Boolean,
    private val activity: HomeActivity2,
    private val movieId: Int,
    private val fileId: Int,
) {
    /**
     * Both branches send the same "movie_id" and "file_id" extras and differ only in the player
     * class. Launching through authLauncher means the player's result code reaches the activity's
     * result callback.
     */
    fun launchPlayerIfActive(isSuccess: Boolean) {
        if (isSuccess && status.subscriptionStatus == "active") {
            if (isTvShow) {
                val intent = Intent(activity, SerialsPlayerTVActivity::class.java).apply {
                    putExtra("movie_id", movieId)
                    putExtra("file_id", fileId)
                }
                activity.authLauncher.launch(intent)
            } else {
                val intent = Intent(activity, MoviePlayerTVActivity::class.java).apply {
                    putExtra("movie_id", movieId)
                    putExtra("file_id", fileId)
                }
                activity.authLauncher.launch(intent)
            }
        }
    }
}


/**
 * Implements View.OnClickListener so a single onClick, switching on view id, serves the banner
 * holder and every header button.
 */
class HomeActivity2 : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before anything else touches it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: HomeActivity2Binding
    /**
     * Set to true when a banner transition starts and cleared only when the banner image's fade-in
     * ends. The left and right key handlers skip carousel moves while it is true.
     */
    internal var bannerAnimating = false
    /**
     * Resolved lazily through Koin, so the first access creates or fetches the HomeVM for this
     * activity.
     */
    internal val viewModel: HomeVM by viewModel()

    private val mainAdapter = MainAdapter()
    private val bannerAdapter = BannerAdapter2()
    /**
     * Holds the last row position reported by onItemSelectedListener.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Receives every MainAdapter callback: clicks, row selection and up/down moves between rows.
     */
    private val adapterListener = object : HomeItemListener {
        // A null movieId is sent as 0.
        override fun onItemClickListener(model: ContentDataModel) {
            val intent = Intent(this@HomeActivity2, MovieDetailsActivity::class.java)
            intent.putExtra("movie_id", model.movieId ?: 0)
            startActivity(intent)
        }

        override fun onItemHistoryClickListener(model: HistoryDataModel) {
            // toString turns a null payment type into "null", so history entries without payment
            // params take the status-check branch.
            if (model.details?.paymentParams?.paymentType.toString() == "content") {
                val bottomSheetFragment = BuyMovieDialog()
                val bundle = Bundle()
                bundle.putInt("movie_id", model.contentId ?: -1)
                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(supportFragmentManager, "MovieBuyDialog")

            } else {
                // lifecycleScope cancels the status collection when the activity is destroyed.
                lifecycleScope.launch {
                    onItemHistoryClick(this@HomeActivity2, model)
                }
            }
        }

        // Only these four moduleId/moduleType pairs open a screen, and any other catalogue click
        // does nothing. The catalogues observer keeps exactly these pairs.
        override fun onCatalogueClickListener(model: CataloguesDataModel) {
            if (model.moduleId == 1 && model.moduleType == 1) {
                startActivity(Intent(this@HomeActivity2, TVPreviewActivity::class.java))
            } else if (model.moduleId == 2 && model.moduleType == 2) {
                startActivity(Intent(this@HomeActivity2, CatalogsActivity::class.java))
            } else if (model.moduleId == 6 && model.moduleType == 5) {
                startActivity(Intent(this@HomeActivity2, LiveStreamsActivity::class.java))
            } else if (model.moduleId == 24 && model.moduleType == 7) {
                startActivity(Intent(this@HomeActivity2, RadiosActivity::class.java))
            }
        }

        // The model may be null, and then every id becomes -1 and the title and filter become
        // null. Module type 11 takes its title from the selection rather than the module.
        override fun onSelectionClickListener(model: SelectionDataModel?) {
            val bundle = Bundle()
            bundle.putString(
                "module_title",
                if (model?.module?.moduleType == 11) model?.selectionTitle else model?.module?.moduleTitle
            )
            bundle.putInt("module_id", model?.module?.moduleId ?: -1)
            bundle.putInt("selection_id", model?.selectionId ?: -1)
            bundle.putInt("module_type", model?.module?.moduleType ?: -1)
            bundle.putSerializable(
                "filter",
                model?.selectionQueries?.let { with(AppUtils) { it.toContentFilterModel() } })
            val intent = Intent(this@HomeActivity2, VideoClubScreen::class.java)
            intent.putExtra("bundle", bundle)
            startActivity(intent)
        }

        // isAllMovies works as an in-flight guard: it is set before loadData and reset by the
        // movies observer, so repeated selections of the last row request only one page. For
        // example, 12 rows with position 11 and currentPage 1 call loadData(2). Nothing loads once
        // isLastPage is set.
        override fun onItemSelectedListener(view: View, position: Int, type: Int) {
            // Reaching the last row requests the next page of movies
            if (position == mainAdapter.itemCount - 1
                && !viewModel.isAllMovies && !viewModel.isLastPage
            ) {
                viewModel.isAllMovies = true
                viewModel.currentPage = viewModel.currentPage + 1
                viewModel.loadData(viewModel.currentPage)
            }
            selectedPosition = position
        }

        override fun onProfileClickListener() {
            // callOnClick reuses onClick's profileLayout branch, so the authorization check
            // applies here too.
            binding.profileLayout.callOnClick()
        }

        // Moving down from row 0 hides the app bar and goes to row 1, or to row 2 when row 1 has
        // no data. Every other row moves to the next position. Reading items[1] assumes the
        // adapter holds at least two rows. findViewByPosition returns null for a row that is not
        // laid out, and then nothing moves.
        override fun onItemDownClickListener(position: Int) {
            if (position == 0 &&
                !mainAdapter.items[1].listData.isNullOrEmpty()
            ) {
                hideAppBar()
                val banner =
                    (binding.moviesRV.layoutManager as LinearLayoutManager).findViewByPosition(1)
                // post defers the scroll to a later main-thread message, after the app bar change
                // has been issued.
                banner?.post { launchScoped { onItemDownFocus1(banner, this@HomeActivity2) } }
            } else if (position == 0 &&
                mainAdapter.items[1].listData.isNullOrEmpty()
            ) {
                hideAppBar()
                val tvChannels =
                    (binding.moviesRV.layoutManager as LinearLayoutManager).findViewByPosition(2)
                tvChannels?.post { launchScoped { onItemDownFocus2(tvChannels, this@HomeActivity2) } }
            } else {
                val next = (binding.moviesRV.layoutManager as LinearLayoutManager)
                    .findViewByPosition(position + 1)
                next?.post { launchScoped { onItemDownFocus3(next, this@HomeActivity2) } }
            }
        }

        // Moving up from row 0 shows the full app bar and focuses the banner holder. Reaching row
        // 0 from below (from row 1, or from row 2 when row 1 is empty) half-hides the bar.
        // Position 1 with an empty row 1 falls through to the last branch, which also targets row
        // 0.
        override fun onItemUpClickListener(position: Int) {
            if (position == 0) {
                showAppBar()
                binding.playHolder.requestFocus()
            } else if (position == 1 && !mainAdapter.items[1].listData.isNullOrEmpty()) {
                halfHideAppBar()
                val banner =
                    (binding.moviesRV.layoutManager as LinearLayoutManager).findViewByPosition(0)
                banner?.post { launchScoped { onItemUpFocus1(banner, this@HomeActivity2) } }
            } else if (position == 2 && mainAdapter.items[1].listData.isNullOrEmpty()) {
                halfHideAppBar()
                val banner =
                    (binding.moviesRV.layoutManager as LinearLayoutManager).findViewByPosition(0)
                banner?.post { launchScoped { onItemUpFocus2(banner, this@HomeActivity2) } }
            } else {
                val prev = (binding.moviesRV.layoutManager as LinearLayoutManager)
                    .findViewByPosition(position - 1)
                prev?.post { launchScoped { onItemUpFocus3(prev, this@HomeActivity2) } }
            }
        }

    }
    /**
     * Receives direction keys from the DpadKeyListener that onCreate attaches to the banner holder
     * and the five header views.
     */
    private val focusListener = object : DpadKeyListener2 {
        override fun onDownKey(view: View?) {
            // These five ids are the header views, so down from any of them lands on the banner
            // holder.
            val isUp =
                view?.id == R.id.profileLayout
                        || view?.id == R.id.notification
                        || view?.id == R.id.settings
                        || view?.id == R.id.library
                        || view?.id == R.id.filter

            // Any view that is neither a header view nor playHolder gets no handling for the down
            // key.
            if (isUp) {
                showAppBar()
                binding.playHolder.requestFocus()
            } else if (view?.id == R.id.playHolder) {
                halfHideAppBar()
                binding.moviesRV.requestFocus()
            }

        }

        override fun consumeDownKey(view: View?): Boolean {
            // Returns true for every view, whatever its id.
            return true
        }

        // Steps the carousel back one banner, wrapping from the first to the last. With 5 banners,
        // position 0 animates from index 0 to 4 and scrolls to 4, and position 3 animates from 3
        // to 2. A banner layout manager that is not a LinearLayoutManager gives position 0.
        override fun onLeftKey(v: View?) {
            binding.run {
                if (v?.id == R.id.playHolder) {
                    val position = (banner.layoutManager as? LinearLayoutManager)
                        ?.findFirstVisibleItemPosition() ?: 0

                    if (!bannerAnimating) {
                        // Skipped when no banners are loaded, so the list indexing below never
                        // runs on an empty list.
                        if (bannerAdapter.itemCount > 0) {
                            if (position == 0) {
                                startPreviousBanner(
                                    bannerAdapter.currentList[0],
                                    bannerAdapter.currentList[bannerAdapter.currentList.size - 1]
                                )
                                banner.scrollToPosition(bannerAdapter.currentList.size - 1)
                            } else {
                                startPreviousBanner(
                                    bannerAdapter.currentList[position % bannerAdapter.currentList.size],
                                    bannerAdapter.currentList[(position - 1) % bannerAdapter.currentList.size]
                                )
                                banner.scrollToPosition((position - 1) % bannerAdapter.currentList.size)
                            }
                        }
                    }
                }
            }
        }

        override fun consumeLeftKey(v: View?): Boolean {
            // Returns true only for the filter view and the banner holder.
            return v?.id == R.id.filter
                    || v?.id == R.id.playHolder
        }

        // Steps forward one banner with wraparound: with 5 banners, position 4 gives next index 0
        // and scrolls to 0. The indices are computed before the bannerAnimating check, but the
        // move happens only when no transition is running.
        override fun onRightKey(v: View?) {
            binding.run {
                if (v?.id == R.id.playHolder && bannerAdapter.itemCount > 0) {
                    val position = (banner.layoutManager as? LinearLayoutManager)
                        ?.findFirstVisibleItemPosition() ?: 0

                    val nextBanner = bannerAdapter.currentList[(position + 1) % bannerAdapter.currentList.size]

                    val currentBanner =
                        bannerAdapter.currentList[position % bannerAdapter.currentList.size]

                    if (!bannerAnimating) {
                        startNextBanner(currentBanner, nextBanner)
                        banner.scrollToPosition((position + 1) % bannerAdapter.currentList.size)
                    }
                }
            }
        }

        override fun consumeRightKey(v: View?): Boolean {
            // Returns true only for the profile view and the banner holder.
            return v?.id == R.id.profileLayout
                    || v?.id == R.id.playHolder
        }

        // Only the banner holder reacts: the full app bar is shown and focus moves up to the
        // filter view.
        override fun onUpKey(view: View?) {
            if (view?.id == R.id.playHolder) {
                showAppBar()
                binding.filter.requestFocus()
            }
        }

        override fun consumeUpKey(v: View?): Boolean {
            // Returns true for every view, whatever its id.
            return true
        }

    }

    /**
     * Used for the auth screen and both players. Every result code is passed on with setResult,
     * and only code -1001 triggers the authorization check with its toast or error.
     */
    internal var authLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        setResult(result.resultCode)
        if (result.resultCode == -1001) {
            if (isAuthorized()) {
                ToastHelper.showActivityCustomToast(this, "Authorized")
            } else {
                showError("Not Authorized")
            }
        }
    }

    // The app bar takes 940 of every 1920 pixels of screen width
    private val appBarHeight: () -> Int
        get() = { DisplayUtils.getScreenWidth(this) * 940 / 1920 }

    /**
     * The binding must be inflated and set as content before the adapters, key listeners and
     * observers use it. The single DpadKeyListener is shared by six views and sends all of its
     * directions to focusListener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivity2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.playHolder.requestFocus()
        binding.moviesRV.adapter = mainAdapter
        binding.banner.adapter = bannerAdapter
        // PagerSnapHelper makes the banner list settle on one item at a time, and the dots
        // indicator follows that position.
        binding.dotsIndicator.attachToRecyclerView(binding.banner, PagerSnapHelper())
        mainAdapter.setListener(adapterListener)
        val keyListener = DpadKeyListener()
        binding.filter.setOnKeyListener(keyListener)
        binding.profileLayout.setOnKeyListener(keyListener)
        binding.settings.setOnKeyListener(keyListener)
        binding.notification.setOnKeyListener(keyListener)
        binding.library.setOnKeyListener(keyListener)
        binding.playHolder.setOnKeyListener(keyListener)
        keyListener.setDirectionListener(focusListener)
        binding.library.setOnClickListener(this)
        binding.notification.setOnClickListener(this)
        binding.settings.setOnClickListener(this)
        binding.profileLayout.setOnClickListener(this)
        binding.filter.setOnClickListener(this)
        binding.playHolder.setOnClickListener(this)
        // Animates the app bar from the height in the layout to the full width-based height.
        setAppBarHeight(appBarHeight())

        // A null list is ignored. After submitList, the post call waits before filling in the
        // first banner. Passing the first banner as both current and next keeps the rating
        // visibility unchanged for movie banners and hides it for url or iptv banners.
        viewModel.banners.observe(this) { list ->
            if (list != null) {
                bannerAdapter.submitList(list)
                binding.banner.post {
                    if (!list.isNullOrEmpty()) {
                        val first = list[0]
                        startNextBanner(first, first)
                    }
                }
            }
        }
        // Null entries fail every check and are dropped. The video club entry is rebuilt only to
        // replace its title with a string resource. Kept entries stay in server order, and a null
        // or empty list clears the catalogue row.
        viewModel.catalogues.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                val catalogues = ArrayList<CataloguesDataModel>()
                for (model in list) {
                    if (model?.moduleId == 1 && model.moduleType == 1) {
                        catalogues.add(model)
                        continue
                    }
                    if (model?.moduleId == 2 && model.moduleType == 2) {
                        catalogues.add(
                            CataloguesDataModel(
                                model.files,
                                model.moduleId,
                                getString(R.string.tv_video_club),
                                model.moduleType
                            )
                        )
                        continue
                    }
                    if (model?.moduleId == 6 && model.moduleType == 5) {
                        catalogues.add(model)
                        continue
                    }
                    if (model?.moduleId == 24 && model.moduleType == 7) {
                        catalogues.add(model)
                    }
                }
                mainAdapter.setCatalogues(catalogues)
            } else {
                mainAdapter.setCatalogues(emptyList())
            }
        }
        // When the history has more than 9 entries, the first entry is appended again at the end;
        // for example, 10 entries become 11, ending with entry 0.
        viewModel.history.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                val history = list.toMutableList()
                if (history.size > 9) {
                    history.add(list.first())
                }
                mainAdapter.setHistory(history)
            } else {
                mainAdapter.setHistory(emptyList())
            }
        }
        // Each page's movies are appended as MOVIE rows after the rows already shown. For example,
        // with totalPages 3, the arrival of page 3 sets isLastPage and stops further requests.
        // Resetting isAllMovies lets the next page load.
        viewModel.movies.observe(this) { list ->
            if (list != null) {
                for (item in list) {
                    mainAdapter.addItem(HomeItem(HomeDataType.MOVIE, data = item))
                }
                if (viewModel.currentPage == viewModel.totalPages) {
                    viewModel.isLastPage = true
                }
                viewModel.isAllMovies = false
            }
        }
        // A null count leaves the icon as it is, and only a positive count shows the active icon.
        viewModel.notificationCount.observe(this) { count ->
            if (count != null) {
                if (count > 0) {
                    binding.notification.setImageResource(R.drawable.ic_notification_active)
                } else {
                    binding.notification.setImageResource(R.drawable.ic_notification)
                }
            }
        }
        // Status 401 goes to the unauthorized handling, and every other error shows the same
        // generic message.
        viewModel.errorLiveData.observe(this) { error ->
            if (error.code == 401) {
                onUnauthorized(error.message)
            } else {
                showError("Error!")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the notification icon reflects changes made on other screens.
        viewModel.getNotifications(1)
    }

    override fun onUnauthorized(message: String?) {
        super.onUnauthorized(message)
        // Runs after the base handling, so the history row is emptied once the session is treated
        // as unauthorized.
        mainAdapter.setHistory(emptyList())
    }

    /**
     * The string argument is not used, and a null model shows nothing.
     */
    override fun showRecommendedSubscribe(model: RecommendedSubscribeDataModel?, s: String?) {
        if (model != null) {
            RecommendedSubscribeDialog(model).show(supportFragmentManager, "RecommendedSubscribeDialog")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back pressed inside the rows scrolls to the top, waits 150 ms, then restores the full
        // app bar and the banner focus instead of leaving. Anywhere else, ConfirmExitBD's show is
        // called with finish as its callback.
        if (binding.moviesRV.layoutManager?.hasFocus() == true) {
            launchScoped {
                scrollContainer(0, 0)
                delay(150L)
                showAppBar()
                binding.playHolder.requestFocus()
            }
        } else {
            with(ConfirmExitBD) { show { finish() } }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.playHolder -> {
                // A banner layout manager that is not linear gives null and nothing happens.
                // getOrNull also returns null for an index outside the list, so a missing banner
                // opens nothing.
                val position = (binding.banner.layoutManager as? LinearLayoutManager)
                    ?.findFirstVisibleItemPosition()
                if (position != null) {
                    val bannersDataModel = bannerAdapter.currentList.getOrNull(position)
                    val bannerType = bannersDataModel?.bannerType
                    // Only "movies" and "iptv" banners respond to a click, and any other banner
                    // type does nothing.
                    if (bannerType == "movies") {
                        val intent = Intent(this, MovieDetailsActivity::class.java)
                        intent.putExtra("movie_id", bannersDataModel?.details?.movieId ?: 0)
                        startActivity(intent)
                    } else if (bannerType == "iptv") {
                        lifecycleScope.launch {
                            // Missing module, payment module and channel ids are sent as -1.
                            val request = RequestGetStatus(
                                bannersDataModel?.details?.moduleId ?: -1,
                                bannersDataModel?.details?.paymentParams?.paymentModuleId ?: -1,
                                bannersDataModel?.details?.channelId ?: -1,
                                0
                            )
                            viewModel.loadGetStatus(request).collectLatest {
                                collectStatusChannel(
                                    bannersDataModel?.details?.channelId ?: -1,
                                    bannersDataModel?.details?.moduleId ?: -1,
                                    it
                                )
                            }
                        }
                    }
                }
            }
            R.id.profileLayout -> {
                // Unauthorized users go to AuthActivity through authLauncher, so its -1001 result
                // triggers the authorization toast or error.
                if (isAuthorized()) {
                    startActivity(Intent(this, ProfileActivity::class.java))
                } else {
                    authLauncher.launch(Intent(this, AuthActivity::class.java))
                }
            }
            R.id.notification -> startActivity(Intent(this, NotificationsActivity::class.java))
            R.id.settings -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.library -> startActivity(Intent(this, LibraryActivity::class.java))
            R.id.filter -> startActivity(Intent(this, SearchActivity::class.java))
            // Unlike row selection, this request has no isAllMovies or isLastPage guard and always
            // advances the page.
            R.id.loadMore -> {
                viewModel.currentPage = viewModel.currentPage + 1
                viewModel.loadData(viewModel.currentPage)
            }
        }
    }

    /**
     * The app bar height and the container's translationY animate together over 250 ms toward the
     * same target value. ViewPropertyAnimator starts on its own, while the ValueAnimator needs
     * start. The layout params are edited in place, so requestLayout on each frame is what makes
     * the new height take effect.
     */
    fun setAppBarHeight(height: Int) {
        val valueAnimator = ValueAnimator.ofInt(binding.appBar.layoutParams.height, height)
        binding.container.animate().translationY(height.toFloat()).setDuration(250L)
        valueAnimator.duration = 250L
        valueAnimator.addUpdateListener { animator ->
            binding.appBar.layoutParams.height = animator.animatedValue as Int
            binding.appBar.requestLayout()
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {})
        valueAnimator.start()
    }

    private fun hideAppBar() {
        setAppBarHeight(0)
    }

    private fun showAppBar() {
        setAppBarHeight(appBarHeight())
    }

    /**
     * On a screen 1280 wide the full height is 1280 * 940 / 1920 = 626 after integer division, so
     * half is 313.
     */
    private fun halfHideAppBar() {
        setAppBarHeight(appBarHeight() / 2)
    }

    internal fun scrollContainer(x: Int, y: Int, duration: Int = 500) {
        // Uses a duration of 500 unless the caller passes another value.
        binding.container.scrollSmoothly(x, y, duration)
    }

    /**
     * Each field plays its outgoing animation first and swaps its content in the onStart of the
     * incoming one, so the change happens while the field is hidden. Description fades use 250 ms,
     * and year, genres and languages use 200 ms; the other views use the extension's default
     * duration.
     */
    private fun startNextBanner(
        currentBannerDataModel: BannersDataModel,
        nextBannerDataModel: BannersDataModel
    ) {
        bannerAnimating = true
        binding.movieDescription.playAnimation(R.anim.slide_out_left, 250L, onEnd = {
            binding.movieDescription.playAnimation(R.anim.slide_in_right, 250L, onStart = {
                binding.movieDescription.text = nextBannerDataModel.details?.movieDescription
            })
        })
        binding.movieNameImage.playAnimation(R.anim.slide_out_left, onEnd = {
            binding.movieNameImage.playAnimation(R.anim.slide_in_right, onStart = {
                Glide.with(this).load(nextBannerDataModel.details?.files?.iconUrl)
                    .into(binding.movieNameImage)
            })
        })
        binding.bannerImage.playAnimation(R.anim.fade_out, onEnd = {
            binding.bannerImage.playAnimation(R.anim.fade_in, onStart = {
                Glide.with(this).load(nextBannerDataModel.files?.bannerUrl)
                    .into(binding.bannerImage)
            }, onEnd = {
                bannerAnimating = false
            })
        })
        binding.year.playAnimation(R.anim.fade_out, 200L, onEnd = {
            binding.year.playAnimation(R.anim.fade_in, 200L, onStart = {
                val year = nextBannerDataModel.details?.year
                binding.year.text = year?.toString()
            })
        })
        binding.genres.playAnimation(R.anim.fade_out, 200L, onEnd = {
            binding.genres.playAnimation(R.anim.fade_in, 200L, onStart = {
                val genres = nextBannerDataModel.details?.genres
                binding.genres.text = genres?.joinToString(", ") { it?.genreName.orEmpty() }
            })
        })
        binding.languages.playAnimation(R.anim.fade_out, 200L, onEnd = {
            binding.languages.playAnimation(R.anim.fade_in, 200L, onStart = {
                val languages = nextBannerDataModel.details?.movieLanguages
                binding.languages.text = languages?.joinToString(", ") { it?.trackName.orEmpty() }
            })
        })
        // Ratings are only shown for movie banners
        when (nextBannerDataModel.bannerType) {
            "url", "iptv" -> {
                // The rating fade-out happens only when leaving a movie banner. Between two
                // non-movie banners, the ratings are simply hidden if they are still visible.
                when (currentBannerDataModel.bannerType) {
                    "url", "iptv" -> {
                        if (binding.ratings.visibility == View.VISIBLE) {
                            binding.ratings.hide()
                            binding.leftGradient.hide()
                        }
                    }
                    "movies" -> {
                        binding.ratings.playAnimation(R.anim.fade_out, onEnd = {
                            binding.ratings.hide()
                        })
                        binding.leftGradient.playAnimation(R.anim.fade_out, onEnd = {
                            binding.leftGradient.hide()
                        })
                    }
                }
                // Returning here leaves the rating texts unchanged for url and iptv banners, since
                // the rating block is hidden. Other banner types skip both branches and update the
                // ratings without touching their visibility.
                return
            }
            "movies" -> {
                when (currentBannerDataModel.bannerType) {
                    "url", "iptv" -> {
                        // Coming from a non-movie banner, the ratings and gradient fade in and are
                        // marked visible when the fade ends.
                        binding.ratings.playAnimation(R.anim.fade_in, onEnd = {
                            binding.ratings.show()
                        })
                        binding.leftGradient.playAnimation(R.anim.fade_in, onEnd = {
                            binding.leftGradient.show()
                        })
                    }
                    "movies" -> {
                        // Between two movie banners the ratings normally stay visible, and are
                        // shown at once only if an earlier step left them hidden.
                        if (binding.ratings.visibility != View.VISIBLE) {
                            binding.ratings.show()
                            binding.leftGradient.show()
                        }
                    }
                }
            }
        }
        // The three rating texts slide out and back in like the description, each showing null as
        // an empty text.
        binding.kpRating.playAnimation(R.anim.slide_out_left, onEnd = {
            binding.kpRating.playAnimation(R.anim.slide_in_right, onStart = {
                val rating = nextBannerDataModel.details?.rates?.kinopoisk
                binding.kpRating.text = rating?.toString()
            })
        })
        binding.imdbRating.playAnimation(R.anim.slide_out_left, onEnd = {
            binding.imdbRating.playAnimation(R.anim.slide_in_right, onStart = {
                val rating = nextBannerDataModel.details?.rates?.imdb
                binding.imdbRating.text = rating?.toString()
            })
        })
        binding.itvRating.playAnimation(R.anim.slide_out_left, onEnd = {
            binding.itvRating.playAnimation(R.anim.slide_in_right, onStart = {
                val rating = nextBannerDataModel.details?.rates?.itv
                binding.itvRating.text = rating?.toString()
            })
        })
    }

    /**
     * Mirror of startNextBanner: the text and rating views slide out to the right and in from the
     * left. The same bannerAnimating rule applies, and the same rating visibility rules are keyed
     * on the previous banner's type.
     */
    private fun startPreviousBanner(
        currentBannerDataModel: BannersDataModel,
        prevBannerDataModel: BannersDataModel
    ) {
        bannerAnimating = true
        binding.movieDescription.playAnimation(R.anim.slide_out_right, 250L, onEnd = {
            binding.movieDescription.playAnimation(R.anim.slide_in_left, 250L, onStart = {
                binding.movieDescription.text = prevBannerDataModel.details?.movieDescription
            })
        })
        binding.movieNameImage.playAnimation(R.anim.slide_out_right, onEnd = {
            binding.movieNameImage.playAnimation(R.anim.slide_in_left, onStart = {
                Glide.with(this).load(prevBannerDataModel.details?.files?.iconUrl)
                    .into(binding.movieNameImage)
            })
        })
        binding.bannerImage.playAnimation(R.anim.fade_out, onEnd = {
            binding.bannerImage.playAnimation(R.anim.fade_in, onStart = {
                Glide.with(this).load(prevBannerDataModel.files?.bannerUrl)
                    .into(binding.bannerImage)
            }, onEnd = {
                bannerAnimating = false
            })
        })
        binding.year.playAnimation(R.anim.fade_out, 200L, onEnd = {
            binding.year.playAnimation(R.anim.fade_in, 200L, onStart = {
                val year = prevBannerDataModel.details?.year
                binding.year.text = year?.toString()
            })
        })
        binding.genres.playAnimation(R.anim.fade_out, 200L, onEnd = {
            binding.genres.playAnimation(R.anim.fade_in, 200L, onStart = {
                val genres = prevBannerDataModel.details?.genres
                binding.genres.text = genres?.joinToString(", ") { it?.genreName.orEmpty() }
            })
        })
        binding.languages.playAnimation(R.anim.fade_out, 200L, onEnd = {
            binding.languages.playAnimation(R.anim.fade_in, 200L, onStart = {
                val languages = prevBannerDataModel.details?.movieLanguages
                binding.languages.text = languages?.joinToString(", ") { it?.trackName.orEmpty() }
            })
        })
        // Ratings are only shown for movie banners
        when (prevBannerDataModel.bannerType) {
            "url", "iptv" -> {
                // Hides the ratings at once between non-movie banners, and fades them out first
                // when leaving a movie banner.
                when (currentBannerDataModel.bannerType) {
                    "url", "iptv" -> {
                        if (binding.ratings.visibility == View.VISIBLE) {
                            binding.ratings.hide()
                            binding.leftGradient.hide()
                        }
                    }
                    "movies" -> {
                        binding.ratings.playAnimation(R.anim.fade_out, onEnd = {
                            binding.ratings.hide()
                        })
                        binding.leftGradient.playAnimation(R.anim.fade_out, onEnd = {
                            binding.leftGradient.hide()
                        })
                    }
                }
                // Rating texts are not updated when the target is a url or iptv banner.
                return
            }
            "movies" -> {
                // Fades the ratings in when arriving from a non-movie banner, and otherwise just
                // makes sure they are shown.
                when (currentBannerDataModel.bannerType) {
                    "url", "iptv" -> {
                        binding.ratings.playAnimation(R.anim.fade_in, onEnd = {
                            binding.ratings.show()
                        })
                        binding.leftGradient.playAnimation(R.anim.fade_in, onEnd = {
                            binding.leftGradient.show()
                        })
                    }
                    "movies" -> {
                        if (binding.ratings.visibility != View.VISIBLE) {
                            binding.ratings.show()
                            binding.leftGradient.show()
                        }
                    }
                }
            }
        }
        // The kinopoisk, imdb and itv values are swapped in as each incoming slide starts.
        binding.kpRating.playAnimation(R.anim.slide_out_right, onEnd = {
            binding.kpRating.playAnimation(R.anim.slide_in_left, onStart = {
                val rating = prevBannerDataModel.details?.rates?.kinopoisk
                binding.kpRating.text = rating?.toString()
            })
        })
        binding.imdbRating.playAnimation(R.anim.slide_out_right, onEnd = {
            binding.imdbRating.playAnimation(R.anim.slide_in_left, onStart = {
                val rating = prevBannerDataModel.details?.rates?.imdb
                binding.imdbRating.text = rating?.toString()
            })
        })
        binding.itvRating.playAnimation(R.anim.slide_out_right, onEnd = {
            binding.itvRating.playAnimation(R.anim.slide_in_left, onStart = {
                val rating = prevBannerDataModel.details?.rates?.itv
                binding.itvRating.text = rating?.toString()
            })
        })
    }

    /**
     * The block passed to collectResource receives the StatusDataModel. With trafficRate set, the
     * player opens only after the dialog's OK and only for an active subscription, so OK with any
     * other status closes without playing. Without trafficRate, an active subscription opens the
     * TV player directly. The player starts with startActivity, so its result does not pass
     * through authLauncher.
     */
    internal fun collectStatusChannel(
        channelId: Int,
        channelModuleId: Int,
        result: Result2<StatusDataModel>
    ) {
        result.collectResource {
            if (it.trafficRate) {
                val dialog = ConfirmTrafficRateDialog()
                dialog.setOkListener { _ ->
                    if (it.subscriptionStatus == "active") {
                        val intent = Intent(this, TVPlayerActivityTV::class.java)
                        intent.putExtra("channel_id", channelId)
                        intent.putExtra("module_id", channelModuleId)
                        startActivity(intent)
                    }
                }
                dialog.show(supportFragmentManager, "confirmRateTrafficDialog")
            } else if (it.subscriptionStatus == "active") {
                val intent = Intent(this, TVPlayerActivityTV::class.java)
                intent.putExtra("channel_id", channelId)
                intent.putExtra("module_id", channelModuleId)
                startActivity(intent)
            }
        }
    }

    @Keep
    internal fun collectStatus(
        movieID: Int,
        fileID: Int,
        isTvShow: Boolean,
        result: Result2<StatusDataModel>
    ) {
        // Follows the same decision tree as collectStatusChannel, but chooses the serials or movie
        // player from isTvShow. It launches through authLauncher, so the player's result code is
        // forwarded with setResult and checked for -1001.
        result.collectResource {
            if (it.trafficRate) {
                val dialog = ConfirmTrafficRateDialog()
                dialog.setOkListener { _ ->
                    if (it.subscriptionStatus == "active") {
                        val playerClass = if (isTvShow) {
                            SerialsPlayerTVActivity::class.java
                        } else {
                            MoviePlayerTVActivity::class.java
                        }
                        val intent = Intent(this, playerClass)
                        intent.putExtra("movie_id", movieID)
                        intent.putExtra("file_id", fileID)
                        authLauncher.launch(intent)
                    }
                }
                dialog.show(supportFragmentManager, "confirmRateTrafficDialog")
            } else if (it.subscriptionStatus == "active") {
                // Both branches send identical extras and differ only in the player class.
                if (isTvShow) {
                    val intent = Intent(this, SerialsPlayerTVActivity::class.java)
                    intent.putExtra("movie_id", movieID)
                    intent.putExtra("file_id", fileID)
                    authLauncher.launch(intent)
                } else {
                    val intent = Intent(this, MoviePlayerTVActivity::class.java)
                    intent.putExtra("movie_id", movieID)
                    intent.putExtra("file_id", fileID)
                    authLauncher.launch(intent)
                }
            }
        }
    }

}
