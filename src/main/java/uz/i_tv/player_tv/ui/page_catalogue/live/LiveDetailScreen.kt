/*
 * Shows one live stream picked by the intent's id and lets the user watch or buy it. onCreate
 * reads the id and name, asks the view model to load the detail and observes it. Each emitted
 * detail goes through handleDetailState, which fills the poster, price and start time, runs a
 * countdown or shows the on-air badge, and sets up the action button. A click either collects a
 * status flow into collectStatus, which may open the player, or opens the buy dialog, whose
 * dismissal reloads the detail. The nested Countdown ticks once a second until the start, then
 * reloads the detail so the screen switches to on-air.
 */
package uz.i_tv.player_tv.ui.page_catalogue.live

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.target.Target
import databinding.LiveDetailBinding
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.AppUtils
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.liveStream.LiveStreamDetailDataModel
import uz.i_tv.media_player_tv.uiTV.players.LiveStreamPlayerTVActivity
import uz.i_tv.player_tv.StringRes
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.content.ConfirmTrafficRateDialog

class LiveDetailScreen : BaseActivity() {

    private lateinit var binding: LiveDetailBinding
    private val viewModel by viewModel<LiveViewModel>()
    /**
     * Set from the start time in handleDetailState; it decides whether the action button is
     * clickable.
     */
    private var isLive = false
    /**
     * True when the stream is free or purchased; read at click time to choose between the status
     * request and the buy dialog.
     */
    private var hasAccess = false
    private var streamId = 0
    private var streamName = ""
    /**
     * At most one timer runs: the old one is cancelled before it is replaced, and again in
     * onDestroy.
     */
    private var countdown: Countdown? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // A missing extra gives id 0, which is still passed to the view model.
        streamId = intent.getIntExtra("live_stream_id", 0)
        streamName = intent.getStringExtra("live_stream_name") ?: "Live"
        binding.title.text = streamName

        viewModel.loadLiveStreamDetail(streamId)

        viewModel.getStreamDetail().observe(this) { handleDetailState(it) }
    }

    private fun handleDetailState(detail: LiveStreamDetailDataModel?) {
        // Coil does not update the ImageView itself when a custom target is given, so onSuccess
        // sets the drawable by hand.
        binding.posterImg.load(detail?.files?.largeImageUrl) {
            target(object : Target {
                override fun onSuccess(result: Drawable) {
                    super.onSuccess(result)
                    binding.posterImg.setImageDrawable(result)
                }
            })
        }

        if (detail?.params?.isFree == true) {
            binding.price.text = resources.getString(StringRes.freeLabel)
        } else {
            binding.price.text = "${detail?.streamPrice} ${detail?.streamCurrency}"
        }

        if (detail?.params?.isPurchased == true) {
            binding.actionButton.text = getString(StringRes.watchLabel)
            // The purchased badge set here stays, while the button label is set again by the steps
            // below.
            binding.purchedTv.show()
        } else {
            binding.actionButton.text = getString(StringRes.buyLabel)
            binding.purchedTv.hide()
        }

        binding.description.text = detail?.streamDescription

        binding.startsAt.text =
            detail?.let { with(AppUtils) { it.streamStarts.formatDateTime() } }

        // streamStarts is in epoch seconds; the difference is converted to milliseconds
        val timeDiff =
            detail?.let { (it.streamStarts - (System.currentTimeMillis() / 1000)) * 1000 }

        // A null detail leaves isLive and the timer as they were. Example: streamStarts 1000 s and
        // now 940 s give 60000 ms, so a one-minute countdown starts.
        if (timeDiff != null) {
            if (timeDiff > 0) {
                countdown?.cancel()
                countdown = Countdown(timeDiff, this@LiveDetailScreen)
                countdown?.start()
                isLive = false
            } else {
                countdown?.cancel()
                binding.onAir.show()
                binding.timer.hide()
                isLive = true
            }
        }

        when {
            // Order matters: a free stream counts as accessible whatever its purchase flag says.
            detail?.params?.isFree == true -> {
                binding.actionButton.text = resources.getString(StringRes.watchLabel)
                hasAccess = true
            }

            detail?.params?.isPurchased != true -> {
                binding.actionButton.text = resources.getString(StringRes.buyLabel)
                hasAccess = false
            }

            else -> {
                binding.actionButton.text = resources.getString(StringRes.watchLabel)
                hasAccess = true
            }
        }

        // This runs last, so before the start the not-started label replaces any watch or buy
        // label.
        if (isLive) {
            binding.actionButton.isClickable = true
            binding.actionButton.text = resources.getString(StringRes.watchLabel)

        } else {
            binding.actionButton.isClickable = false
            binding.actionButton.text = resources.getString(StringRes.notStartedLabel)
        }
        // The listener is replaced on each emission and reads hasAccess when clicked, not when
        // set.
        binding.actionButton.setOnClickListener {
            if (settings.isAuthenticated) {
                if (hasAccess) {
                    lifecycleScope.launch {
                        // Each result emitted by the status flow is passed to collectStatus.
                        viewModel.loadGetStatus(
                            RequestGetStatus(6, 6, 0, 0, 0, streamId)
                        ).collect(::collectStatus)
                    }
                } else {
                    val dialog = LiveBuyDialogFragment(streamId, streamName)
                    dialog.setDismissListener {
                        // Reloading after the dialog closes lets a purchase update hasAccess and
                        // the labels.
                        viewModel.loadLiveStreamDetail(streamId)
                    }
                    dialog.show(supportFragmentManager, "BuyStreamDialog")
                }
            } else {
                showToast(getString(StringRes.loginRequired))
                val intent = Intent(this, AuthActivity::class.java)
                authLauncher.launch(intent)

            }
        }
        // setOnClickListener makes the view clickable, so clickability is set back from isLive
        // afterwards.
        binding.actionButton.isClickable = isLive
    }

    private fun collectStatus(state: Result<StatusDataModel>) {
        // Only a success result is handled. The player opens only when subscriptionStatus is
        // "active", and when trafficRate is set, only after the user accepts the dialog.
        state.collectResource(onSuccess = { status ->
            if (status.trafficRate) {
                val dialog = ConfirmTrafficRateDialog()
                dialog.setOkListener { isAccepted ->
                    if (isAccepted == true) {
                        if (status.subscriptionStatus == "active") {
                            val intent =
                                Intent(this@LiveDetailScreen, LiveStreamPlayerTVActivity::class.java)
                            intent.putExtra("stream_id", streamId)
                            startActivity(intent)

                        }
                    }
                }
                dialog.show(supportFragmentManager, "confirmRateTrafficDialog")
            } else {
                if (status.subscriptionStatus == "active") {
                    val intent =
                        Intent(this@LiveDetailScreen, LiveStreamPlayerTVActivity::class.java)
                    intent.putExtra("stream_id", streamId)
                    startActivity(intent)

                }
            }
        })
    }

    /**
     * Registered as a field, because activity result launchers must be registered before the
     * activity is started.
     */
    private val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

    }

    override fun onDestroy() {
        // Cancelling stops ticks from writing to the binding after the screen is destroyed.
        countdown?.cancel()
        countdown = null
        super.onDestroy()
    }


    class Countdown(
        millis: Long,
        private val screen: LiveDetailScreen,
    ) : CountDownTimer(millis, 1000) {
        override fun onFinish() {
            // Reloads the detail at the start time; the new timeDiff should be zero or less, which
            // shows the on-air badge.
            screen.viewModel.loadLiveStreamDetail(screen.streamId)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Example: 90061000 ms gives 90061 s, 1501 min and 25 h, so the screen shows 1 day, 1
            // hour, 1 minute and 1 second.
            val totalSeconds = millisUntilFinished / 1000
            val totalMinutes = totalSeconds / 60
            val totalHours = totalMinutes / 60
            val totalDays = totalHours / 24
            val days = totalDays
            val hours = totalHours % 24
            val minutes = totalMinutes % 60
            val seconds = totalSeconds % 60

            screen.binding.days.text = days.toString()
            screen.binding.hours.text = hours.toString()
            screen.binding.minutes.text = minutes.toString()
            screen.binding.seconds.text = seconds.toString()

        }
    }
}
