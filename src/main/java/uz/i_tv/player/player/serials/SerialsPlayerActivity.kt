/*
 * Plays a serial's episodes in one player screen. Every load collects its Result flow into
 * collectVideoUrl: the first load in onCreate, a forward or backward switch, a pick from the
 * episode list, and a reload after the subscription or sign-in screen returns. That method either
 * hands the episode to a connected cast session or stores it with viewModel.setCurrentVideoFile
 * and plays it; later switches, progress saves and the subscription intent all read this stored
 * item. A payment error shows the subscription overlay and rewrites the stored item so the next
 * reload targets the episode that needs payment.
 */
package uz.i_tv.player.player.serials

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.google.android.gms.cast.framework.CastSession

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import cast.CastHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

import uz.i_tv.core.utils.extensions.makeInvisible as concealView
import uz.i_tv.core.utils.extensions.hide as hideView
import uz.i_tv.core.utils.extensions.show as showView

import uz.i_tv.core.core.network.NullPointerException
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.pieces.series.SeriesDataModel
import uz.i_tv.core.model.player.VideoFileDataModel
import uz.i_tv.core.model.subscription.PaymentRequiredExceptionData
import uz.i_tv.player.R
import uz.i_tv.player.player.players.BasePlayerActivity
import uz.i_tv.player.player.suggestion_tariff.SuggestionTariffsActivity
import uz.i_tv.player.player.vm.SerialPlayerVM
import uz.i_tv.player.ui.auth.AuthActivity

/**
 * Player screen for serial episodes. Episodes load through viewModel flows into collectVideoUrl,
 * and the current episode's progress is sent through viewModel.loadSetToViewHistory before switching away.
 */
class SerialsPlayerActivity : BasePlayerActivity() {
    /**
     * Koin supplies the view model, which holds the currently loaded episode that the switching,
     * saving, cast and subscription code read through getCurrentVideoFile.
     */
    private val viewModel: SerialPlayerVM by viewModel()
    private var seekPending: Boolean = false

    /**
     * Both orientations lead to the same hideSystemUi call, so the system bars are hidden again
     * after each rotation handled here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT ->
                hideSystemUi()

            Configuration.ORIENTATION_LANDSCAPE ->
                hideSystemUi()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViewType("player_view_serials")

        // The storage type falls back to "dash" whenever authStorage.getStreamType() returns null, here and at
        // every other load.
        launchInLifecycle {
            viewModel.getVideoFile(
                movieId,
                fileId,
                authStorage.getStreamType() ?: "dash"
            ).collect(::collectVideoUrl)
        }

        // If the player already holds media items when the screen is created, playback resumes at
        // once with the system UI hidden, while the load launched above still runs in the
        // lifecycle scope.
        if (exoPlayerInstance.mediaItemCount != 0){
            hideSystemUi()
            exoPlayerInstance.play()
        }
        // View-model errors only surface as a toast through showErrorModel; nothing here pauses
        // the player or closes the screen for them.
        viewModel.errors.observe(this) {
            showErrorModel(it)
        }
        exoPlayerInstance.addListener(object : Player.Listener {

            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // An ended episode advances on its own, but playNext does nothing while
                // viewModel.getCurrentVideoFile() is null.
                if (state == Player.STATE_ENDED) {
                    playNext()
                }
            }

            // Playback errors are shown as a toast of the localized message before the default
            // listener handling runs.
            override fun onPlayerError(error: PlaybackException) {
                showToast(error.localizedMessage)
                super.onPlayerError(error)
            }
        })
        (exoPlayerInstance.trackSelector as DefaultTrackSelector).let { selector ->
            selector.setParameters(
                selector.buildUponParameters().setRendererDisabled(
                    2,
                    true,
                ).build()
            )
        }
        binding.buySubscription.setOnClickListener(::onSubscribeClick)
    }

     override fun onDestroy() {
        super.onDestroy()
        // onPause always runs before onDestroy and stores the live position, so resetting it here
        // leaves 0 as the stored value once the screen is gone.
        viewModel.setLastPosition(0)
    }

    override fun onPause() {
        super.onPause()
        // Picture-in-picture starts at API 24, so the short-circuit keeps isInPictureInPictureMode
        // from being read on older devices. In picture-in-picture mode exoPlayerInstance.pause() is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
            !isInPictureInPictureMode
        ) {
            exoPlayerInstance.pause()
        }
        // The view model keeps the position in milliseconds, while the history call below gets
        // whole seconds: 125700 ms becomes 125 by integer division.
        viewModel.setLastPosition(exoPlayerInstance.currentPosition)
        viewModel.getCurrentVideoFile()?.let {
            viewModel.loadSetToViewHistory(
                fileId = it.fileId!!,
                movieId = it.movieId!!,
                seconds = (exoPlayerInstance.currentPosition / 1000).toInt()
            )
        }
    }

    override fun playPrevious() {
        if (viewModel.getCurrentVideoFile() != null) {
            // Above 5000, exoPlayerInstance.seekToPrevious() is called. At exactly 5000 or below, progress is saved and
            // the previous episode is requested.
            if (exoPlayerInstance.currentPosition > 5000L){
                exoPlayerInstance.seekToPrevious()
            } else{
                // Progress of the episode being left is saved first; a missing fileId or movieId
                // is sent as 0.
                viewModel.loadSetToViewHistory(
                    fileId = viewModel.getCurrentVideoFile()?.fileId ?: 0,
                    movieId = viewModel.getCurrentVideoFile()?.movieId ?: 0,
                    seconds = (exoPlayerInstance.currentPosition / 1000).toInt()
                )
                seekPending = true
                launchInLifecycle {
                    // fileId comes from the loaded item, but movieId comes from the activity, not
                    // from viewModel.getCurrentVideoFile().
                    viewModel.getSwitchedVideoFile(
                        movieId,
                        viewModel.getCurrentVideoFile()?.fileId ?: 0,
                        "backward",
                        size = authStorage.getStreamType() ?: "dash"
                    ).collect(::collectVideoUrl)
                }
            }
        }
    }

    override fun playNext() {
        // Progress is saved before the switch. The next file is then requested relative to the
        // current fileId with the "forward" direction, and its result goes through collectVideoUrl
        // like every other load.
        if (viewModel.getCurrentVideoFile() != null) {
            seekPending = true
            viewModel.loadSetToViewHistory(
                fileId = viewModel.getCurrentVideoFile()?.fileId ?: 0,
                movieId = (viewModel.getCurrentVideoFile()?.movieId ?: 0),
                seconds = (exoPlayerInstance.currentPosition / 1000).toInt()
            )
            launchInLifecycle {
                viewModel.getSwitchedVideoFile(
                    movieId,
                    viewModel.getCurrentVideoFile()?.fileId ?: 0,
                    "forward",
                    size = authStorage.getStreamType() ?: "dash"
                ).collect(::collectVideoUrl)
            }
        }
    }

    /**
     * Progress is saved only when an episode is loaded, and finish is called after
     * super.onBackRequested in either case.
     */
    override fun onBackRequested() {
        super.onBackRequested()
        viewModel.getCurrentVideoFile()?.let {
            viewModel.loadSetToViewHistory(
                fileId = it.fileId!!,
                movieId = it.movieId!!,
                seconds = (exoPlayerInstance.currentPosition / 1000).toInt()
            )
        }
        finish()
    }

    override fun onSeriesSelected() {
        // The episode dialog opens on the current season and episode, both 0 when nothing is
        // loaded. Choosing an entry saves progress of the current episode and loads the chosen
        // fileId (0 if it is null) through getVideoFile.
        SerialSeriesBD(
            serialId = movieId,
            seasonId = viewModel.getCurrentVideoFile()?.itemData?.episodeSeason ?: 0,
            episodeId = viewModel.getCurrentVideoFile()?.fileId ?: 0,
            onSeriesClicked = { serial: SeriesDataModel ->
                viewModel.getCurrentVideoFile()?.let {
                    viewModel.loadSetToViewHistory(
                        fileId = (viewModel.getCurrentVideoFile()?.fileId ?: 0),
                        movieId = viewModel.getCurrentVideoFile()?.movieId ?: 0,
                        seconds = (exoPlayerInstance.currentPosition / 1000).toInt()
                    )
                }
                launchInLifecycle {
                    viewModel.getVideoFile(
                        movieId,
                        serial.fileId ?: 0,
                        authStorage.getStreamType() ?: "dash"
                    ).collect(::collectVideoUrl)
                }
            }
        ).show(supportFragmentManager, "SerialSeriesBD")
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it starts. The subscription screen and the sign-in screen both share
     * this launcher.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onActivityResultReceived,
        )

    /**
     * The intent carries the payment module, the loaded episode's fileId (the activity's fileId
     * when nothing is loaded) and the item type "videos" for the tariff screen.
     */
    private fun onSubscribeClick(view: View) {
        Intent(this, SuggestionTariffsActivity::class.java).also {
            it.putExtra("payment_module_id", paymentModuleId)
            it.putExtra("file_id", viewModel.getCurrentVideoFile()?.fileId ?: fileId)
            it.putExtra("item_type", "videos")
            activityResultLauncher.launch(it)
        }
    }

    private fun onActivityResultReceived(result: ActivityResult) {
        // The result code and data are ignored: returning from either launched screen always
        // reloads the loaded episode, or the activity's fileId when none is loaded, so a purchase
        // or sign-in takes effect.
        launchInLifecycle {
            viewModel.getVideoFile(
                movieId,
                viewModel.getCurrentVideoFile()?.fileId ?: fileId,
                authStorage.getStreamType() ?: "dash"
            ).collect(::collectVideoUrl)
        }
    }

    override fun onPaymentRequired(
        errorModel: PaymentRequiredExceptionData?,
        msg: String?
    ) {
        // Playback stops and the progress bar is made invisible so that the subscription overlay
        // replaces the player.
        exoPlayerInstance.pause()
        binding.progressBarPlayer.concealView()
        binding.buySubscriptionContainer.showView()
        setTitleText(
            errorModel?.itemData?.movieTitle ?: ""
        )

        // A missing season or episode number is interpolated as the text "null" in the label.
        setEpisodeTitleText(
            getString(
                R.string.label_season_episode,
                "${errorModel?.itemData?.episodeSeason}",
                "${errorModel?.itemData?.episodeNumber}"
            )
        )
        // These copies only happen when viewModel.getCurrentVideoFile() is non-null. They point the loaded item at
        // the episode that needs payment, so subscribe and reload use it.
        viewModel.getCurrentVideoFile()?.fileId = errorModel?.fileId
        viewModel.getCurrentVideoFile()?.movieId = errorModel?.movieId
        viewModel.getCurrentVideoFile()?.itemData = VideoFileDataModel.ItemData(
            errorModel?.itemData?.episodeNumber,
            errorModel?.itemData?.episodeSeason,
            errorModel?.itemData?.episodeTitle,
            errorModel?.itemData?.posterUrl,
            errorModel?.itemData?.movieTitle,
            errorModel?.itemData?.movieTitleOriginal
        )
    }

    private fun showErrorModel(it: ErrorModel) {
        showToast(it.message)
    }

    private fun collectVideoUrl(videoModel: Result<VideoFileDataModel>) {
        // handleResult gets three callbacks. The first receives an error, the second only reveals
        // the player and hides the subscription overlay, and the third receives the loaded
        // VideoFileDataModel.
        handleResult(
            videoModel,
            {
                // This NullPointerException is the type imported from the project's network
                // package, not the Kotlin one. It closes the screen, and any other error goes to
                // dispatchError.
                if (it.throwable is NullPointerException) {
                    finish()
                } else {
                    dispatchError(it)
                }
            },
            {
                binding.playerView.showView()
                binding.buySubscriptionContainer.hideView()
            },
            { data ->
                if (currentCastSession() != null && currentCastSession()!!.isConnected) {
                    exoPlayerInstance.pause()
                    CastHelper.castMovie(this, currentCastSession(), data, true)
                } else {
                    binding.playerView.showView()
                    binding.buySubscriptionContainer.hideView()
                    // The episode is stored before playback so that switches, progress saves and
                    // the subscription intent refer to it.
                    viewModel.setCurrentVideoFile(data)
                    val mediaItem = MediaItem.Builder()
                        .setUri(Uri.parse(data.files?.videoUrl ?: ""))
                        .setMediaId(data.fileId.toString())
                        .build()
                    // lastPosition is multiplied by 1000 before seeking, treating it as seconds
                    // like the values sent to loadSetToViewHistory: 90 becomes a 90000 ms target.
                    // Only a positive value triggers the seek.
                    if ((data.lastPosition ?: 0L) > 0L) {
                        playMediaItem(mediaItem)
                        seekIfLongEnough((data.lastPosition ?: 0L) * 1000)
                    } else {
                        playMediaItem(mediaItem)
                    }
                    // A missing movie title shows as an empty string.
                    setTitleText(data.itemData?.movieTitle ?: "")
                    setEpisodeTitleText(
                        getString(
                            R.string.label_season_episode,
                            "${data.itemData?.episodeSeason}",
                            "${data.itemData?.episodeNumber}"
                        )
                    )
                }
            }
        )
    }

    /**
     * Sign-in goes through the shared launcher, so returning from AuthActivity reloads the episode
     * through onActivityResultReceived.
     */
    private fun onSignInClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(this, AuthActivity::class.java)
        activityResultLauncher.launch(intent)
        dialog.dismiss()
    }

    /**
     * Cancelling the sign-in prompt leaves the player screen entirely.
     */
    private fun onCancelClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        finish()
    }

    override fun onCastSessionConnected(castSession: CastSession) {
        // Casting starts only when an item is loaded and exoPlayerInstance.mediaItemCount is positive. It uses the
        // castSession property rather than the parameter.
        if (viewModel.getCurrentVideoFile() != null && exoPlayerInstance.mediaItemCount > 0) {
            exoPlayerInstance.pause()
            CastHelper.castMovie(this, currentCastSession(), viewModel.getCurrentVideoFile()!!, true)
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside touches, so the user must pick sign-in or
     * cancel; it is centered through its window gravity.
     */
    override fun onUnauthorizedUser(msg: String?) {
        super.onUnauthorizedUser(msg)
        MaterialAlertDialogBuilder(this, R.style.TestDialog)
            .setTitle(getString(R.string.notAuth_txt))
            .setBackground(ContextCompat.getDrawable(this, R.drawable.bg_view_new_gray))
            .setPositiveButton(getString(R.string.signInAccount), ::onSignInClick)
            .setNegativeButton(getString(R.string.cancel), ::onCancelClick)
            .setCancelable(false)
            .show()
            .window?.setGravity(Gravity.CENTER)
    }
}
