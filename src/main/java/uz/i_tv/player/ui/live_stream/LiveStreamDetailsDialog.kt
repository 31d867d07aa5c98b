/*
 * Shows one live stream's details in a full-screen dialog and decides whether its main button lets
 * the user watch, buy a ticket or sign in. setupViews reads the "streamId" and "streamName"
 * arguments and asks the view model to load the stream. It then observes the detail LiveData; each
 * emission fills the views, restarts the countdown to the start time and recomputes the isLive and
 * canWatch flags. The button's click listener reads those flags later. An authenticated user with
 * access gets a status request whose results go to collectStatus, which may open the player.
 */
package uz.i_tv.player.ui.live_stream

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import coil.load
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.DialogLiveStreamBinding
import app.ui.binding.UnauthUserDialogBinding
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseDialogFragment
import uz.i_tv.core.model.RequestGetStatusModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.StatusDataModel
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.R
import uz.i_tv.player.player.players.LiveStreamPlayerActivity
import uz.i_tv.player.ui.auth.AuthActivity
import uz.i_tv.player.ui.library.UnAuthUserDialog

class LiveStreamDetailsDialog() : BaseDialogFragment(R.layout.dialog_live_stream) {
    /**
     * Assigned in onCreateView, so setupViews and every listener depend on the view having been
     * inflated first.
     */
    private lateinit var binding: DialogLiveStreamBinding
    private val liveVM: LiveSteamVM by viewModel()
    private val authChecker: PlayerPreferences by inject()
    private var streamName: String = ""
    /**
     * Stays -1 when the argument is missing; that value is still passed to every load and status
     * request.
     */
    private var streamId: Int = -1
    /**
     * Both flags start false and are only changed by the detail observer, so a click before the
     * first emission takes the ticket branch.
     */
    private var canWatch = false
    private var isLive = false
    private var countDownTimer: CountDownTimer? = null

    override fun setupViews() {
        // The elvis fallbacks cover a null arguments bundle; the getString/getInt defaults cover a
        // missing key.
        streamName = arguments?.getString("streamName", "")?:""
        streamId = arguments?.getInt("streamId", -1)?:-1
        binding.streamLabelText.text = streamName
        liveVM.loadLiveStreamDetail(streamId)
        liveVM.getLiveStreamDetailLiveData().observe(viewLifecycleOwner) { liveStreamData ->
            if (liveStreamData != null) {
                binding.liveStreamIMG.load(liveStreamData.files.imageUrl){
                    target(onStart = {
                        binding.liveStreamIMG.setImageResource(R.drawable.live_placeholder)
                    }, onError = {
                        binding.liveStreamIMG.setImageResource(R.drawable.live_placeholder)
                    }, onSuccess = { result ->
                        binding.liveStreamIMG.setImageDrawable(result)
                    })
                }
                binding.streamLabelText.text = liveStreamData.streamName
                binding.streamDetailText.text = liveStreamData.streamDescription
                binding.streamDateText.text = formatDate(liveStreamData.streamStarts)
                binding.shareButton.setOnClickListener {
                    val sendIntent: Intent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        liveStreamData.shareUrl
                    )
                    sendIntent.type = "text/plain"
                    startActivity(Intent.createChooser(sendIntent, null))
                }
                // streamStarts is treated as Unix seconds: starting at 1000 with now at 940 gives
                // diff 60, which becomes a 60000 ms timer ticking every second.
                val diff = liveStreamData.streamStarts - (System.currentTimeMillis()/1000)
                // Every emission runs this, including reloads from onFinish, configuration changes
                // and the ticket dialog's dismissal, so the old timer is cancelled first to stop
                // two timers writing the same text views.
                countDownTimer?.cancel()
                if (diff>0){
                    countDownTimer = object : CountDownTimer(diff*1000, 1000){
                        override fun onTick(millisUntilFinished: Long) {
                            // Example: 90061000 ms left gives 90061 s, 1501 min, 25 h and 1 day,
                            // shown as 1 day, 1 hour, 1 minute, 1 second after the modulo steps.
                            val seconds = millisUntilFinished / 1000
                            val minutes = seconds / 60
                            val hours = minutes / 60
                            val days = hours / 24
                            binding.beginDaysText.text = days.toString()
                            binding.beginHoursText.text = (hours % 24).toString()
                            binding.beginMinutesText.text = (minutes % 60).toString()
                            binding.beginSecondsText.text = (seconds % 60).toString()

                        }

                        override fun onFinish() {
                            // Reloading at zero makes the next emission compute diff <= 0 and
                            // switch to the live layout.
                            liveVM.loadLiveStreamDetail(streamId)
                        }

                    }.start()
                    isLive = false
                }else{
                    // A start time at or before now hides the countdown and content card and shows
                    // the live card instead.
                    binding.inLiveText.text = resources.getText(R.string.inLive)
                    binding.streamBeginLayout.visibility = View.GONE
                    binding.contentCard.visibility = View.GONE
                    binding.onLiveCard.visibility = View.VISIBLE
                    isLive = true
                }
                // Free streams and purchased tickets both allow watching; only an unpurchased paid
                // stream leaves canWatch false.
                if (liveStreamData.params.isFree){
                    binding.buyTicketText.text = resources.getString(R.string.watch)
                    canWatch = true
                }else{
                    if (!liveStreamData.params.isPurchased){
                        binding.buyTicketText.text = resources.getString(R.string.buyStreamTicket)
                        canWatch = false
                    }else{
                        binding.buyTicketText.text = resources.getString(R.string.watch)
                        canWatch = true
                    }
                }
            }

            // Runs even when the emission is null, using the previous isLive. It overwrites the
            // label set just above, so a live stream always reads "watch" even when canWatch is
            // false.
            if (isLive){
                binding.buyTicketCard.isClickable = true
                binding.buyTicketText.text = resources.getString(R.string.watch)
            }else{
                binding.buyTicketCard.isClickable = false
                binding.buyTicketText.text = resources.getString(R.string.wait_stream_start)
            }
        }
        binding.buyTicketCard.setOnClickListener {
            if (authChecker.isAuthenticated()){
                if (canWatch){
                    lifecycleScope.launch {
                        // Collects the status flow in the fragment's lifecycle scope and passes
                        // each emitted result to collectStatus.
                        liveVM.loadGetStatus(RequestGetStatusModel(6, 6, 0, 0, 0, streamId))
                            .collect(::collectStatus)
                    }
                }else {
                    val dialog = BuyTicketDialog(streamId)
                    // Reloading after the ticket dialog closes lets a completed purchase flip
                    // canWatch through the observer.
                    dialog.setDismissListener {
                        liveVM.loadLiveStreamDetail(streamId)
                    }
                    dialog.show(
                        this@LiveStreamDetailsDialog.parentFragmentManager,
                        "buyTicketDialog"
                    )
                }
            }else{
                // Below API 20 the sign-in prompt is a plain AlertDialog built from the unauth
                // layout; newer versions show the UnAuthUserDialog fragment. Both close this
                // dialog and start AuthActivity through authLauncher.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                    val dialogBinding = UnauthUserDialogBinding.inflate(layoutInflater, null, false)
                    val alertDialog = AlertDialog.Builder(requireContext(), R.style.TransparentAlertDialog)
                    alertDialog.setView(dialogBinding.root)
                    val alertDialogBuilder = alertDialog.create()
                    dialogBinding.authButton.setOnClickListener {
                        alertDialogBuilder.dismiss()
                        this@LiveStreamDetailsDialog.dismiss()
                        val intent = Intent(
                            this@LiveStreamDetailsDialog.requireActivity(),
                            AuthActivity::class.java
                        )
                        authLauncher.launch(intent)
                    }
                    dialogBinding.cancelButton.setOnClickListener{
                        alertDialogBuilder.dismiss()
                    }
                    alertDialogBuilder.show()
                }else{
                    val dialog = UnAuthUserDialog()
                    dialog.setListener {
                        dialog.dismiss()
                        this@LiveStreamDetailsDialog.dismiss()
                        val intent = Intent(
                            this@LiveStreamDetailsDialog.requireActivity(),
                            AuthActivity::class.java
                        )
                        authLauncher.launch(intent)
                    }
                    dialog.show(this@LiveStreamDetailsDialog.childFragmentManager, "UnAuthDialog")
                }
            }
        }
        binding.backButton.setOnClickListener {
            // Dismisses the Dialog owned by this fragment, closing the sheet.
            this@LiveStreamDetailsDialog.dialog?.dismiss()
        }
    }

    /**
     * Each emitted StatusDataModel opens the player only when subscriptionStatus is exactly
     * "active". When trafficRate is set, the user must confirm first.
     */
    private fun collectStatus(result: Result<StatusDataModel>) {
        result.collect { data ->
            if (data.trafficRate){
                // When trafficRate is set, the "close" button only closes the prompt. Only the
                // "okay_good" button can go on to the player.
                val builder = MaterialAlertDialogBuilder(requireContext(), R.style.TestDialog)
                    .setTitle(getString(R.string.traffic_rate_desc))
                    .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_view_new_gray))
                    .setPositiveButton(
                        getString(R.string.close)
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setNegativeButton(
                        getString(R.string.okay_good)
                    ) { dialog, _ ->
                        if (data.subscriptionStatus == "active") {
                            val intent =
                                Intent(requireContext(), LiveStreamPlayerActivity::class.java)
                            intent.putExtra("stream_id", streamId)
                            startActivity(intent)
                            this@LiveStreamDetailsDialog.dismiss()
                        }
                        dialog.dismiss()
                    }.show()
                // Runs after show() so the window exists and can be centred.
                builder.window?.setGravity(Gravity.CENTER)
            }else {
                // Without the traffic-rate flag the player opens at once; any status other than
                // "active" leaves the dialog unchanged.
                if (data.subscriptionStatus == "active") {
                    val intent =
                        Intent(requireContext(), LiveStreamPlayerActivity::class.java)
                    intent.putExtra("stream_id", streamId)
                    startActivity(intent)
                    this@LiveStreamDetailsDialog.dismiss()
                }
            }
        }
    }

    // Formats a timestamp given in seconds
    private fun formatDate(time: Long): String {
        // Uses a two-space gap between date and time and the device's default time zone.
        val sdf = SimpleDateFormat("dd.MM.yyyy  HH:mm")
        sdf.timeZone = TimeZone.getDefault()
        // Multiplies by 1000 because Date takes milliseconds while the stream times are seconds.
        return sdf.format(Date(time * 1000))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToRoot false; the fragment attaches the returned root itself.
        binding = DialogLiveStreamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reloading makes the observer refill the views and restart the countdown after the
        // configuration change.
        liveVM.loadLiveStreamDetail(streamId)
    }

    /**
     * Registered as a property initializer because an activity-result launcher must be registered
     * before the fragment starts. The returned result is not used.
     */
    private val authLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        }

    override fun getTheme(): Int {
        // Applies the BottomSheetDialog style to this dialog's window.
        return R.style.BottomSheetDialog
    }

    override fun onDestroyView() {
        // Stops onTick from writing to the binding after the view is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window has been created by then; it stretches the
        // sheet to fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
