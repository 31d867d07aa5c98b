/*
 * Shows a TV channel's programme guide in a bottom sheet: a column of day radio buttons beside a
 * list of that day's programmes, with the current and next programme shown above. onSheetReady
 * wires D-pad focus handling, asks TVPlayerVM for channel details, guide days and the current
 * guide, then fills the UI from four LiveData observers. Focusing a day button checks it, and
 * checking it asks the view model for that day's programmes, which arrive in the items observer.
 * The guide observer stores the current programme's start and end, and the items observer uses
 * them to highlight and scroll to the airing programme. Clicking a programme passes it to the
 * caller and dismisses the sheet.
 */
package uz.i_tv.media_player_tv.uiTV.tv.epg

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import coil.load
import app.settings.AppUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.list.ItemFocusListener
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.core_tv.model.EpgItemsOfDayItem
import uz.i_tv.core_tv.model.content.EpgGuideDataModel
import uz.i_tv.media_player_tv.R
import uz.i_tv.media_player_tv.databinding.ScreenEpgDateBinding
import uz.i_tv.media_player_tv.uiTV.tv.TVPlayerActivityTV
import uz.i_tv.media_player_tv.vm.TVPlayerVM
import utils.DpadKeyListener
import utils.DpadKeyListener2
import uz.i_tv.core.utils.extensions.hide as gone
import uz.i_tv.core.utils.extensions.show as visible
import uz.i_tv.core_tv.R as CoreR

/**
 * dayIndex is passed to every view model request, guide is used only to pick which day starts
 * focused, and onSelected receives the clicked programme; since every parameter has a default,
 * Kotlin also generates a no-argument constructor.
 */
class EPGDateBD(
    private val dayIndex: Int = 0,
    private val guide: EpgGuideDataModel? = null,
    private val onSelected: (EpgItemsOfDayItem) -> Unit = {},
) : BaseBottomSheetDF(R.layout.screen_epg_date) {

    private val binding by viewBinding(ScreenEpgDateBinding::bind)

    private val playerViewModel: TVPlayerVM by viewModel()
    private val timeAdapter = EPGTimeAdapter()

    // Epoch seconds of the airing programme, taken from the guide observer; they stay -1 until the
    // first guide arrives.
    private var currentStartTime = -1L
    private var currentEndTime = -1L
    // Offset in seconds sent with day and item requests; onSheetReady replaces this default before
    // any request is made.
    private var timeZoneOffset = 18000
    // Index of the day button labelled Today, or -1 when no day matches the current date.
    private var todayPosition = -1
    // Not reset between updates, so if a new list has no matching programme the previous index is
    // reused for scrolling.
    private var currentPosition = 0

    // Integer division truncates toward zero, so +5:30 gives 5 × 3600 = 18000 and -3:30 gives
    // -10800.
    override fun onSheetReady() {
        // UTC offset in seconds, rounded down to whole hours
        timeZoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (1000 * 60 * 60) * 3600

        binding.epgTimeList.adapter = timeAdapter

        binding.epgRG.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // RadioGroup reports -1 when no button is checked; focus then goes to the checked
                // day, or to the first day otherwise.
                if (binding.epgRG.checkedRadioButtonId != -1) {
                    binding.epgRG.findViewById<RadioButton>(binding.epgRG.checkedRadioButtonId)
                        ?.requestFocus()
                } else {
                    binding.epgRG.getChildAt(0)?.requestFocus()
                }
            }
        }

        timeAdapter.setItemClickListener {
            onSelected(it)
            dismiss()
        }

        timeAdapter.setFocusListener(object : ItemFocusListener<EpgItemsOfDayItem> {

            // Focus moves only to rows the layout manager has laid out; findViewByPosition returns
            // null for the rest, so no focus change happens.
            override fun onDown(position: Int) {
                binding.epgTimeList.layoutManager?.findViewByPosition(position + 1)?.requestFocus()
            }

            override fun onUp(position: Int) {
                binding.epgTimeList.layoutManager?.findViewByPosition(position - 1)?.requestFocus()
            }

            override fun onLeft(position: Int) {
                binding.epgRG.requestFocus()
            }

            override fun blockDown(position: Int): Boolean = false
            override fun blockLeft(position: Int): Boolean = false
            override fun blockRight(position: Int): Boolean = true
            override fun blockUp(position: Int): Boolean = false
        })

        playerViewModel.getChannelDetails(dayIndex)
        playerViewModel.getGuideDays(dayIndex, timeZoneOffset)
        // Current time in epoch seconds, narrowed to Int for the request.
        val time = System.currentTimeMillis() / 1000
        playerViewModel.getGuide(dayIndex, time.toInt())

        playerViewModel.getChannelDetailLiveData().observe(viewLifecycleOwner) { channel ->
            binding.channelImg.load(channel?.files?.posterUrl)
        }

        playerViewModel.getEpgDaysLiveData().observe(this) { epgDays ->
            if (!epgDays.isNullOrEmpty()) {
                // Index of the day whose formatted date equals the guide's current programme date;
                // stays -1 when guide or its start time is null.
                var checkPosition = -1
                epgDays.forEachIndexed { index, epgDay ->
                    val layout = layoutInflater.inflate(R.layout.radio_day, null)
                    val radio = layout as? RadioButton
                    // day buttons get ids starting at 300
                    radio?.id = index + 300
                    // Compares calendar fields instead of timestamps so any moment within the
                    // current local date counts as today; dateGroup is in seconds, hence the ×
                    // 1000.
                    val today = Calendar.getInstance(Locale.getDefault())
                    val epg = Calendar.getInstance(TimeZone.getDefault()).apply {
                        timeInMillis = epgDay.dateGroup * 1000L
                    }
                    val isToday = today.get(Calendar.YEAR) == epg.get(Calendar.YEAR) &&
                            today.get(Calendar.MONTH) == epg.get(Calendar.MONTH) &&
                            today.get(Calendar.DAY_OF_MONTH) == epg.get(Calendar.DAY_OF_MONTH)
                    val date = Date(epgDay.dateGroup * 1000L)
                    val dayFormat = SimpleDateFormat("E. dd MMM", Locale.getDefault())
                    dayFormat.timeZone = TimeZone.getDefault()
                    val day = dayFormat.format(date)

                    if (isToday) {
                        radio?.setText(R.string.Today)
                        todayPosition = index
                    } else {
                        radio?.text = day
                    }

                    val currentDay = guide?.current?.timestamp?.startAt?.let { with(AppUtils) { it.formatDate() } }
                    val epgDayDate = with(AppUtils) { epgDay.timestamp.toLong().formatDate() }
                    if (currentDay == epgDayDate) {
                        checkPosition = index
                    }
                    binding.epgRG.addView(radio)
                    // Height is set after addView because a view inflated with a null parent has
                    // no layout params until RadioGroup supplies them when the view is added.
                    radio?.layoutParams?.apply {
                        height = resources.getDimension(CoreR.dimen.radio_button_height)
                            .roundToInt()
                        radio?.layoutParams = this
                    }
                    if (radio != null) {
                        setupDayButton(radio, "epg", epgDay.timestamp)
                    }
                }

                // The 300 ms delay gives the new buttons time to lay out before focus is
                // requested; focusing a button checks it, which loads that day's programmes. The
                // guide's day takes precedence over today.
                lifecycleScope.launch {
                    delay(300)
                    if (checkPosition != -1) {
                        binding.epgRG.getChildAt(checkPosition).requestFocus()
                    } else {
                        if (todayPosition != -1) {
                            binding.epgRG.getChildAt(todayPosition).requestFocus()
                        }
                    }
                }
            }
        }

        playerViewModel.getEpgItemsOfDayLiveData().observe(this) { items ->
            if (items != null) {
                binding.noEpgInformation.gone()
                timeAdapter.setTimeWindow(
                    currentStartTime,
                    currentEndTime
                )
                // A programme matches by start time or end time and the last match wins; while the
                // times are still -1 nothing matches.
                items.forEachIndexed { index, item ->
                    if (item?.timestamp?.startAt?.toLong() == currentStartTime)
                        currentPosition = index
                    else if (item?.timestamp?.endAt?.toLong() == currentEndTime)
                        currentPosition = index
                }

                timeAdapter.submitList(items)
                // Keeps a few rows above the airing programme visible: index 10 scrolls to 6,
                // while any index of 5 or less scrolls to 0.
                binding.epgTimeList.scrollToPosition(if (currentPosition > 5) currentPosition - 4 else 0)
                timeAdapter.notifyDataSetChanged()
                if(items.isEmpty()) {
                    binding.noEpgInformation.visible()
                }
            } else {
                binding.noEpgInformation.visible()
            }
        }

        // Missing timestamps fall back to 0, which formats as the epoch, but the text shows "-"
        // whenever current or next is null.
        playerViewModel.getGuideLiveData().observe(this) { guide ->
            val activity = requireActivity() as? TVPlayerActivityTV
            activity?.currentEpg = guide
            val currentDate = Date((guide?.current?.timestamp?.startAt ?: 0L) * 1000)
            val currentFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            currentFormat.timeZone = TimeZone.getDefault()
            val currentTime = currentFormat.format(currentDate.time)
            val nextDate = Date((guide?.next?.timestamp?.startAt ?: 0L) * 1000)
            val nextFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            nextFormat.timeZone = TimeZone.getDefault()
            val nextTime = nextFormat.format(nextDate.time)

            binding.currentProgramTV.text = guide?.current
                ?.let { getString(R.string.current_tv) + currentTime + " " + it.programTitle }
                ?: "-"

            binding.nextProgramTV.text = guide?.next
                ?.let { getString(R.string.next_tv) + nextTime + " " + it.programTitle }
                ?: "-"
            // Only the next items update uses these values, so they affect a day list only if this
            // observer ran first.
            currentStartTime = guide?.current?.timestamp?.startAt ?: 0L
            currentEndTime = guide?.current?.timestamp?.endAt ?: 0L
        }
    }


    // Attached only to day buttons through setupDayButton.
    private val focusListener = object : DpadKeyListener2 {
        override fun onUp(view: View) {
            // Pressing Up while the first day is checked clears the selection.
            if (binding.epgRG.checkedRadioButtonId == binding.epgRG.children.first().id) {
                binding.epgRG.clearCheck()
            }
        }

        override fun onLeft(view: View): Boolean {
            return true
        }

        // Right moves focus to the programme list only from the checked day, and only when row 0
        // is laid out; the method always returns false.
        override fun onRight(view: View): Boolean {
            if (binding.epgRG.children.contains(view)) {
                if ((view as? RadioButton)?.isChecked == true){
                    // move focus to next view
                    binding.epgTimeList.layoutManager?.findViewByPosition(0)?.requestFocus()
                }
            }
            return false
        }

        override fun onDown(view: View) {
            // When the last day is checked, Down scrolls the scroll view to its bottom.
            if (binding.epgRG.checkedRadioButtonId == binding.epgRG.children.last().id) {
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }

        override fun onCenter(view: View): Boolean {
            return false
        }
    }

    // Focus, check and request form a chain: gaining focus checks the button, RadioGroup unchecks
    // the others, and the check asks the view model for programmes starting at value.
    private fun setupDayButton(button: RadioButton, data: String, value: Int?) {
        button.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                button.isChecked = true
            }
        }

        button.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                playerViewModel.getEpgItemsOfDays(dayIndex, timeZoneOffset, value)
            }
        }
        val keyListener = DpadKeyListener()
        button.setOnKeyListener(keyListener)
        // Only "epg" buttons get focusListener, and this is the only value passed in this class.
        if (data == "epg") {
            keyListener.setCallback(focusListener)
        }
    }

    companion object {
        /**
         * Both show functions compile to the same JVM signature on the companion, since the
         * extension receiver becomes the first parameter, so one needs a different JVM name.
         */
        @JvmName("showFrom")
        fun show(activity: AppCompatActivity, dayIndex: Int, guide: EpgGuideDataModel?, onSelected: (epg: EpgItemsOfDayItem) -> Unit) =
            activity.show(dayIndex, guide, onSelected)

        fun AppCompatActivity.show(
            dayIndex: Int,
            guide: EpgGuideDataModel?,
            onSelected: (epg: EpgItemsOfDayItem) -> Unit
        ) {
            // The tag lookup keeps repeated calls from stacking a second sheet while one is
            // already added.
            if (supportFragmentManager.findFragmentByTag("EPGDateBD") == null) {
                EPGDateBD(dayIndex, guide, onSelected).show(
                    supportFragmentManager,
                    "EPGDateBD"
                )
            }
        }
    }
}
