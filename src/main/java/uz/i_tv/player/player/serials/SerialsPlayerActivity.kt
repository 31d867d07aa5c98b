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

import app.cast.framework.d_2

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import cast.CastHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

import extensions.concealView
import extensions.hideView
import extensions.showView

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
 * and the current episode's progress is sent through viewModel.t before switching away.
 */
class SerialsPlayerActivity : BasePlayerActivity() {
    private val viewModel: SerialPlayerVM by viewModel()
    private var seekPending: Boolean = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Both orientations make the same call, and any other orientation value does nothing.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT ->
                hideSystemUi()

            Configuration.ORIENTATION_LANDSCAPE ->
                hideSystemUi()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onViewTypeChanged("player_view_serials")

        // The storage type falls back to "dash" whenever authStorage.v() returns null, here and at
        // every other load.
        launchIO {
            viewModel.s(
                movieId = movieId,
                fileId = fileId,
                videoStorageType = authStorage.v() ?: "dash"
            ).collect(::collectVideoUrl)
        }

        if (exoPlayer.L() != 0){
            hideSystemUi()
            exoPlayer.w()
        }
        viewModel.g().h(this) {
            showErrorModel(it)
        }
        exoPlayer.S(object : Player.Listener {

            override fun M(state: Int) {
                super.M(state)
                // An ended episode advances on its own, but playNext does nothing while
                // viewModel.p() is null.
                if (state == Player.STATE_ENDED) {
                    playNext()
                }
            }

            override fun G(error: PlaybackException) {
                showToast(error.localizedMessage)
                super.G(error)
            }
        })
        (exoPlayer.b() as DefaultTrackSelector).G().b1(
            2,
            true,
        ).A()
        binding.c.setOnClickListener(::onSubscribeClick)
    }

     override fun onDestroy() {
        super.onDestroy()
        viewModel.v(0)
    }

    override fun onPause() {
        super.onPause()
        // Picture-in-picture starts at API 24, so the short-circuit keeps isInPictureInPictureMode
        // from being read on older devices. In picture-in-picture mode exoPlayer.s() is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
            !isInPictureInPictureMode
        ) {
            exoPlayer.s()
        }
        viewModel.v(exoPlayer.q0())
        // The !! operators throw if the loaded item lacks fileId or movieId, whereas the
        // episode-switching paths send 0 instead.
        viewModel.p()?.let {
            viewModel.t(
                fileId = it.fileId!!,
                movieId = it.movieId!!,
                lastPlayTime = (exoPlayer.q0() / 1000).toInt()
            )
        }
    }

    override fun playPrevious() {
        if (viewModel.p() != null) {
            // Above 5000, exoPlayer.C() is called. At exactly 5000 or below, progress is saved and
            // the previous episode is requested.
            if (exoPlayer.q0() > 5000L){
                exoPlayer.C()
            } else{
                viewModel.t(
                    fileId = viewModel.p()?.fileId ?: 0,
                    movieId = viewModel.p()?.movieId ?: 0,
                    lastPlayTime = (exoPlayer.q0() / 1000).toInt()
                )
                seekPending = true
                launchIO {
                    // fileId comes from the loaded item, but movieId comes from the activity, not
                    // from viewModel.p().
                    viewModel.r(
                        fileId = viewModel.p()?.fileId ?: 0,
                        movieId = movieId,
                        action = "backward",
                        videoStorageType = authStorage.v() ?: "dash"
                    ).collect(::collectVideoUrl)
                }
            }
        }
    }

    override fun playNext() {
        if (viewModel.p() != null) {
            seekPending = true
            // Progress for the current episode is sent before the forward request replaces it.
            viewModel.t(
                fileId = viewModel.p()?.fileId ?: 0,
                movieId = (viewModel.p()?.movieId ?: 0),
                lastPlayTime = (exoPlayer.q0() / 1000).toInt()
            )
            launchIO {
                viewModel.r(
                    fileId = viewModel.p()?.fileId ?: 0,
                    movieId = movieId,
                    action = "forward",
                    videoStorageType = authStorage.v() ?: "dash"
                ).collect(::collectVideoUrl)
            }
        }
    }

    override fun onBackRequested() {
        super.onBackRequested()
        viewModel.p()?.let {
            viewModel.t(
                fileId = it.fileId!!,
                movieId = it.movieId!!,
                lastPlayTime = (exoPlayer.q0() / 1000).toInt()
            )
        }
        finish()
    }

    override fun onSeriesSelected() {
        SerialSeriesBD(
            movieId = movieId,
            selectedSeason = viewModel.p()?.itemData?.episodeSeason ?: 0,
            selectedFileId = viewModel.p()?.fileId ?: 0,
            onSeriesClicked = { serial: SeriesDataModel ->
                viewModel.p()?.let {
                    // This is skipped when nothing is loaded yet. The chosen episode is still
                    // requested.
                    viewModel.t(
                        fileId = (viewModel.p()?.fileId ?: 0),
                        movieId = viewModel.p()?.movieId ?: 0,
                        lastPlayTime = (exoPlayer.q0() / 1000).toInt()
                    )
                }
                launchIO {
                    viewModel.s(
                        movieId = movieId,
                        fileId = serial.fileId ?: 0,
                        videoStorageType = authStorage.v() ?: "dash"
                    ).collect(::collectVideoUrl)
                }
            }
        ).show(supportFragmentManager, "SerialSeriesBD")
    }

    /**
     * Registered as a property so it exists before the activity starts, as the Activity Result API
     * requires. Both subscribe and sign-in use it.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onActivityResultReceived,
        )

    private fun onSubscribeClick(view: View) {
        Intent(this, SuggestionTariffsActivity::class.java).also {
            it.putExtra("payment_module_id", paymentModuleId)
            // Before any episode has loaded, this falls back to the fileId the activity was opened
            // with.
            it.putExtra("file_id", viewModel.p()?.fileId ?: fileId)
            it.putExtra("item_type", "videos")
            activityResultLauncher.launch(it)
        }
    }

    private fun onActivityResultReceived(result: ActivityResult) {
        // The result code is ignored, so the file is requested again even after cancelling.
        launchIO {
            viewModel.s(
                movieId = movieId,
                fileId = viewModel.p()?.fileId ?: fileId,
                videoStorageType = authStorage.v() ?: "dash"
            ).collect(::collectVideoUrl)
        }
    }

    override fun onPaymentRequired(
        errorModel: PaymentRequiredExceptionData?,
        msg: String?
    ) {
        exoPlayer.p()
        binding.i.concealView()
        binding.d.showView()
        setBackTitle(
            errorModel?.itemData?.movieTitle ?: ""
        )

        setEpisodeTitle(
            getString(
                R.string.label_season_episode,
                "${errorModel?.itemData?.episodeSeason}",
                "${errorModel?.itemData?.episodeNumber}"
            )
        )
        // These copies only happen when viewModel.p() is non-null. They point the loaded item at
        // the episode that needs payment, so subscribe and reload use it.
        viewModel.p()?.fileId = errorModel?.fileId
        viewModel.p()?.movieId = errorModel?.movieId
        viewModel.p()?.itemData = VideoFileDataModel.ItemData(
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
        handleResult(
            videoModel,
            {
                // This is the core network NullPointerException, not Kotlin's. It closes the
                // player; every other error goes to dispatchError.
                if (it.throwable is NullPointerException) {
                    finish()
                } else {
                    dispatchError(it)
                }
            },
            {
                binding.g.showView()
                binding.d.hideView()
            },
            { data ->
                if (castSession != null && castSession!!.c()) {
                    exoPlayer.s()
                    CastHelper.instance.castMovie(this, castSession, data, true)
                } else {
                    binding.g.showView()
                    binding.d.hideView()
                    viewModel.u(data)
                    val mediaItem = MediaItem.Builder()
                        .k(Uri.parse(data.files?.videoUrl ?: ""))
                        .e(data.fileId.toString())
                        .a()
                    // Only a positive lastPosition seeks, scaled by 1000: 42 becomes 42000.
                    if ((data.lastPosition ?: 0L) > 0L) {
                        playMediaItem(mediaItem)
                        seekIfLongEnough((data.lastPosition ?: 0L) * 1000)
                    } else {
                        playMediaItem(mediaItem)
                    }
                    setBackTitle(data.itemData?.movieTitle ?: "")
                    setEpisodeTitle(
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
     * Sign-in returns through the shared launcher, so the current file is reloaded afterwards.
     */
    private fun onSignInClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(this, AuthActivity::class.java)
        activityResultLauncher.launch(intent)
        dialog.dismiss()
    }

    private fun onCancelClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        finish()
    }

    override fun onCastSessionChanged(castSession: d_2) {
        // Casting starts only when an item is loaded and exoPlayer.L() is positive. It uses the
        // castSession property rather than the parameter.
        if (viewModel.p() != null && exoPlayer.L() > 0) {
            exoPlayer.s()
            CastHelper.instance.castMovie(this, this.castSession, viewModel.p()!!, true)
        }
    }

    override fun onUnauthorizedUser(msg: String?) {
        super.onUnauthorizedUser(msg)
        // The dialog is not cancelable, so the user must pick sign-in or cancel, and cancel
        // finishes the activity.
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
