/*
 * Plays one movie file in ExoPlayer, or hands it to a Cast session when one is connected. The file
 * is loaded from MoviePlayerVM as a flow of results, using the stored stream type or "dash", and
 * also arrives through observed LiveData. Each success either casts the file or builds a
 * MediaItem, plays it and seeks to the saved position. When payment or sign-in is required the
 * activity shows a buy panel or a dialog, and both follow-up screens return through one launcher
 * that reloads the file. Positions are saved in seconds on pause and back, while the view model's
 * current position is kept in milliseconds.
 */
package uz.i_tv.player.player.players

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import cast.CastHelper
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import uz.i_tv.core.utils.extensions.gone
import uz.i_tv.core.utils.extensions.makeInvisible as invisible
import uz.i_tv.core.utils.extensions.show as visible
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.google.android.gms.cast.framework.CastSession
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.player.VideoFileDataModel
import uz.i_tv.core.model.subscription.PaymentRequiredExceptionData
import uz.i_tv.player.R
import uz.i_tv.player.player.suggestion_tariff.SuggestionTariffsActivity
import uz.i_tv.media_player.vm.MoviePlayerVM
import uz.i_tv.player.ui.auth.AuthActivity

class MoviePlayerActivity : BasePlayerActivity() {
    /**
     * Created on first access with no synchronization, so it must only be read on the main thread.
     */
    private val viewModelDelegate = lazy<MoviePlayerVM>(LazyThreadSafetyMode.NONE) { getViewModel<MoviePlayerVM>() }
    private val playerViewModel get() = viewModelDelegate.value
    /**
     * Set by applyVideoFile and by the local branch of collectVideoUrl; it stays null until one of
     * them runs.
     */
    private var currentVideoFile: VideoFileDataModel? = null

    // Reloads the video after returning from the tariff or sign-in screen
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        launchInLifecycle {
            // The result code is not checked, so any return from the tariff or sign-in screen,
            // including a cancel, starts a new load.
            playerViewModel.loadVideoFile(movieId, fileId, authStorage.getStreamType() ?: "dash").collectLatest(::collectVideoUrl)
        }
    }
    /**
     * Only one file is played, so next and previous do nothing.
     */
    override fun playNext() {}
    override fun playPrevious() {}

    override fun onCastSessionConnected(castSession: CastSession) {
        // The file is handed over only when its data is known and the local player holds an item;
        // otherwise a later successful load casts it through collectVideoUrl.
        if (currentVideoFile != null && exoPlayerInstance.mediaItemCount > 0) {
            exoPlayerInstance.pause()
            CastHelper.castMovie(this, castSession, currentVideoFile!!, true)
        }
    }

    override fun onBackRequested() {
        super.onBackRequested()
        // Position is stored in whole seconds, so 95,500 ms is saved as 95; this runs before
        // finish, while the player still holds its position.
        playerViewModel.saveLastPosition(fileId, movieId, (exoPlayerInstance.currentPosition / 1000).toInt())
        finish()
    }

    override fun onPaymentRequired(data: PaymentRequiredExceptionData?, text: String?) {
        binding.progressBarPlayer.invisible()
        binding.buySubscriptionContainer.visible()
        setTitleText(data?.itemData?.movieTitle ?: "")
        // Because of the safe calls, these fields change only if a file was already loaded; a null
        // data sets them to null.
        currentVideoFile?.fileId = data?.fileId
        currentVideoFile?.movieId = data?.movieId
        currentVideoFile?.itemData = VideoFileDataModel.ItemData(data?.itemData?.episodeNumber, data?.itemData?.episodeSeason, data?.itemData?.episodeTitle, data?.itemData?.posterUrl, data?.itemData?.movieTitle, data?.itemData?.movieTitleOriginal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("TAG", "onCreate: ${currentVideoFile}")
        setResult(-3005)
        setupViewType("player_view_movie")
        playerViewModel.getVideoFile().observe(this) { applyVideoFile(it) }
        playerViewModel.errors.observe(this) { showError(it) }
        launchInLifecycle {
            // Each emitted Result goes to collectVideoUrl, which either plays the file, casts it
            // or leaves handling to handleResult.
            playerViewModel.loadVideoFile(movieId, fileId, authStorage.getStreamType() ?: "dash").collectLatest(::collectVideoUrl)
        }
        (exoPlayerInstance.trackSelector as DefaultTrackSelector).let { it.setParameters(it.buildUponParameters().setRendererDisabled(2, true).build()) }
        binding.buySubscription.setOnClickListener { openSuggestionTariffs(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model's position is reset to 0 once the activity is destroyed.
        playerViewModel.updateCurrentPosition(0L)
    }

    override fun onPause() {
        super.onPause()
        // On N and above, playback continues in picture-in-picture; below N there is no such mode
        // to check, so the player always pauses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !isInPictureInPictureMode) exoPlayerInstance.pause()
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) exoPlayerInstance.pause()
        // The same position is saved in seconds via saveLastPosition and kept in milliseconds via
        // updateCurrentPosition.
        playerViewModel.saveLastPosition(fileId, movieId, (exoPlayerInstance.currentPosition / 1000).toInt())
        playerViewModel.updateCurrentPosition(exoPlayerInstance.currentPosition)
    }

    override fun onUnauthorizedUser(message: String?) {
        super.onUnauthorizedUser(message)
        // The dialog is not cancelable, so the user must choose sign-in, which reloads on return,
        // or cancel, which closes the player.
        val dialogWindow = MaterialAlertDialogBuilder(this, R.style.TestDialog)
            .setTitle(getString(R.string.notAuth_txt))
            .setBackground(ContextCompat.getDrawable(this, R.drawable.bg_view_new_gray))
            .setPositiveButton(getString(R.string.signInAccount), ::onSignInClicked)
            .setNegativeButton(getString(R.string.cancel), ::onSignInCancelled)
            .setCancelable(false)
            .show()
            .window
        dialogWindow?.setGravity(Gravity.CENTER)
    }

    private fun applyVideoFile(file: VideoFileDataModel?) {
        currentVideoFile = file
        // Non-null assertions on files, videoUrl, lastPosition, itemData and movieTitle require
        // the observed file to carry all of them.
        val item = MediaItem.Builder().setUri(Uri.parse(file!!.files!!.videoUrl!!)).setMediaId(file.fileId.toString()).build()
        // lastPosition is in seconds and is multiplied by 1000 for the seek, so 95 becomes 95,000
        // ms.
        if (file.lastPosition!! > 0) { playMediaItem(item); setTitleText(file.itemData!!.movieTitle!!); seekIfLongEnough(file.lastPosition!! * 1000) }
        else { playMediaItem(item); setTitleText(file.itemData!!.movieTitle!!) }
    }

    private fun showError(model: ErrorModel) {
        Toast.makeText(this, model.message, Toast.LENGTH_LONG).show()
    }

    private fun openSuggestionTariffs(view: View) {
        val intent = Intent(this, SuggestionTariffsActivity::class.java)
        intent.putExtra("payment_module_id", paymentModuleId)
        intent.putExtra("file_id", fileId)
        intent.putExtra("item_type", "videos")
        activityLauncher.launch(intent)
    }

    private fun onSignInClicked(dialog: DialogInterface, which: Int) {
        activityLauncher.launch(Intent(this, AuthActivity::class.java))
        dialog.dismiss()
    }

    private fun onSignInCancelled(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        finish()
    }

    private fun collectVideoUrl(result: Result<VideoFileDataModel>) {
        // onStart shows the player and hides the buy panel before the outcome is known.
        handleResult(result = result, onStart = {
            binding.playerView.visible()
            binding.buySubscriptionContainer.gone()
        }) {
            // When a cast session is connected, the local player pauses and the file is sent to
            // the receiver without updating currentVideoFile.
            if (currentCastSession()?.isConnected == true) {
                exoPlayerInstance.pause()
                CastHelper.castMovie(this, currentCastSession(), it, true)
            } else {
                binding.playerView.visible()
                binding.buySubscriptionContainer.gone()
                currentVideoFile = it
                // Unlike applyVideoFile, missing fields fall back to an empty URL, a position of 0
                // and an empty title rather than failing.
                val mediaItem = MediaItem.Builder().setUri(Uri.parse(it.files?.videoUrl ?: "")).setMediaId(it.fileId.toString()).build()
                if ((it.lastPosition ?: 0L) > 0L) { playMediaItem(mediaItem); setTitleText(it.itemData?.movieTitle ?: ""); seekIfLongEnough((it.lastPosition ?: 0L) * 1000) }
                else { playMediaItem(mediaItem); setTitleText(it.itemData?.movieTitle ?: "") }
            }
        }
    }
}
