/*
 * Plays a radio stream picked from a list, keeping the ExoPlayer and the current stream URL in a
 * PlayerViewModel so they outlive view recreation. setupViews loads the station list into
 * RadioListAdapter, and tapping a station asks RadioVM for its data. On success, the URL is
 * stored, any player is released, and a fresh one is built. stopPlayback releases the player and
 * sets it to null, while startPlayback builds one only when a URL is stored, so callers run them
 * in that order. Lifecycle callbacks release the player when the screen goes away and rebuild it
 * on configuration changes.
 */
package uz.i_tv.player.ui.radio

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.RadioListDataModel
import uz.i_tv.core.model.RadioShowDataModel
import uz.i_tv.core.model.Result
import uz.i_tv.player.R
import app.ui.binding.RadioScreenBinding as FragmentRadioScreenBinding
import uz.i_tv.player.ui.auth.AuthActivity

class RadioFragment : BaseFragment(R.layout.fragment_radio_screen) {

    private val binding: FragmentRadioScreenBinding by viewBinding(FragmentRadioScreenBinding::bind)

    private var audioManager: AudioManager? = null
    /**
     * After the base handling, opens AuthActivity so the user can sign in again.
     */
    override fun onUnauthorized(message: String?) {
        super.onUnauthorized(message)
        startActivity(Intent(requireActivity(), AuthActivity::class.java))
    }

    private val radioVm: RadioVM by viewModel()
    private val radioListAdapter by lazy { RadioListAdapter() }

    override fun setupViews() {
        NavHostFragment.findNavController(this)
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Nothing plays on first setup unless the view model already holds a URL, for example one
        // kept from an earlier view of this fragment.
        startPlayback()
        with(binding) {
            pauseButton.setOnClickListener(this@RadioFragment)
            back.setOnClickListener(this@RadioFragment)
            nextButton.setOnClickListener(this@RadioFragment)
            previousButton.setOnClickListener(this@RadioFragment)
            radioRecycler.adapter = radioListAdapter
            radioListAdapter.setOnItemClick {
                // The station's data is collected in the lifecycle scope and handed to
                // collectRadioData.
                lifecycleScope.launch {
                    radioVm.getRadioData(it.radioId).collect(::collectRadioData)
                }
            }
            lifecycleScope.launch {
                radioVm.getRadioList().collect(::collectRadioList)
            }
        }
    }

    private fun collectRadioData(it: Result<RadioShowDataModel>) {
        // Only success is handled. stopPlayback sets player to null, so the check passes and a
        // player is built for the new URL. markPlaying returns the adapter position that the list
        // then scrolls to.
        it.collect(onSuccess = { data ->
            radioViewModel.url = data.files.streamUrl
            stopPlayback()
            if (radioViewModel.player == null) {
                startPlayback()
            }
            val position = radioListAdapter.markPlaying(data.radioId)
            binding.radioRecycler.smoothScrollToPosition(position)
        })
    }

    private fun collectRadioList(it: Result<List<RadioListDataModel>>) {
        it.collect(onSuccess = { list -> radioListAdapter.submitList(list) })
    }

    /**
     * Fragment-scoped holder for url and player, separate from the Koin-provided RadioVM.
     */
    private val radioViewModel: PlayerViewModel by viewModels()

    override fun onClick(v: View) {
        when (v?.id) {
            R.id.btPause -> {
                stopPlayback()
                // Clearing the URL keeps a later startPlayback, such as the one after a
                // configuration change, from resuming the stream.
                radioViewModel.url = null
                radioListAdapter.markPlaying(-1)
            }

            R.id.btNext -> {
                radioListAdapter.playNext()
            }

            R.id.btPrevious -> {
                radioListAdapter.playPrevious()
            }

            R.id.back -> navigateBack()
        }
    }

    /**
     * The player is released and rebuilt for the stored URL, then attached to the current view.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        stopPlayback()
        if (radioViewModel.player == null) {
            startPlayback()
        }
    }

    /**
     * Below API 24 the player is released here. From API 24 on it is released in onStop, so audio
     * keeps playing while the fragment is paused but still visible.
     */
    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            stopPlayback()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopPlayback()
        }
    }

    /**
     * Each call builds a new ExoPlayer without releasing the old one, so stopPlayback must run
     * first. With a null or empty URL nothing happens and the player layout stays hidden. Setting
     * playWhenReady before prepare starts audio as soon as it has buffered.
     */
    private fun startPlayback() {
        if (!radioViewModel.url.isNullOrEmpty()) {
            val mediaItem = MediaItem.fromUri(radioViewModel.url ?: "")
            radioViewModel.player = ExoPlayer.Builder(requireContext()).build()
            radioViewModel.player?.setMediaItem(mediaItem)
            radioViewModel.player?.volume = 1f
            radioViewModel.player?.playWhenReady = true
            radioViewModel.player?.prepare()
            binding.radioPlayerView.player = radioViewModel.player
            binding.playerLayout.show()
            radioViewModel.player?.addListener(object : Player.Listener {
                override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
                    super.onDeviceVolumeChanged(volume, muted)
                    radioViewModel.player?.deviceVolume = volume
                }

                override fun onVolumeChanged(audioVolume: Float) {
                    super.onVolumeChanged(audioVolume)
                    // toInt truncates, so an audio volume of 0.5 becomes device volume 0, and 1.0
                    // becomes 1.
                    radioViewModel.player?.deviceVolume = audioVolume.toInt()
                }
            })
        }
    }

    /**
     * The player is stopped, released and dropped from the view model, so the next startPlayback
     * starts from an empty slot. This touches binding, so it needs the view to exist.
     */
    private fun stopPlayback() {
        radioViewModel.player?.stop()
        radioViewModel.player?.release()
        radioViewModel.player = null
        binding.playerLayout.hide()
    }
}
