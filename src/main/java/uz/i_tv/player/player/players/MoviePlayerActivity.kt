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
import extensions.gone
import extensions.invisible
import extensions.visible
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.cast.framework.d_2
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.player.VideoFileDataModel
import uz.i_tv.core.model.subscription.PaymentRequiredExceptionData
import uz.i_tv.player.R
import uz.i_tv.player.player.suggestion_tariff.SuggestionTariffsActivity
import uz.i_tv.player.player.vm.MoviePlayerVM
import uz.i_tv.player.ui.auth.AuthActivity

class MoviePlayerActivity : BasePlayerActivity() {
    /**
     * The view model is created on first access without locking, so it must only be touched from
     * the main thread.
     */
    private val viewModelDelegate = lazy<MoviePlayerVM>(LazyThreadSafetyMode.NONE) { getViewModel<MoviePlayerVM>() }
    private val playerViewModel get() = viewModelDelegate.value
    private var currentVideoFile: VideoFileDataModel? = null

    // Reloads the video after returning from the tariff or sign-in screen
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        launchCoroutine {
            // The reload runs whatever result code comes back. Without a stored stream format it
            // asks for "dash".
            playerViewModel.loadVideoFile(movieId, fileId, authStorage.getStreamFormat() ?: "dash").collectLatest(::collectVideoUrl)
        }
    }
    override fun playNext() {}
    override fun playPrevious() {}

    override fun onCastSessionChanged(castSession: d_2) {
        if (currentVideoFile != null && exoPlayer.L() > 0) {
            exoPlayer.s()
            CastHelper.castMovie(this, this.castSession, currentVideoFile!!, true)
        }
    }

    override fun onBackRequested() {
        super.onBackRequested()
        // Integer division by 1000 drops the remainder, so 125400 is saved as 125. The resume seek
        // multiplies it back to 125000.
        playerViewModel.saveLastPosition(fileId, movieId, (exoPlayer.q0() / 1000).toInt())
        finish()
    }

    override fun onPaymentRequired(data: PaymentRequiredExceptionData?, text: String?) {
        binding.progressBarPlayer.invisible()
        binding.buySubscriptionContainer.visible()
        setBackTitle(data?.itemData?.movieTitle ?: "")
        // These copies only happen when a file was already loaded. With a null currentVideoFile
        // nothing from the payment data is kept.
        currentVideoFile?.fileId = data?.fileId
        currentVideoFile?.movieId = data?.movieId
        currentVideoFile?.itemData = VideoFileDataModel.ItemData(data?.itemData?.episodeNumber, data?.itemData?.episodeSeason, data?.itemData?.episodeTitle, data?.itemData?.posterUrl, data?.itemData?.movieTitle, data?.itemData?.movieTitleOriginal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("TAG", "onCreate: ${currentVideoFile}")
        setResult(-3005)
        onViewTypeChanged("player_view_movie")
        playerViewModel.videoFile.observe(this) { applyVideoFile(it) }
        playerViewModel.errorData.observe(this) { showError(it) }
        launchCoroutine {
            playerViewModel.loadVideoFile(movieId, fileId, authStorage.getStreamFormat() ?: "dash").collectLatest(::collectVideoUrl)
        }
        (exoPlayer.b() as DefaultTrackSelector).G().b1(2, true).A()
        // The launch goes through activityLauncher, so returning from the tariff screen reloads
        // the file.
        binding.buySubscriptionButton.setOnClickListener { openSuggestionTariffs(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onPause runs before onDestroy and has already saved the position, so only the view
        // model's copy is reset here.
        playerViewModel.updateCurrentPosition(0L)
    }

    override fun onPause() {
        super.onPause()
        // Below API 24 this call runs on every pause. From API 24 it is skipped while in
        // picture-in-picture, which isInPictureInPictureMode needs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !isInPictureInPictureMode) exoPlayer.s()
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) exoPlayer.s()
        playerViewModel.saveLastPosition(fileId, movieId, (exoPlayer.q0() / 1000).toInt())
        playerViewModel.updateCurrentPosition(exoPlayer.q0())
    }

    override fun onUnauthorizedUser(message: String?) {
        super.onUnauthorizedUser(message)
        // The dialog can't be dismissed outside its buttons, so the user either signs in or leaves
        // the player.
        val dialogWindow = MaterialAlertDialogBuilder(this, R.style.TestDialog)
            .setTitle(getString(R.string.notAuth_txt))
            .setBackground(ContextCompat.getDrawable(this, R.drawable.bg_view_new_gray))
            .setPositiveButton(getString(R.string.signInAccount), ::onSignInClicked)
            .setNegativeButton(getString(R.string.cancel), ::onSignInCancelled)
            .setCancelable(false)
            .show()
            .window
        // The window exists only after show(), so gravity is set afterwards.
        dialogWindow?.setGravity(Gravity.CENTER)
    }

    private fun applyVideoFile(file: VideoFileDataModel?) {
        currentVideoFile = file
        val item = MediaItem.Builder().k(Uri.parse(file!!.files!!.videoUrl!!)).e(file.fileId.toString()).build()
        // A last position of zero plays from the start without a seek.
        if (file.lastPosition!! > 0) { playMediaItem(item); setBackTitle(file.itemData!!.movieTitle!!); seekIfLongEnough(file.lastPosition!! * 1000) }
        else { playMediaItem(item); setBackTitle(file.itemData!!.movieTitle!!) }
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
        // Cancelling sign-in also closes the player.
        dialogInterface.dismiss()
        finish()
    }

    private fun collectVideoUrl(result: Result<VideoFileDataModel>) {
        // onStart hides any earlier payment prompt before the new result arrives.
        handleResult(result = result, onStart = {
            binding.playerView.visible()
            binding.buySubscriptionContainer.gone()
        }) {
            // A null castSession fails this check and takes the local playback branch.
            if (castSession?.c() == true) {
                exoPlayer.s()
                CastHelper.castMovie(this, castSession, it, true)
            } else {
                binding.playerView.visible()
                binding.buySubscriptionContainer.gone()
                currentVideoFile = it
                val mediaItem = MediaItem.Builder().k(Uri.parse(it.files?.videoUrl ?: "")).e(it.fileId.toString()).build()
                if ((it.lastPosition ?: 0L) > 0L) { playMediaItem(mediaItem); setBackTitle(it.itemData?.movieTitle ?: ""); seekIfLongEnough((it.lastPosition ?: 0L) * 1000) }
                else { playMediaItem(mediaItem); setBackTitle(it.itemData?.movieTitle ?: "") }
            }
        }
    }
}
