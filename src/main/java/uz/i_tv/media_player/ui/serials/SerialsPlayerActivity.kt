/*
 * Plays one episode of a series in a player screen, with a bottom sheet listing the current
 * season's episodes one page at a time. onResume takes the starting episode index and season from
 * the intent, asks SerialPlayerVM for the file and the first page, and sets up the list, the
 * paging scroll listener and a one-time player listener. onVideoFileLoaded starts or resumes
 * playback and sets the title. onPaginationLoaded appends pages to the adapter. The paging fields
 * (page, isLoading, isLastPage) are shared by the scroll listener, season changes, list reloads
 * and playNext/playPrevious, and each of these resets them before reloading from page 1.
 */
package uz.i_tv.media_player.ui.serials

import android.app.AlertDialog
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentation.ErrorPresenter
import resources.StringRes
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.SetLastPositionDataModel
import uz.i_tv.core.model.pieces.series.SeasonDataModel
import uz.i_tv.core.model.player.PlayerSerialDataModel
import uz.i_tv.core.model.player.PlayerSerialPaginationModel
import uz.i_tv.core.model.player.VideoFileDataModel
import uz.i_tv.core.utils.AppTypeStore
import uz.i_tv.core.utils.EndlessScrollListener
import uz.i_tv.core.utils.Utils
import uz.i_tv.media_player.ui.players.BasePlayerActivity
import uz.i_tv.media_player.vm.SerialPlayerVM

class SerialsPlayerActivity : BasePlayerActivity() {

    /**
     * Null until the first file result arrives; onResume uses null to decide whether the initial
     * file and list still need requesting.
     */
    private var currentFile: VideoFileDataModel? = null
    /**
     * Bounds-checked against totalItems by playNext and playPrevious, not used to pick the file.
     */
    private var currentEpisodeIndex = 0
    /**
     * From the last page's metadata; with 10 items, playNext advances only while the index is
     * below 9.
     */
    private var totalItems = 0
    private var totalPages = 0
    /**
     * Mirrors the view model's loading state, so the scroll listener requests no page while one is
     * in flight.
     */
    private var isLoading = false
    /**
     * Set once the loaded page equals totalPages; reset to false whenever paging restarts at page
     * 1.
     */
    private var isLastPage = false
    /**
     * Passed to the adapter so it can mark the episode being played.
     */
    private var currentFileId: Int? = null
    private var currentSeason = 0
    /**
     * One-based page of the season's episode list.
     */
    private var page = 1
    /**
     * Set on the first resume so the pagination handler and player listener are added only once.
     */
    private var listenersAttached = false

    private val viewModel: SerialPlayerVM by viewModel()
    private val progressDialog: AlertDialog by lazy { Utils.createActivityLoadingDialog(this) }
    /**
     * Lazy, so the extra is read on first access; the !! throws if it is absent.
     */
    private val seasonList: ArrayList<SeasonDataModel> by lazy {
        intent.getParcelableArrayListExtra("season_list")!!
    }
    private val serialListAdapter by lazy { SerialListAdapter() }
    private val utils: AppTypeStore by inject()

    /**
     * Lazy because the recycler view's layout manager must exist when this is first used. A single
     * instance lets onResume remove and re-add it without stacking listeners.
     */
    private val paginationListener by lazy {
        object : EndlessScrollListener(binding.recyclerView.layoutManager!!) {
            override fun isLastPage(): Boolean = isLastPage

            override fun isLoading(): Boolean = isLoading

            override fun loadNextPage() {
                // Advanced before the request, so from page 1 the next call asks for page 2.
                page++
                viewModel.loadSerialList(movieId, currentSeason, page)
            }
        }
    }

    /**
     * Two columns in portrait, four in landscape; an existing GridLayoutManager is reused,
     * otherwise a new one replaces the manager.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                val lm = binding.recyclerView.layoutManager
                if (lm is GridLayoutManager) lm.spanCount = 2
                else binding.recyclerView.layoutManager = GridLayoutManager(applicationContext, 2, GridLayoutManager.VERTICAL, false)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                val lm = binding.recyclerView.layoutManager
                if (lm is GridLayoutManager) lm.spanCount = 4
                else binding.recyclerView.layoutManager = GridLayoutManager(applicationContext, 4, GridLayoutManager.VERTICAL, false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the kept position means a later load is not taken as a return to the same file.
        viewModel.setCurrentPosition(0L)
    }

    override fun onPause() {
        super.onPause()
        // Picture-in-picture is unavailable below API N, so playback pauses there; from N on it
        // keeps playing while in picture-in-picture.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInPictureInPictureMode) exoPlayer.pause()
        viewModel.setCurrentPosition(exoPlayer.currentPosition)
        // Falls back to the launch fileId when no file has loaded yet.
        viewModel.saveLastPosition(SetLastPositionDataModel(currentFile?.fileId ?: fileId, movieId, exoPlayer.currentPosition))
    }

    override fun onResume() {
        super.onResume()
        applyViewType("player_view_serials")
        viewModel.fileData.i(this) { onVideoFileLoaded(it) }
        if (exoPlayer.H() != 0) exoPlayer.g()

        // The starting episode index and season (default season 1) come from the intent only when
        // nothing is playing yet.
        if (exoPlayer.H() == 0 || currentFile == null) {
            currentEpisodeIndex = intent.getIntExtra("current_episode_index", 0)
            currentSeason = intent.getIntExtra("current_season", 1)
        }

        // The flag is set further down in this method, so this registration happens on the first
        // resume only.
        if (!listenersAttached) viewModel.serialListData.i(this) { onPaginationLoaded(it) }
        // Clicking an episode loads that file with the chosen stream type and records its id so
        // the list highlight follows.
        setupSerialList { serial ->
            serialListAdapter.setSelectedSeason(serial.seasonId!!)
            val streamType = utils.getStreamType()
            // HLS only when it is explicitly selected, DASH otherwise
            viewModel.loadSerialFile(movieId, serial.fileId!!, if (streamType == "hls") "hls" else "dash")
            currentFileId = serial.fileId
        }
        // A season change restarts paging at page 1 for the new season.
        observeSeasons {
            page = 1
            isLastPage = false
            currentSeason = it.seasonId!!
            viewModel.loadSerialList(movieId, it.seasonId!!, page)
        }
        viewModel.errorData.i(this) { onError(it) }
        viewModel.loadingData.i(this) { onLoadingChanged(it) }

        // First load: the launch file plus the first page of the current season.
        if (currentFile == null) {
            val streamType = utils.getStreamType()
            viewModel.loadSerialFile(movieId, fileId, if (streamType == "hls") "hls" else "dash")
            viewModel.loadSerialList(movieId, currentSeason, page)
        }

        binding.recyclerView.adapter = serialListAdapter
        serialListAdapter.setSelectedSeason(currentSeason)
        // Removing first keeps exactly one copy attached across repeated resumes.
        binding.recyclerView.removeOnScrollListener(paginationListener)
        binding.recyclerView.addOnScrollListener(paginationListener)
        if (!listenersAttached) {
            listenersAttached = true
            exoPlayer.P(object : Player.Listener {
                override fun N0(playbackState: Int) {
                    super.N0(playbackState)
                    // Reaching the ended state moves on to the next episode automatically.
                    if (playbackState == Player.STATE_ENDED) {
                        playNext()
                    }
                }
                override fun z0(error: PlaybackException) {
                    // Reports the playback error and leaves the screen.
                    ErrorPresenter.showError(this@SerialsPlayerActivity, error.localizedMessage!!)
                    onBackPressed()
                    super.z0(error)
                }
            })
        }
    }

    private fun onVideoFileLoaded(model: VideoFileDataModel?) {
        // A null result closes the activity.
        if (model == null) {
            finish()
            return
        }
        // Compared before currentFile is overwritten; the order matters.
        val sameFile = currentFile?.fileId == model.fileId
        currentFile = model
        currentFileId = model.fileId
        val mediaItem = MediaItem.Builder()
            .h(model.files?.videoUrl)
            .d(model.fileId.toString())
            .build()
        // A non-zero kept position for the same file means it is being returned to, so the media
        // item is not rebuilt and no title or resume offer is set up.
        if (viewModel.currentPosition != 0L && sameFile) {
            exoPlayer.g()
            currentFileId = model.fileId
        } else {
            // fileDuration is in seconds; 1500 becomes 1,500,000 ms.
            playMediaItem(mediaItem, model.fileDuration!! * 1000L)
            currentFileId = model.fileId
            setTitle(model.itemData?.movieTitle)
            val episodeTitle = model.itemData?.episodeTitle
            val builder = StringBuilder()
            // Builds e.g. "Title 2 сезон - Pilot", or "Title 2 сезон - 5 серия" when the episode
            // title is empty.
            builder.append(model.itemData?.movieTitle).append(" ").append(model.itemData?.episodeSeason).append(" сезон - ")
            if (!episodeTitle.isNullOrEmpty()) setPlayerTitle(builder.append(episodeTitle).toString())
            else setPlayerTitle(builder.append(model.itemData?.episodeNumber).append(" серия").toString())
            // A saved position above zero offers to continue from it.
            if (model.lastPosition!! > 0) {
                showContinueButton(model.lastPosition)
                currentFileId = model.fileId
            }
        }
    }

    private fun onPaginationLoaded(model: PlayerSerialPaginationModel?) {
        if (model != null) {
            totalPages = model.paginationMetaData.totalPages
            totalItems = model.paginationMetaData.totalItems
            // With 3 pages, loading page 3 stops further requests.
            if (page == totalPages) isLastPage = true
            // Appends rather than replaces, so paging resets clear the adapter first.
            serialListAdapter.addItems(model.playerSerialList, currentFileId)
        }
    }

    private fun onError(model: ErrorModel) {
        Toast.makeText(this, model.message, Toast.LENGTH_LONG).show()
    }

    private fun onLoadingChanged(loading: Boolean) {
        isLoading = loading
        // The dialog follows the same loading flag that gates paging.
        if (loading) progressDialog.show()
        else progressDialog.dismiss()
    }

    private fun setupSerialList(listener: (PlayerSerialDataModel) -> Unit) {
        serialListAdapter.setOnItemClickListener({
            listener.invoke(it)
        }, currentFileId)
        val margin = ErrorPresenter.dpToPx(64)
        (playbackControlPanel.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = margin

        val bottomSheet = BottomSheetBehavior.from(binding.serialsLayout)
        bottomSheet.setPeekHeight(ErrorPresenter.toPx(48))
        // Not hideable, so the sheet stays at least collapsed and the toggle button remains
        // reachable.
        bottomSheet.isHideable = false
        bottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.showHideButton.text = "Показать серии в этом сезоне"
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.showHideButton.text = getString(StringRes.hide_series)
                    }
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        binding.showHideButton.setOnClickListener {
            toggleBottomSheet(bottomSheet, it)
        }
        serialListAdapter.setOnReloadListener {
            // Reloads only when the adapter signals true while the sheet is expanded, restarting
            // from page 1 and collapsing the sheet.
            if (it && bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                serialListAdapter.clear()
                page = 1
                isLastPage = false
                viewModel.loadSerialList(movieId, currentSeason, page)
                bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun observeSeasons(listener: (SeasonDataModel) -> Unit) {
    }

    private fun toggleBottomSheet(bottomSheet: BottomSheetBehavior<ConstraintLayout>, v: View) {
        // Only collapsed and expanded flip; a tap while dragging or settling does nothing.
        if (bottomSheet.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        } else if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun playNext() {
        // Stops once the index reaches the last item. The neighbouring file is chosen by direction
        // from the current fileId, not by index.
        if (currentEpisodeIndex < totalItems - 1) {
            currentEpisodeIndex++
            viewModel.saveLastPosition(SetLastPositionDataModel(currentFile!!.fileId!!, movieId, exoPlayer.currentPosition))
            val streamType = utils.getStreamType()
            viewModel.switchSerialFile(
                movieId,
                currentFile!!.fileId!!,
                TYPE_FORWARD,
                0,
                if (streamType == "hls") "hls" else "dash"
            )
            // The list is cleared and reloaded from page 1 so the new current file can be marked.
            serialListAdapter.clear()
            page = 1
            isLastPage = false
            viewModel.loadSerialList(movieId, currentSeason, page)
        }
    }

    override fun playPrevious() {
        // At index 0 nothing happens.
        if (currentEpisodeIndex > 0) {
            currentEpisodeIndex--
            viewModel.saveLastPosition(SetLastPositionDataModel(currentFile!!.fileId!!, movieId, exoPlayer.currentPosition))
            val streamType = utils.getStreamType()
            viewModel.switchSerialFile(
                movieId,
                currentFile!!.fileId!!,
                TYPE_BACKWARD,
                0,
                if (streamType == "hls") "hls" else "dash"
            )
            serialListAdapter.clear()
            page = 1
            isLastPage = false
            viewModel.loadSerialList(movieId, currentSeason, page)
        }
    }

    /**
     * Direction values sent to switchSerialFile, relative to the current file.
     */
    companion object {
        const val TYPE_FORWARD = "forward"
        const val TYPE_BACKWARD = "backward"
    }
}
