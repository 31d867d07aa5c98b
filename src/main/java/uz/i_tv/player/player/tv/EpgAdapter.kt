/*
 * Lists one day's programme guide entries, each with a start time, a title and a coloured icon.
 * setItems replaces the entries and records the start and end of the programme treated as live.
 * bind colours archive entries white and green and other entries grey, then repaints the live
 * entry red. Only archive entries react to taps, passing the entry to the listener set through
 * setListener.
 */
package uz.i_tv.player.player.tv

import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EpgItemBinding
import extensions.setTextColorRes
import uz.i_tv.core.model.EpgItemsOfDayItem
import uz.i_tv.player.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class EpgAdapter : RecyclerView.Adapter<EpgAdapter.EpgViewHolder>() {

    private val items = ArrayList<EpgItemsOfDayItem>()
    /**
     * Both bounds are -1 until setItems runs. They are compared directly with an entry's startAt
     * and endAt, so they must use the same units to match.
     */
    private var startTime: Long = -1
    private var endTime: Long = -1
    private lateinit var listener: ((item: EpgItemsOfDayItem) -> Unit)

    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind; it is needed to
     * resolve the tint colours.
     */
    private var context: Context? = null

    fun setListener(listener: ((item: EpgItemsOfDayItem) -> Unit)) {
        this.listener = listener
    }

    fun setItems(dataList: List<EpgItemsOfDayItem>, startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        items.clear()
        items.addAll(dataList.toList())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: EpgViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)

    }

    inner class EpgViewHolder(private val binding: EpgItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: EpgItemsOfDayItem) {
            // Non-archive entries still get a click handler that does nothing, so their taps are
            // taken without being reported.
            itemView.setOnClickListener {
                if (data.isArchive) {
                    listener(data)
                }
            }
            if (data.isArchive) {
                binding.liveIcon.imageTintList = context?.let {
                    ColorStateList.valueOf(
                        ContextCompat.getColor(it, R.color.greenItv)
                    )
                }
                binding.timeText.setTextColorRes(R.color.white)
                binding.titleText.setTextColorRes(R.color.white)
            } else {
                binding.liveIcon.imageTintList = context?.let {
                    ColorStateList.valueOf(
                        ContextCompat.getColor(it, R.color.grey_epg_items)
                    )
                }
                binding.timeText.setTextColorRes(R.color.grey_epg_items)
                binding.titleText.setTextColorRes(R.color.grey_epg_items)

            }
            // startAt is in seconds, and times 1000 gives milliseconds. E.g. 3600 becomes
            // 3,600,000, shown as 01:00 when the device zone is UTC.
            val milliseconds = data.timestamp.startAt * 1000.toLong()
            val date = Date(milliseconds)
            val timeZone = TimeZone.getDefault()
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            sdf.timeZone = timeZone
            val formattedTime = sdf.format(date.time)
            binding.timeText.text = formattedTime
            binding.titleText.text = data.programTitle

            // An entry counts as live when its start matches startTime or its end matches endTime.
            // The red icon and white text then override the colours set above.
            if (data.timestamp.startAt.toLong() == startTime || data.timestamp.endAt.toLong() == endTime) {
                binding.liveIcon.imageTintList =
                    context?.let { ColorStateList.valueOf(ContextCompat.getColor(it, R.color.red)) }
                selectedPosition = absoluteAdapterPosition// Update the selectedPosition
                binding.timeText.setTextColorRes(R.color.white)
                binding.titleText.setTextColorRes(R.color.white)

            }
            Log.d(
                "timeCurrectProgramme",
                "bind: ${data.timestamp.startAt.toLong()} and $startTime"
            )

        }


    }

    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgViewHolder {
        context = parent.context
        val binding = EpgItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EpgViewHolder(binding)
    }

}
