/*
 * Plays one live stream chosen by the stream_id extra. On resume it asks LiveStreamPlayerVM for
 * the stream URL and details, starts playback when the URL arrives, and shows the stream's poster
 * and name. The loading and error streams drive a progress dialog and an error toast that closes
 * the player. The URL is kept in streamUrl, so later resumes only restart the player.
 */
package uz.i_tv.media_player_tv.uiTV.players

import com.google.android.exoplayer2.MediaItem
import app.settings.AppPreferences
import app.settings.AppUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.toast.ToastHelper
import uz.i_tv.media_player_tv.R
import uz.i_tv.media_player_tv.vm.LiveStreamPlayerVM

class LiveStreamPlayerTVActivity : BasePlayerTVActivity() {

    /**
     * Read on first use; a missing extra gives 0.
     */
    private val streamId by lazy { intent.getIntExtra("stream_id", 0) }
    private var streamUrl: String? = null
    private val liveStreamVM: LiveStreamPlayerVM by viewModel()
    private val appPrefs: AppPreferences by inject()
    private var observersAttached = false

    override fun isForceHls(): Boolean = true

    /**
     * Episode navigation does nothing for a live stream.
     */
    override fun onPreviousEpisode() {}
    override fun onNextEpisode() {}

    private val progressDialog by lazy { with(AppUtils) { createProgressDialogForActivity() } }

    override fun onPause() {
        super.onPause()
        exoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()

        applyPlayerViewType("player_view_stream")

        // Until a URL arrives, the activity observes for one; once it is cached, resuming just
        // restarts the paused player.
        if (streamUrl == null) {
            liveStreamVM.streamUrlLiveData.observe(this) {
                streamUrl = it
                val mediaItem = MediaItem.fromUri(it)
                playMediaItem(mediaItem)
            }
        } else {
            exoPlayer.play()
        }

        // The flag keeps these three observers from being registered again on every resume.
        if (!observersAttached) {
        observersAttached = true
        liveStreamVM.detailLiveData.observe(this) {
            it?.let {
                loadLivePoster(it.files?.largeImageUrl)
                this.setPlayerTitle(it.streamName)
            }
        }

        liveStreamVM.loadingLiveData().observe(this) {
            if (it) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }

        liveStreamVM.errorLiveData().observe(this) {
            it?.let {
                // Any error shows its message, or a general one when there is none, and closes the
                // player; only a 401 (session ended) clears the authenticated flag.
                ToastHelper.showActivityToast(this, it.message ?: getString(R.string.error_something_went_wrong))
                if (it.code == 401) appPrefs.isAuthenticated = false
                finish()
            }
        }
        }

        // Loads are requested only while no URL is cached, and only after the observers above are
        // attached to receive the results.
        if (streamUrl == null) {
            liveStreamVM.loadLiveStreamUrl(streamId)
            liveStreamVM.loadLiveStreamDetail(streamId)
        }
    }
}
