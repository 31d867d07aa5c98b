/*
 * Shows trailer and snapshot thumbnails in a list. bind switches each row on isTrailer. A trailer
 * shows its duration and a play button that calls playTrailerListener. Any other row is clickable
 * as a whole and reports to listener with its adapter position. Both listeners are lateinit and
 * must be set through their setters before a matching tap.
 */
package uz.i_tv.player.ui.details

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import uz.i_tv.core.utils.extensions.hide as gone
import uz.i_tv.core.utils.extensions.show as visible
import uz.i_tv.player.R
import app.ui.binding.ItemTrailerBinding

class TrailerAdapter : RecyclerView.Adapter<TrailerAdapter.TrailerViewHolder>() {

    private var items = ArrayList<TrailerSnapshotData>()
    private lateinit var listener: (TrailerSnapshotData, Int) -> Unit
    private lateinit var playTrailerListener: (TrailerSnapshotData) -> Unit

    inner class TrailerViewHolder(private val binding: ItemTrailerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: TrailerSnapshotData) {
            // Shows a grey colour while loading and image_placeholder if loading fails.
            binding.image.load(data.imageUrl) {
                error(R.drawable.image_placeholder)
                placeholder(R.color.grey1E)
            }

            // A null isTrailer counts as false, so that row is treated as a snapshot.
            if (data.isTrailer == true) {
                binding.duration.visible()
                binding.play.visible()

                // Seconds become a Kotlin Duration string; for example, 125 gives "2m 5s". A null
                // duration gives empty text.
                binding.duration.text = data.duration?.toDuration(DurationUnit.SECONDS)?.toString().orEmpty()
                binding.play.setOnClickListener { onPlayClicked(data) }
                // Holders are recycled, so a click listener left from an earlier snapshot row has
                // to be cleared here.
                itemView.setOnClickListener(null)
            } else {
                binding.duration.gone()
                binding.play.gone()

                itemView.setOnClickListener { onItemClicked(data) }
            }
        }

        private fun onPlayClicked(data: TrailerSnapshotData) {
            playTrailerListener.invoke(data)
        }

        private fun onItemClicked(data: TrailerSnapshotData) {
            // The position is read at tap time and can be RecyclerView.NO_POSITION while the item
            // is being removed.
            listener.invoke(data, absoluteAdapterPosition)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<TrailerSnapshotData>) {
        // Keeps the caller's list itself rather than a copy; the cast requires an ArrayList at
        // runtime.
        items = data as ArrayList<TrailerSnapshotData>
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrailerViewHolder {
        return TrailerViewHolder(
            ItemTrailerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TrailerViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItemClickListener(listener: (TrailerSnapshotData, Int) -> Unit) {
        this.listener = listener
    }

    fun setPlayTrailerListener(listener: (TrailerSnapshotData) -> Unit) {
        playTrailerListener = listener
    }
}
