/*
 * Plays one radio stream with ExoPlayer, shows its artwork and title, and steps through the radio
 * list. onCreate asks the view model for the radio named in the intent and for the whole list.
 * Each show emission updates the views, stores the stream URL and id, and rebuilds the player,
 * while list emissions fill radioList and scroll to the current entry. Next and previous only
 * change the id and request new data, so playback switches when the next show arrives. A 401 error
 * opens the auth screen, whose result either reloads the radio or closes this one.
 */
package uz.i_tv.player_tv.ui.page_catalogue.radio

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import coil.load
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import app.binding.BannerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.list.ItemFocusListener
import ui.toast.ToastHelper
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.model.BannersDataModel
import uz.i_tv.core_tv.model.ErrorModel2 as ErrorModel
import uz.i_tv.core_tv.model.RadioListDataModel
import uz.i_tv.core_tv.model.RadioShowDataModel
import uz.i_tv.player_tv.ResourceIds
import uz.i_tv.player_tv.ui.auth.AuthActivity

class RadioPlayerScreen : BaseActivity(), View.OnClickListener {
    private lateinit var binding: BannerBinding
    private val viewModel: RadioVM by viewModel()

    private val adapter = RadioAdapter2()
    private var player: ExoPlayer? = null
    /**
     * -1 means no radio is known yet, so getCurrentIndex finds nothing unless a list entry has id
     * -1.
     */
    private var currentRadioId: Int = -1
    private var radioUrl: String? = null
    private val radioList: ArrayList<RadioListDataModel> = ArrayList()

    /**
     * Registered in a property initializer, before the activity starts, which the Activity Result
     * API requires.
     */
    private var authLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        onAuthResult(result)
    }

    private val bannerListener = BannerListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.banner.adapter = adapter
        binding.badgeTwo.requestFocus()

        // -1 when the extra is missing; the value is passed to the view model unchanged.
        val radioId = intent.getIntExtra("radio_id", -1)
        viewModel.getRadioData(radioId)
        viewModel.loadRadios()

        startPlayer()
        viewModel.getRadios().observe(this) { data ->
            onRadioListChanged(data)
        }
        viewModel.radioShow_.observe(this) { show ->
            onRadioShowChanged(show)
        }
        viewModel.errorLiveData.observe(this) { errror ->
            handleError(errror)
        }

        binding.badgeThree.setOnClickListener(this)
        binding.badgeOne.setOnClickListener(this)
        binding.badgeTwo.setOnClickListener(this)
    }

    private fun onRadioListChanged(list: List<RadioListDataModel>?) {
        if (list.isNullOrEmpty()) return
        // Each emission is appended rather than replacing earlier entries, and next/previous
        // indices come from this combined list.
        radioList.addAll(list.toList())
        adapter.submitList(list)
        binding.banner.scrollToPosition(getCurrentIndex())
    }

    private fun onRadioShowChanged(data: RadioShowDataModel?) {
        if (data == null) return

        binding.logo.load(data.files.posterUrl)
        binding.poster.load(data.files.posterUrl)
        binding.thumbnail.load(data.files.posterUrl)
        binding.title.text = data.radioTitle
        radioUrl = data.files.streamUrl
        currentRadioId = data.radioId

        // Releasing first means the previous stream stops and only one player instance is held at
        // a time.
        releasePlayer()
        startPlayer()
    }

    private fun getCurrentIndex() = radioList.indexOfFirst { it.radioId == currentRadioId }

    private fun startPlayer() {
        // Until a show has supplied a stream URL, no player is built and player stays null.
        if (radioUrl.isNullOrEmpty()) return

        val mediaItem = MediaItem.fromUri(radioUrl ?: "")
        player = ExoPlayer.Builder(this).build().also { it.setMediaItem(mediaItem) }
        // With playWhenReady set, playback begins as soon as prepare has buffered enough.
        player?.playWhenReady = true
        player?.prepare()
    }

    override fun handleError(error: ErrorModel) {
        // Only code 401 is acted on here; every other error is ignored by this screen.
        if (error.code == 401) {
            onUnauthorized("")
        }
    }

    private fun releasePlayer() {
        player?.release(); player = null
    }

    override fun onStart() {
        super.onStart()
        // From API 24 an activity can be visible while paused in multi-window, so the player lives
        // from onStart to onStop there and from onResume to onPause below it. The null check stops
        // a second instance being built.
        if (Build.VERSION.SDK_INT >= 24 && player == null) {
            startPlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT < 24 && player == null) {
            startPlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT < 24) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= 24) {
            releasePlayer()
        }
    }

    private fun playNext() {
        // With ids [5, 8, 9] and current 8 at index 1, the next id is 9 at index 2. Past the end
        // it becomes -1, but onClick only calls this when a next entry exists.
        currentRadioId = radioList.getOrNull(getCurrentIndex() + 1)?.radioId ?: -1
        binding.banner.scrollToPosition(getCurrentIndex())
        viewModel.getRadioData(currentRadioId)
    }

    private fun playPrevious() {
        currentRadioId = radioList.getOrNull(getCurrentIndex() - 1)?.radioId ?: -1
        binding.banner.scrollToPosition(getCurrentIndex())
        viewModel.getRadioData(currentRadioId)
    }

    private fun onAuthResult(result: ActivityResult) {
        // The auth result code is passed straight back to whoever started this screen.
        setResult(result.resultCode)
        // Only -1001 keeps the screen open. Any other code finishes it.
        if (result.resultCode == -1001) {
            if (isLoggedIn) {
                ToastHelper.showActivityToast(this, "Authorized")
                // Reloads the radio from the original intent extra, not currentRadioId.
                viewModel.getRadioData(intent.getIntExtra("radio_id", -1))
            } else {
                showToast("Not Authorized")
            }
        } else {
            finish()
        }
    }

    override fun onUnauthorized(message: String?) {
        super.onUnauthorized(message)
        showToast("Пожалуйста авторизуйтесь")
        val intent = Intent(this, AuthActivity::class.java)
        authLauncher.launch(intent)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Previous needs a known index above 0; next needs one below the last index, so both
            // stay inside radioList.
            ResourceIds.previousButton -> if (getCurrentIndex() != -1 && getCurrentIndex() > 0) {
                playPrevious()
            }
            ResourceIds.nextButton -> if (getCurrentIndex() != -1 && getCurrentIndex() < radioList.size - 1) {
                playNext()
            }
            ResourceIds.backButton -> {
                onBackPressed()
            }
        }
    }

    /**
     * Gives fixed answers: items focusable and draggable but neither selectable nor movable. Its
     * focus, click and select callbacks do nothing.
     */
    class BannerListener : ItemFocusListener<BannersDataModel> {
        override fun isSelectable(position: Int): Boolean = false
        override fun isFocusable(position: Int): Boolean = true
        override fun isDraggable(position: Int): Boolean = true
        override fun isMovable(position: Int): Boolean = false
        override fun onItemFocused(view: View, position: Int) {}

        override fun onItemClick(position: Int) {}
        override fun onItemSelected(position: Int) {}
    }


}
