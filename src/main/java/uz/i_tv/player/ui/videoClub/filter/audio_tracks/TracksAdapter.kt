/*
 * Shows audio track rows in a RecyclerView and forwards taps to a listener. Checked tracks get a
 * ticked box and green text; all others get an empty box and white text. Taps pass the tapped item
 * and its bound position. The adapter does not change selection itself: the caller mutates the
 * items' `isChecked` and then notifies the changed rows.
 */
package uz.i_tv.player.ui.videoClub.filter.audio_tracks

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.i_tv.core.utils.PlayerPreferences
import app.ui.binding.GenreItemBinding

class TracksAdapter : RecyclerView.Adapter<TracksAdapter.TrackViewHolder>() {
    private var items = arrayListOf<TrackSecondaryModel>()
    /**
     * Must be set through `setOnItemClickListener` before any row is tapped, since this lateinit
     * is read inside the click handler.
     */
    private lateinit var onItemClickListener: (TrackSecondaryModel, Int) -> Unit
    private var helper: PlayerPreferences? = null

    inner class TrackViewHolder(private val binding: GenreItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ResourceAsColor")
        fun bind(itemData: TrackSecondaryModel) {
            binding.nameText.text = itemData.trackName
            // A null `isChecked` is treated the same as false.
            if (itemData.isChecked == true) {
                binding.checkBox.isChecked = true
                binding.nameText.setTextColor(
                    Color.GREEN
                )
            } else {
                binding.checkBox.isChecked = false
                binding.nameText.setTextColor(
                    Color.WHITE
                )
            }
        }
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        holder.bind(items[position])
        // The position captured at bind time is reported, so a tap gives the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener {
            onItemClickListener.invoke(items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        helper = PlayerPreferences(parent.context)
        val binding = GenreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrackViewHolder(binding)
    }

    fun setItems(data: List<TrackSecondaryModel>) {
        // Copies only the list; the model objects are shared with the caller, so the caller's
        // changes to `isChecked` appear when those rows are rebound.
        items = ArrayList(data)
        // Redraws every row, since the whole list has been replaced.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    fun setOnItemClickListener(listener: (TrackSecondaryModel, Int) -> Unit) {
        this.onItemClickListener = listener
    }
}
