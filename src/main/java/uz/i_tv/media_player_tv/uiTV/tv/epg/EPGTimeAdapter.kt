/*
 * Shows one day's EPG entries as D-pad-navigable rows, each with the start time as HH:mm, the
 * program title and an icon tinted by archive availability. The host sets a time window with
 * setTimeWindow. During bind, a row whose start equals the window start, or whose end equals the
 * window end, gets the current-program tint and its position is recorded.
 */
package uz.i_tv.media_player_tv.uiTV.tv.epg

import android.util.Log
import android.view.View
import extensions.getColorCompat as getMyColor
import uz.i_tv.media_player_tv.R
import databinding.EpgItemBinding
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import uz.i_tv.core_tv.model.EpgItemsOfDayItem
import uz.i_tv.media_player_tv.R.color as Colors
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class EPGTimeAdapter : KeyNavListAdapter<EpgItemsOfDayItem>() {

    private var selectedPosition = -1
    /**
     * Both bounds stay -1 until setTimeWindow runs. Assigning them does not rebind any rows, so
     * only rows bound afterwards are compared against the new window.
     */
    private var windowStart = -1L
    private var windowEnd = -1L
    private var lastPosition = -1

    fun setTimeWindow(start: Long, end: Long) {
        windowStart = start
        windowEnd = end
    }

    override fun getItemViewType(position: Int): Int = R.layout.epg_item

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder = VH(EpgItemBinding.bind(view))

    inner class VH(private val binding: EpgItemBinding) : BaseViewHolder(binding.root) {
        init {
            itemView.setOnKeyListener(DpadKeyListener {
                absoluteAdapterPosition
            })
        }
        override fun bind() {
            val item = getItem(absoluteAdapterPosition) ?: return

            val unixTime: Long? = item.timestamp?.startAt?.toLong()
            Log.d("EPG_SUKA2", "initialize unixTime: $unixTime")
            // startAt is in seconds, so it is multiplied by 1000 for Date's milliseconds, and a
            // null start falls back to epoch 0. With a UTC default zone, startAt 3600 becomes
            // 3,600,000 ms and shows as 01:00.
            val date = Date(unixTime?.times(1000) ?: 0)

            Log.d("EPG_SUKA2", "initialize date: $date")

            val timeZone = TimeZone.getDefault()
            val simpleDateFormat = java.text.SimpleDateFormat("HH:mm", Locale.getDefault())
            simpleDateFormat.setTimeZone(timeZone)
            val formattedDate = simpleDateFormat.format(date.time)

            binding.title.text = "$formattedDate • ${item.programTitle}"

            Log.d("EPG_SUKA2", "initialize timestamp: $item")
            Log.d("EPG_SUKA2", "initialize formattedDate: $formattedDate")
            // isArchive set to null counts the same as false, so the icon gets the unavailable
            // tint.
            if (item.isArchive != true) binding.icon.setColorFilter(itemView.getMyColor(Colors.archiveUnavailable))
            else binding.icon.setColorFilter(itemView.getMyColor(Colors.archiveAvailable))

            // Highlight the program that starts or ends at the given time window
            if (item.timestamp?.startAt?.toLong() == windowStart || item.timestamp?.endAt?.toLong() == windowEnd) {
                // This tint is applied after the archive tint, so the current-program color wins
                // on a matching row.
                binding.icon.setColorFilter(itemView.getMyColor(Colors.currentProgram))

                selectedPosition = absoluteAdapterPosition
            }
        }
    }
}
