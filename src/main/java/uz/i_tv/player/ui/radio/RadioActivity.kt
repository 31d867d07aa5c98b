/*
 * Shows a list of radio stations and plays the one the user taps, keeping a player header, stored
 * station details and a notification service in step. The station list comes from the view model's
 * list flow and goes into the adapter. A tap first checks that notifications are allowed, then
 * loads the station's details. Those details set the view model's stream query, fill the header,
 * are saved to authStorage and are passed to a restarted notification service. onResume rebuilds
 * the header from authStorage, and the pause button clears all three again.
 */
package uz.i_tv.player.ui.radio

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import coil.load
import app.ui.binding.RadioScreenBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.model.RadioListDataModel
import uz.i_tv.core.model.RadioShowDataModel
import uz.i_tv.core.model.Result
import uz.i_tv.player.utils.RadioNotificationService
import uz.i_tv.player.R
import uz.i_tv.player.ui.auth.AuthActivity

/**
 * The activity is its own click listener, so onClick dispatches the header buttons by view id.
 */
class RadioActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: RadioScreenBinding
    private lateinit var audioManager: AudioManager
    private val viewModel: RadioVM by viewModel()
    private val radioListAdapter: RadioListAdapter by lazy { RadioListAdapter() }
    /**
     * This code is sent with the settings launch and matched again in onActivityResult.
     */
    private val notificationSettingsRequestCode = 123654
    /**
     * The result decides whether a tapped station is loaded at all, since playback runs alongside
     * a notification service.
     */
    private fun isNotificationsEnabled(): Boolean {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For Android Oreo (API 26) and above, check if notifications are enabled
            notificationManager.areNotificationsEnabled()
        } else {
            // For Android versions below Oreo, use NotificationManagerCompat
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        }
    }

    /**
     * An empty stored name is what onResume reads as no station, so after this the header stays
     * blank when the screen comes back.
     */
    private fun resetPlayer() {
        binding.imageInPlayer.load(R.drawable.itv_logo)
        binding.inPlayerText.text = ""
        binding.fmText.text = ""
        authStorage.setRadioPoster("")
        authStorage.setRadioName("")
        authStorage.setRadioFm("")
        stopService(Intent(this, RadioNotificationService::class.java))
    }

    private fun openNotificationSettings() {
        // With the package extra, the system opens this app's own notification page rather than a
        // general one.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        startActivityForResult(intent, notificationSettingsRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == notificationSettingsRequestCode) {
            // Check the notification settings again after the user interacts with them
            isNotificationsEnabled()
        }
    }
    override fun onClick(v: View?) {
        // A null view has a null id, so it matches no branch and nothing happens.
        when (v?.id) {
            R.id.btPause -> {
                // The stored station is cleared before 0 is passed to markPlaying as the station
                // id.
                resetPlayer()
                radioListAdapter.markPlaying(0)
            }
            R.id.btNext -> {
                radioListAdapter.playNext()
            }
            R.id.btPrevious -> {
                radioListAdapter.playPrevious()
            }
            R.id.back -> {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = RadioScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        makeStatusBarTransparent()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // Listeners and the adapter are attached before the list is collected, so the first
            // submitted list already has an adapter and click handling in place.
            binding.apply {
                pauseButton.setOnClickListener(this@RadioActivity)
                back.setOnClickListener(this@RadioActivity)
                nextButton.setOnClickListener(this@RadioActivity)
                previousButton.setOnClickListener(this@RadioActivity)
                radioRecycler.adapter = radioListAdapter
            }

            // A station is only played when notifications are allowed, otherwise the settings are opened
            radioListAdapter.setOnItemClick {
                if (isNotificationsEnabled()){
                    // Each tap starts its own collection in lifecycleScope, and that collection is
                    // cancelled when the activity is destroyed.
                    lifecycleScope.launch {
                        viewModel.getRadioData(it.radioId).collectLatest { result ->
                            collectRadioData(result)
                        }
                    }
                }else{
                    openNotificationSettings()
                }
            }

            lifecycleScope.launch {
                viewModel.getRadioList().collectLatest { result ->
                    collectRadioList(result)
                }
            }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent means later getIntent calls return it rather than the one that
        // first created the activity.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // A non-empty stored name means a station was chosen, so the header is rebuilt from the
        // saved poster, name and number.
        if (authStorage.getRadioName().isNotEmpty()){
            binding.imageInPlayer.load(authStorage.getRadioPoster())
            binding.inPlayerText.text = authStorage.getRadioName()
            binding.fmText.text = authStorage.getRadioFm()
        }else{
            binding.imageInPlayer.load(R.drawable.itv_logo)
            binding.inPlayerText.text = ""
            binding.fmText.text = ""
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onUnauthorizedUser(message: String?) {
        super.onUnauthorizedUser(message)
        // The base handling runs first, and then the login screen is opened.
        startActivity(Intent(this, AuthActivity::class.java))
    }

    private fun collectRadioData(result: Result<RadioShowDataModel>) {
        result.collect { radioShowDataModel ->
            viewModel.setQuery(null)
            viewModel.setQuery(radioShowDataModel.files.streamUrl)
            // markPlaying returns the adapter position of this station, and the list scrolls to
            // that position.
            binding.radioRecycler.smoothScrollToPosition(radioListAdapter.markPlaying(radioShowDataModel.radioId))
            binding.imageInPlayer.load(radioShowDataModel.files.posterUrl)
            binding.inPlayerText.text = radioShowDataModel.radioTitle
            binding.fmText.text = radioShowDataModel.radioNumber

            // These values are what onResume reads back to restore the header.
            authStorage.setRadioPoster(radioShowDataModel.files.posterUrl)
            authStorage.setRadioName(radioShowDataModel.radioTitle)
            authStorage.setRadioFm(radioShowDataModel.radioNumber)
            // Stopping first means the service starts anew with the new station in the radio_data
            // extra, rather than the running instance getting a second start.
            stopService(Intent(this@RadioActivity, RadioNotificationService::class.java))
            val serviceIntent = Intent(this@RadioActivity, RadioNotificationService::class.java)
            serviceIntent.putExtra("radio_data",radioShowDataModel)
            startService(serviceIntent)
        }
    }

    private fun collectRadioList(result: Result<List<RadioListDataModel>>) {
        result.collect {
            // submitList replaces the adapter's contents with the whole list on each result.
            radioListAdapter.submitList(it)
        }
    }
}
